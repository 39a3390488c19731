// Stand-in for the Freshchat SDK: keeps the configuration, user and push token in memory and
// shows nothing (there is no support service to talk to).
package com.freshchat.consumer.sdk

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class FreshchatConfig(val appId: String, val appKey: String) {
    var domain: String? = null
    var isCameraCaptureEnabled: Boolean = true
    var isGallerySelectionEnabled: Boolean = true
    var isResponseExpectationEnabled: Boolean = true
}

class FreshchatUser {
    var firstName: String? = null
    var email: String? = null
}

class Freshchat private constructor() {
    var config: FreshchatConfig? = null
        private set
    var pushRegistrationToken: String? = null
        private set

    var user: FreshchatUser = FreshchatUser()

    fun init(config: FreshchatConfig) {
        this.config = config
    }

    fun setPushRegistrationToken(token: String) {
        pushRegistrationToken = token
    }

    companion object {
        private val instance = Freshchat()

        @JvmStatic
        fun getInstance(context: Context): Freshchat = instance

        @JvmStatic
        fun showConversations(context: Context) {
        }

        @JvmStatic
        fun resetUser(context: Context) {
            instance.user = FreshchatUser()
            instance.pushRegistrationToken = null
        }

        /** Freshchat's pushes carry source=freshchat_user in their data. */
        @JvmStatic
        fun isFreshchatNotification(message: RemoteMessage): Boolean = message.data["source"] == "freshchat_user"

        @JvmStatic
        fun handleFcmMessage(context: Context, message: RemoteMessage) {
        }
    }
}
