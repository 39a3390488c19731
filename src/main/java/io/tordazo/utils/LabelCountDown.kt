/*
 * Counts down to an end time given as text in yyyy-MM-dd'T'HH:mmZ form, writes the remaining time
 * into a TextView each second, and calls onFinish at zero.
 */
package io.tordazo.utils

import android.os.CountDownTimer
import android.widget.TextView
import io.tordazo.extensions.differenceTime
import io.tordazo.extensions.toDate

class LabelCountDown(
    endTime: String,
    private val updateView: TextView,
    private val onFinish: () -> Unit = Utils.EMPTY_LAMBDA
) :
    CountDownTimer(
        endTime.toDate("yyyy-MM-dd'T'HH:mmZ").time - System.currentTimeMillis(),
        1000L
    ) {

    override fun onTick(millisUntilFinished: Long) {
        val sRemain = String.format("%s", millisUntilFinished.differenceTime())
        updateView.text = sRemain
    }

    override fun onFinish() {
        onFinish.invoke()
    }
}
