/*
 * Turns incoming app links into an account-activation prompt that leads to sign-in. onResume and
 * onNewIntent both pass an intent to getDynamicLink, which asks Firebase Dynamic Links for a
 * resolved URI and hands it to handleDeepLink. That method reads the stored email to pick which
 * sign-in screen the prompt opens.
 */
package io.tordazo.ui.component

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.ui.component.authorization.SignInActivity
import io.tordazo.ui.component.signin.SignInEmailActivity
import io.tordazo.utils.Logger

import javax.inject.Inject

@AndroidEntryPoint
class DeeplinkActivity : Hilt_DeeplinkActivity() {
    @Inject lateinit var localStorage: LocalStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero for both animations suppresses the opening transition of this screen.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_deeplink)
    }

    override fun onResume() {
        super.onResume()

        val intent = this.intent
        getDynamicLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getDynamicLink(intent)
    }

    /**
     * Both listeners are bound to this activity, so they are dropped when it stops. The intent's
     * own URI is used only when Firebase reports no pending link; a pending link whose link is
     * null is ignored rather than falling back.
     */
    private fun getDynamicLink(intent: Intent) {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(
                this,
                { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null) {
                        val link = pendingDynamicLinkData.link
                        if (link != null) {
                            handleDeepLink(link)
                        }
                    } else {
                        // No pending dynamic link: fall back to the intent's own URI
                        val data = intent.data
                        if (data != null) {
                            handleDeepLink(data)
                        }
                    }
                }
            )
            .addOnFailureListener(
                this
            ) { e -> Logger.e("getDynamicLink:onFailure: $e") }
    }

    private fun handleDeepLink(uri: Uri) {
        if (
            uri.path.toString() == "/account-activation/open-app" ||
                uri.host == "app.example" ||
                uri.path.toString() == "/activation-success"
        ) {
            // A stored email leads to the email sign-in screen, otherwise to the general one;
            // either screen opens only once OK is tapped.
            if (localStorage.userEmail.isNotEmpty()) {
                AlertDialog.Builder(this@DeeplinkActivity)
                    .setMessage(R.string.app_account_activation_success_prompt_content)
                    .setPositiveButton(R.string.app_ok_button_title) { dialog, _ ->
                        this@DeeplinkActivity.open(SignInEmailActivity::class.java)
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            } else {
                AlertDialog.Builder(this@DeeplinkActivity)
                    .setMessage(
                        R.string.app_account_activation_success_credentials_prompt_content
                    )
                    .setPositiveButton(R.string.app_ok_button_title) { dialog, _ ->
                        this@DeeplinkActivity.open(SignInActivity::class.java)
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }
}
