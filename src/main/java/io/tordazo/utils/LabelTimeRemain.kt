package io.tordazo.utils

import android.os.CountDownTimer
import android.widget.TextView
import io.tordazo.extensions.displayTimeRemain

/**
 * Counts down a duration in milliseconds, not an end timestamp, refreshing the TextView every
 * second and running onFinish at zero.
 */
class LabelTimeRemain(
  endTime: Long,
  private val updateView: TextView,
  private val onFinish: () -> Unit = Utils.EMPTY_LAMBDA
) :
    CountDownTimer(endTime, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val sRemain = String.format("%s", millisUntilFinished.displayTimeRemain())
        updateView.text = sRemain
    }

    override fun onFinish() {
        onFinish.invoke()
    }
}
