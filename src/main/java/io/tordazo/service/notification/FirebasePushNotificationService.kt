/*
 * Receives Firebase Cloud Messaging messages and passes Freshchat ones to the Freshchat SDK. Every
 * other message becomes a PushData that is processed in-app and, when the message carries a
 * notification part, shown as a system notification. The message's data map goes through JSON and
 * Gson into a PushDataResponse, then through PushDataMapper, PushNotificationProcessor and
 * showNotification. Tapping a shown notification sends a broadcast to NotificationClickReceiver
 * carrying the PushData under KEY_PUSH_DATA. The companion's NOTIFICATION_ID counter is shared by
 * all instances and advances twice per shown notification.
 */
package io.tordazo.service.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.notification.PushData
import io.tordazo.data.dto.notification.PushDataResponse
import io.tordazo.data.dto.notification.PushEventType
import io.tordazo.mapper.PushDataMapper
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.ui.component.notification.PushNotificationProcessor
import io.tordazo.utils.AppLanguageManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Logger

import javax.inject.Inject

import org.json.JSONObject

@AndroidEntryPoint
class FirebasePushNotificationService : Hilt_FirebasePushNotificationService() {
    companion object {
        const val KEY_PUSH_DATA = "KEY_PUSH_DATA"
        /**
         * Serves as both the PendingIntent request code and the notification id, each use taking
         * the current value and then incrementing. With the counter at 4, the intent gets 4, the
         * notification gets 5 and the counter is left at 6.
         */
        private var NOTIFICATION_ID = 0
        private const val TAG = "SimpleFirebaseMessagingService"
        private const val NOTIFICATION_CHANNEL_ID = "io.tordazo.notification"

        /**
         * Gives each string key a stable sequential id stored in DataManager. An unseen key gets
         * the current counter and bumps it, while a seen key gets its stored id. For example, with
         * the counter at 0, "a" gets 0, "b" gets 1 and "a" again gets 0. The result is nullable
         * only because the map lookup is.
         */
        fun getNotificationId(id: String): Int? {

            return if (DataManager.notificationIdList.containsKey(id)) {
                DataManager.notificationIdList[id]
            } else {
                val currentCount: Int = DataManager.currentNotificationId
                val newCount: Int = currentCount + 1
                DataManager.currentNotificationId = newCount
                DataManager.notificationIdList[id] = currentCount
                currentCount

            }
        }
    }

    @Inject
    lateinit var localStorage: LocalStorage
    private var msgStyle: NotificationCompat.MessagingStyle? = null
    private val notificationProcessor = PushNotificationProcessor(this)

    override fun onCreate() {
        super.onCreate()

        AppLanguageManager.loadLanguageConfiguration(this)
        msgStyle = NotificationCompat.MessagingStyle("")

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.e("onConfigurationChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.e("onConfigurationChanged")
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Freshchat messages go only to the Freshchat SDK and skip this app's processing and
        // notification.
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage)
        } else {
            val payload = parsePayload(remoteMessage)
            val pushData = PushDataMapper.map(payload)
            Logger.i("pushData: " + Gson().toJson(pushData))

            // Processing runs for every non-Freshchat message, including those whose notification
            // is later suppressed or absent.
            notificationProcessor.process(pushData)

            showNotification(remoteMessage.notification, pushData)
        }
    }

    private fun showNotification(
        remoteMessage: RemoteMessage.Notification?,
        pushData: PushData
    ) {
        // An empty value means no chat is open, so the check below never treats a message as
        // belonging to the open chat. A null notification part, as in a data-only message, is
        // never displayed.
        val chatId: String = localStorage.activeChat

        // Skip messages for the chat that is currently open, and completed quests while the app is active
        if (remoteMessage != null && !((pushData.event == PushEventType.MESSAGE && chatId.isNotEmpty() && pushData.chatId == chatId) ||
                    (pushData.event == PushEventType.QUEST_COMPLETED && !appBackground()))
        ) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val intent = Intent(this, NotificationClickReceiver::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                val bundle = Bundle()
                bundle.putParcelable(KEY_PUSH_DATA, pushData)
                bundle.putBoolean("isOpenFromNotification", true)
                putExtras(bundle)
            }

            // From Android 12 (S) a PendingIntent must declare its mutability, so it is immutable
            // there; older versions use FLAG_UPDATE_CURRENT.
            val immutableFlag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

            // A fresh request code for each notification keeps every PendingIntent distinct, so
            // earlier notifications keep their own PushData extras.
            val pendingIntent = PendingIntent.getBroadcast(
                this, NOTIFICATION_ID++,
                intent, immutableFlag
            )

            val notificationBuilder = createNotification(pendingIntent, remoteMessage)

            // Channels exist only from Android 8 (O). The channel is created for every
            // notification, which is allowed for an existing id. Its name falls back to the
            // literal "notification.title" when the message has no title.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        remoteMessage.title ?: "notification.title", NotificationManager.IMPORTANCE_HIGH
                    )
                )
                notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
            }

            notificationManager.notify(NOTIFICATION_ID++, notificationBuilder.build())
        } else {
            Logger.e(TAG, "RemoteMessage: notification is empty or should'nt be showed")
        }
    }

    /**
     * Round-trips the string data map through JSONObject into a JSON string so Gson can bind it to
     * the PushDataResponse fields.
     */
    private fun parsePayload(remoteMessage: RemoteMessage): PushDataResponse {
        val response: JSONObject = JSONObject((remoteMessage.data as Map<*, *>?)!!)
        val stringData = response.toString()
        return Gson().fromJson(stringData, PushDataResponse::class.java)
    }

    /**
     * Builds an intent that opens TordaZoActivity with the same extras the click broadcast
     * carries.
     */
    private fun createLaunchIntent(pushData: PushData): Intent {
        val launchIntent = Intent(this, TordaZoActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(KEY_PUSH_DATA, pushData)
        bundle.putBoolean("isOpenFromNotification", true)
        with(launchIntent) {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtras(bundle)
        }

        return launchIntent
    }

    /**
     * True when no activity of the process is at least STARTED, meaning none is visible.
     */
    private fun appBackground(): Boolean {
        return !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    private fun createNotification(
        intent: PendingIntent,
        remoteMessage: RemoteMessage.Notification
    ): NotificationCompat.Builder {
        val bigTextStyle = NotificationCompat.BigTextStyle()

        val titleKey: String? = remoteMessage.titleLocalizationKey
        var title: String? = remoteMessage.title
        // When a localization key is sent, the text comes only from a lookup through the current
        // activity context. With no such context the title becomes null rather than keeping the
        // plain title; the body below follows the same rule.
        if (titleKey != null) {
            title = TordaZoBaseActivity.currentContext?.let {
                AppLanguageManager.getStringFromKeyWithArgs(
                    context = it,
                    key = titleKey,
                    args = remoteMessage.titleLocalizationArgs
                )
            }
        }

        val bodyKey: String? = remoteMessage.bodyLocalizationKey
        var body: String? = remoteMessage.body
        if (bodyKey != null) {
            body = TordaZoBaseActivity.currentContext?.let {
                AppLanguageManager.getStringFromKeyWithArgs(
                    context = it,
                    key = bodyKey,
                    args = remoteMessage.bodyLocalizationArgs
                )
            }
        }

        // The builder's channel id matches the channel created in showNotification, and the
        // priority applies only on versions without channels.
        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(intent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setStyle(bigTextStyle.bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        return notificationBuilder
    }
}
