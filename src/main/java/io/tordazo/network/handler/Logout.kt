/*
 * Ends the user's session on the device and returns the app to the welcome screen. execute handles
 * an ordinary sign-out, and executeRemoveAccount handles a removed account, which also drops that
 * user's pending payments and resets ranking, leaderboard and tooltip values. The server logout
 * and push token removal run before local storage is cleared, since they read the user id and
 * storage held there. After that, both paths clear the in-memory managers, sign out of Firebase
 * and start WelcomeActivity on a fresh task.
 */
package io.tordazo.network.handler

import android.content.Intent

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import io.tordazo.TordaZoApplication
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.ui.component.welcome.WelcomeActivity
import io.tordazo.utils.ApiUtils
import io.tordazo.utils.ChatSupportUtils
import io.tordazo.utils.DataManager
import io.tordazo.utils.FacebookUtils
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.Logger
import io.tordazo.utils.MessageManager
import io.tordazo.utils.Utils

class Logout {

    /**
     * Does nothing when no local storage is available. fromLogout decides whether the server
     * logout and push token removal run; with false, only local and Firebase Auth state is
     * cleared.
     */
    suspend fun execute(fromLogout: Boolean) {
        val localStorage = Utils.getLocalStorage() ?: return

        //Reset fresh user
        TordaZoApplication.instance?.topActivity?.let {
            ChatSupportUtils.resetFreshChatUser(it)
        }

        // Marks the app as already launched, whereas account removal sets this to true.
        localStorage.firstTimeLaunchApp = false
        if (fromLogout) {
            logoutFromAppServer(localStorage)
            clearTokens(localStorage)
        }
        FacebookUtils.logoutFromFacebook(localStorage)
        localStorage.clearLocalStorage()
        DataManager.clearData()
        KeyStoreManager.clearData()
        MessageManager.clearChatData()
        FirebaseAuth.getInstance().signOut()
        TordaZoBaseActivity.resetAppContext()

        navigateToWelcome()
    }

    suspend fun executeRemoveAccount(localStorage: LocalStorage) {
        //Reset fresh user
        TordaZoApplication.instance?.topActivity?.let {
            ChatSupportUtils.resetFreshChatUser(it)
        }

        // Runs before clearLocalStorage, while the user's data is still present.
        logoutFromAppServer(localStorage)
        clearTokens(localStorage)
        clearPendingPayment(localStorage)
        // Set to true so the next start behaves as a first launch.
        localStorage.firstTimeLaunchApp = true
        FacebookUtils.logoutFromFacebook(localStorage)
        localStorage.clearLocalStorage()
        DataManager.clearData()
        // These resets come after clearLocalStorage, so they are the values left for the next
        // user.
        DataManager.displayedToolTipTypes = 0
        localStorage.userRankChangedOfThisWeek = 0
        localStorage.lastTimeCheckUserRankChangedOfThisWeek = 0
        localStorage.lastTimeCheckLeaderBoard = 0
        localStorage.toolTipObject = ArrayList()
        KeyStoreManager.clearData()
        MessageManager.clearChatData()
        FirebaseAuth.getInstance().signOut()
        TordaZoBaseActivity.resetAppContext()

        navigateToWelcome()
    }

    private suspend fun logoutFromAppServer(localStorage: LocalStorage) {
        ApiUtils.logoutFromAppServer(localStorage)
    }

    private fun clearTokens(localStorage: LocalStorage) {
        // Runs only when a user id is set. The token entry lives at fcmTokens/<user id>.
        if (localStorage.user.id != "") {
            val database = Firebase.database
            val myRef = database.reference.child(KEY_FCM_TOKENS).child(localStorage.user.id)

            // The removal runs asynchronously and is not awaited. Execution goes on to clear local
            // storage at once, and the outcome is only logged.
            myRef.removeValue()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Logger.e("Firebase","=======Value removed successfully")
                    } else {
                        Logger.e("Firebase", "=======Failed to remove value: " + task.exception)
                    }
                }
        }
    }

    private fun clearPendingPayment(localStorage: LocalStorage) {
        // Runs only when a user id is set, since entries are matched against it.
        if (localStorage.user.id != "") {
            val paymentPending = localStorage.paymentPending
            // filter builds a separate map, so keys can be removed from paymentPending while
            // looping over it. For example, entries for users A, B and A with A signed in leave
            // only the entry for B.
            val filtered = paymentPending.filter { it.value.userId == localStorage.user.id }
            for (item in filtered) {
                paymentPending.remove(item.key)
            }

            // Assigned back so that the storage property holds the reduced map.
            localStorage.paymentPending = paymentPending
        }
    }

    private fun navigateToWelcome() {
        // If no activity is in front, no navigation happens.
        TordaZoApplication.instance?.topActivity?.let {
            val intent = Intent(it, WelcomeActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every existing activity, so back cannot
            // return to a signed-in screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.startActivity(intent)
        }
    }

    companion object {
        private const val TAG = "Logout"
        /**
         * Database node whose children are keyed by user id.
         */
        private const val KEY_FCM_TOKENS = "fcmTokens"
    }
}
