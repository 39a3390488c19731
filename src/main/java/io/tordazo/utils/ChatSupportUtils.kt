/*
 * Configures the Freshchat support SDK with its app credentials and options. It then passes user
 * details and the push token to the shared SDK instance taken from the context, and uses the SDK
 * to open the conversation screen and reset the user.
 */
package io.tordazo.utils

import android.content.Context
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import io.tordazo.network.model.user.User

object ChatSupportUtils {
    private const val FRESHCHAT_APP_ID = "YOUR_FRESHCHAT_APP_ID"
    private const val FRESHCHAT_APP_KEY = "YOUR_FRESHCHAT_APP_KEY"

    fun initFreshChat(context: Context) {
        // Camera capture is off and gallery selection is on; `also` hands the finished config to
        // init.
        FreshchatConfig(FRESHCHAT_APP_ID, FRESHCHAT_APP_KEY).apply {
            domain = "msdk.in.freshchat.com"
            isCameraCaptureEnabled = false
            isGallerySelectionEnabled = true
            isResponseExpectationEnabled = true
        }.also { Freshchat.getInstance(context).init(it) }
    }

    fun initUserInfo(context: Context, user: User) {
        // Edits the SDK's current user object and writes it back; firstName becomes the team name,
        // or null when the user has no team.
        val freshChatUser = Freshchat.getInstance(context).user.apply {
            firstName = user.userTeam?.name
            email = user.email
        }
        Freshchat.getInstance(context).user = freshChatUser
    }

    fun showSupportChatView(context: Context) = Freshchat.showConversations(context)

    fun setPushRegistrationToken(context: Context, fcmToken: String) =
        Freshchat.getInstance(context).setPushRegistrationToken(fcmToken)

    fun resetFreshChatUser(context: Context) = Freshchat.resetUser(context)
}
