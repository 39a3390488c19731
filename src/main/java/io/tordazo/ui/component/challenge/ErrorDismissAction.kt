/*
 * Dismiss callback for an error dialog. It closes the dialog, then finishes the invite activity
 * with RESULT_OK and an "action" extra. The extra tells the caller either to refresh challenge
 * detail or to dismiss its screen.
 */
package io.tordazo.ui.component.challenge

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.DialogFragment

internal class ErrorDismissAction(
    private val needRefreshData: Boolean, private val activity: InviteChallengeActivity) : (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        it.dismiss()
        val intent = Intent()
        if (needRefreshData) {
            intent.putExtra("action", "actionRefreshChallengeDetail")
        } else {
            intent.putExtra("action", "actionDismissScreen")
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
