/*
 * Counts down to an absolute end time and writes the remaining time, formatted by differenceTime,
 * into updateView each second. The duration is fixed from the clock when the timer is constructed,
 * and nothing runs until start() is called.
 */
package io.tordazo.utils

import android.os.CountDownTimer
import android.widget.TextView
import io.tordazo.extensions.differenceTime

class ChallengeCountDownTimer(
    endTime: Long,
    private val updateView: TextView,
    private val onFinish: () -> Unit = Utils.EMPTY_LAMBDA
) : CountDownTimer(endTime - System.currentTimeMillis(), 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        updateView.text = "${millisUntilFinished.differenceTime()}"
    }

    override fun onFinish() {
        this.onFinish.invoke()
    }
}
