/*
 * Waits the given time once, then asks the fragment to fetch today's fixture again. Its ticks do
 * nothing.
 */
package io.tordazo.ui.component.myteam

import android.os.CountDownTimer

class ReloadLineupTimer(
    millisInFuture: Long,
    private val fragment: MyTeamFragment
) : CountDownTimer(millisInFuture, millisInFuture) {

    override fun onFinish() {
        fragment.getFixtureToday()
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
