// Stand-in for the Facebook SDK core: access token, callback manager, login callback, Graph
// requests. Graph "me" requests are answered locally for the account a test supplied through
// LoginManager.testAccount; any other token gets no user.
package com.facebook

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.login.LoginManager
import org.json.JSONObject

class AccessToken(
    val token: String,
    val applicationId: String,
    val userId: String,
) {
    companion object {
        @JvmStatic
        var currentAccessToken: AccessToken? = null
    }
}

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            // Always false, as no result is ever handled; the library returns true when a
            // registered callback took the result.
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class GraphResponse(val jsonObject: JSONObject?, val error: String?)

class GraphRequest private constructor(
    val accessToken: AccessToken?,
    val graphPath: String,
    private val callback: GraphJSONObjectCallback?,
) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    var parameters: Bundle = Bundle()

    /** Answers on the main looper with the requested "fields" of the test account (id always). */
    fun executeAsync() {
        val account = LoginManager.testAccount?.takeIf { graphPath == "me" && it.token == accessToken?.token }
        val user = account?.let {
            // Without a fields parameter only the id is returned; the Graph API also returns the
            // name by default.
            val fields = (parameters.getString("fields") ?: "").split(',').map { f -> f.trim() }.toSet()
            JSONObject().put("id", it.userId).apply {
                if ("first_name" in fields) put("first_name", it.firstName)
                if ("last_name" in fields) put("last_name", it.lastName)
                if ("name" in fields) put("name", "${it.firstName} ${it.lastName}")
                if ("email" in fields && it.email != null) put("email", it.email)
            }
        }
        val response = GraphResponse(user, if (user == null) "Invalid OAuth access token." else null)
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(user, response) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) =
            GraphRequest(accessToken, "me", callback)
    }
}
