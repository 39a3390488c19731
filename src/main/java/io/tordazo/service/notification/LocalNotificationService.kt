/*
 * Runs a RestartableTimer whose task sends a local "NOTIFICATION_ACTION_UPDATE" broadcast and
 * whose finish stops this service. Each start command restarts that timer, and destroying the
 * service releases it.
 */
package io.tordazo.service.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.tordazo.utils.RestartableTimer

class LocalNotificationService : Service() {
    private val NOTIFICATION_COUNTDOWN_DURATION: Long = 1000
    // The service context is only attached after construction
    private val broadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    /**
     * Assigned in onCreate, which Android runs before any onStartCommand, so restart always finds
     * it set.
     */
    private lateinit var timer: RestartableTimer
    override fun onCreate() {
        super.onCreate()

        timer = RestartableTimer(
            task = {
                broadcastManager.sendBroadcast(Intent("NOTIFICATION_ACTION_UPDATE"))
            },
            onFinish = {
                stopSelf()
            },
            NOTIFICATION_COUNTDOWN_DURATION
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        timer.restart()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.release()
    }
}
