/*
 * Countdown timer whose tick interval equals its total length, so no periodic work happens; once
 * millis elapse, onFinish asks the activity's view model for current user info.
 */
package io.tordazo.ui.component.main

import android.os.CountDownTimer

internal class UserInfoRefreshTimer(
    millis: Long,
    private val activity: TordaZoBaseActivity
) : CountDownTimer(millis, millis) {

    override fun onFinish() {
        activity.viewModel.getCurrentUserInfo()
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
