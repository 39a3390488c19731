package io.tordazo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Base of TordaZoApplication (through Hilt_TordaZoApplication): registers the application for its
 * own activity lifecycle callbacks, which TordaZoApplication overrides to track the top activity,
 * and holds the local broadcast manager and the foreground timer that TordaZoApplication drives.
 */
abstract class TordaZoBaseApplication : Application(), Application.ActivityLifecycleCallbacks {
    var broadcastManager: LocalBroadcastManager? = null
    var countDownTimer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        broadcastManager = LocalBroadcastManager.getInstance(this)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
