/*
 * Resets the stored Facebook user to FacebookUser.empty and then logs out through the Facebook
 * SDK's LoginManager singleton.
 */
package io.tordazo.utils

import com.facebook.login.LoginManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.authorization.FacebookUser

object FacebookUtils {
    fun logoutFromFacebook(localStorage: LocalStorage) {
        localStorage.facebookUser = FacebookUser.empty
        LoginManager.getInstance().logOut()
    }
}
