/*
 * Shows a push notification's title and body in a modal dialog hosted by its own activity.
 * createIntent packs both texts into extras under private keys, and onCreate reads them back and
 * builds the dialog. The activity finishes when the dialog is confirmed or cancelled.
 */
package io.tordazo.ui.component.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R

@AndroidEntryPoint
class PushNotificationActivity : Hilt_PushNotificationActivity() {
    companion object {
        private const val EXTRA_PUSH_TITLE = "EXTRA_PUSH_TITLE"
        private const val EXTRA_PUSH_BODY = "EXTRA_PUSH_BODY"

        fun createIntent(context: Context, notification: RemoteMessage.Notification) =
            Intent(context, PushNotificationActivity::class.java).apply {
                // NEW_TASK lets this intent be started from a non-activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_PUSH_TITLE, notification.title)
                putExtra(EXTRA_PUSH_BODY, notification.body)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Keep the activity from finishing when the user touches outside of it
         */
        setFinishOnTouchOutside(false)
        openPushNotification()
    }

    /**
     * Shows the push notification's title and body in a dialog
     */
    private fun openPushNotification() {
        // Missing extras leave title or body null, and the dialog then shows without that text.
        val title = intent.extras?.getString(EXTRA_PUSH_TITLE)
        val body = intent.extras?.getString(EXTRA_PUSH_BODY)
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_info)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(R.string.app_ok_button_title) { dialog, _ ->
                dialog.dismiss()
                // Finishing together with the dialog means the activity never stays on screen
                // without it.
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
    }
}
