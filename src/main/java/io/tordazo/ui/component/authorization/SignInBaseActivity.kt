/*
 * Resolves links that open the sign-in flow. Both on creation and on each new intent, Firebase
 * Dynamic Links resolves the intent. The link it finds, or else the intent's own data URI, goes to
 * handleDeepLink. handleDeepLink chooses the next screen from the URI host.
 */
package io.tordazo.ui.component.authorization

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.ui.component.signin.SignInEmailActivity
import io.tordazo.utils.DataManager
import io.tordazo.utils.Logger
import javax.inject.Inject

@AndroidEntryPoint
open class SignInBaseActivity : Hilt_SignInBaseActivity() {

	internal val viewModel by viewModels<SignInViewModel>()

	@Inject
	lateinit var localStorage: LocalStorage

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Zero resource ids turn off the transition animation; onResume and onDestroy repeat this.
		overridePendingTransition(0, 0)
		Firebase.dynamicLinks
			.getDynamicLink(intent)
			.addOnSuccessListener(this) { pendingDynamicLinkData ->
				if (pendingDynamicLinkData != null) {
					// When Firebase returns data without a link, nothing is handled and the raw
					// intent data is not tried.
					pendingDynamicLinkData.link?.let { uri -> handleDeepLink(uri) }
				} else {
					intent.data?.let { uri -> handleDeepLink(uri) }
				}
			}
			.addOnFailureListener(this) { e -> Logger.e("getDynamicLink:onFailure: $e") }
	}

	override fun onResume() {
		super.onResume()
		overridePendingTransition(0, 0)
	}

	override fun onDestroy() {
		super.onDestroy()
		overridePendingTransition(0, 0)
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		Logger.e("=====>  onNewIntent")
		// Uses the delivered intent, because onNewIntent does not replace the activity's stored
		// intent.
		Firebase.dynamicLinks
			.getDynamicLink(intent)
			.addOnSuccessListener(this) { pendingDynamicLinkData ->
				if (pendingDynamicLinkData != null) {
					pendingDynamicLinkData.link?.let { uri -> handleDeepLink(uri) }
				} else {
					intent.data?.let { uri -> handleDeepLink(uri) }
				}
			}
			.addOnFailureListener(this) { e -> Logger.e("getDynamicLink:onFailure: $e") }
	}

	fun handleDeepLink(uri: Uri) {
		val host = uri.host
		if (host == DataManager.DEEP_LINK_HOST_RESET_PASSWORD) {
			val key = uri.getQueryParameter(DataManager.DEEP_LINK_KEY)
			// A reset link without the key query parameter opens nothing.
			if (key != null) {
				val bundle = Bundle().apply {
					putString(DataManager.DEEP_LINK_KEY, key)
				}
				open(NewPasswordActivity::class.java, bundle)
			}
		} else if (host == DataManager.DEEP_LINK_HOST_RESTORE) {
			// Restore and unlock links lead to the same screen, and any other host is ignored.
			open(SignInEmailActivity::class.java)
		} else if (host == DataManager.DEEP_LINK_HOST_UNLOCK) {
			open(SignInEmailActivity::class.java)
		}
	}
}
