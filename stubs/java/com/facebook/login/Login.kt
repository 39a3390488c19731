// Stand-in for Facebook Login: there is no Facebook app or site to log in with, so a login
// reports onCancel, unless a test supplied an account (LoginManager.testAccount): then it
// succeeds with that account's token; permissions the account declines come back as
// recentlyDeniedPermissions. Results come on the main looper.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(
    val accessToken: AccessToken,
    val recentlyDeniedPermissions: Set<String>,
)

class LoginManager private constructor() {

    /** A Facebook account a test lets log in. */
    class TestAccount(
        val userId: String,
        val token: String,
        val firstName: String,
        val lastName: String,
        val email: String? = null,
        val declinedPermissions: Set<String> = emptySet(),
    )

    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callback = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        val callback = callback ?: return
        val account = testAccount
        Handler(Looper.getMainLooper()).post {
            if (account == null) {
                callback.onCancel()
            } else {
                val asked = permissions?.toSet() ?: emptySet()
                val granted = asked - account.declinedPermissions
                val token = AccessToken(account.token, activity.packageName, account.userId)
                AccessToken.currentAccessToken = token
                callback.onSuccess(LoginResult(token, asked - granted))
            }
        }
    }

    fun logOut() {
        AccessToken.currentAccessToken = null
    }

    companion object {
        private val instance = LoginManager()

        /** Test hook: the account a login succeeds with; null (the default) makes logins cancel. */
        @JvmStatic
        @Volatile
        var testAccount: TestAccount? = null

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
