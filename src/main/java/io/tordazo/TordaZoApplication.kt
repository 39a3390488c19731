/*
 * Sets up process-wide services at startup, then watches the whole process's foreground lifecycle,
 * the network and the time zone, and relays each change as a local broadcast for screens to act
 * on. The companion keeps the app instance and the latest lifecycle event in static fields. The
 * network callback keeps a connectivity flag. The activity callbacks keep the last started or
 * resumed non-ad activity, which is where the resume handler shows an app-open ad on every other
 * foreground return, only to non-premium users while a current user is set and no subscription is
 * processing.
 */
package io.tordazo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.ads.AdActivity
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.tordazo.data.database.realm.RealmConfig
import io.tordazo.manager.AppOpenAdManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.ChatSupportUtils
import io.tordazo.utils.HyperLogUtil
import io.tordazo.utils.ScreenRecordUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

@HiltAndroidApp
class TordaZoApplication : Hilt_TordaZoApplication() {

    companion object {
        var instance: TordaZoApplication? = null
        /**
         * Holds ON_ANY until the process lifecycle observer records its first event. After that it
         * is the most recent of ON_START, ON_RESUME, ON_PAUSE, ON_STOP or ON_DESTROY.
         */
        var currentAppState: Lifecycle.Event = Lifecycle.Event.ON_ANY
        /**
         * Starts false, so the ON_START handler sends no CHECK_CHALLENGE_RESULT broadcast until
         * other code sets it true.
         */
        var isUIReadyToShow: Boolean = false

        fun applicationContext(): Context? = instance?.applicationContext
    }

    /**
     * Counts foreground returns of eligible users and decides when an app-open ad is tried; the
     * resume handler traces it.
     */
    var appOpenAdCount: Int = 0
    object Variables {
        var isNetworkConnected: Boolean by Delegates.observable(false) { _, _, _ -> }
    }
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Only a gained network is relayed as the local CONNECTIVITY_ACTION broadcast; a lost one
        // just clears the flag.
        override fun onAvailable(network: Network) {
            Variables.isNetworkConnected = true
            broadcastManager?.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        override fun onLost(network: Network) {
            Variables.isNetworkConnected = false
        }
    }

    /**
     * Runs at construction, before onCreate, so instance is set before any lifecycle callback
     * runs.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        RealmConfig.initRealm(this)
        HyperLogUtil.initLibrary(this)
        ChatSupportUtils.initFreshChat(this)
        ScreenRecordUtils.initSdk()
        // Set up in onCreate, before any activity inflates views, so inflated views get the
        // default font from the fonts folder named by fontNormal.
        ViewPump.init(ViewPump.builder().addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/" + getString(R.string.fontNormal)).setFontAttrId(R.attr.fontPath).build())).build())
        registerNetworkChangeListener(this)
        // The system sends TIMEZONE_CHANGED to registered receivers only; it is handed on locally
        // like the connectivity change, so the main screen re-sends the device info.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcastManager?.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            }
        }, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            currentAppState = Lifecycle.Event.ON_START
                            if (isUIReadyToShow) broadcastManager?.sendBroadcast(Intent("CHECK_CHALLENGE_RESULT"))

                            countDownTimer?.start()

                        }

                        Lifecycle.Event.ON_RESUME -> {
                            currentAppState = Lifecycle.Event.ON_RESUME

                            if (DataManager.isPremiumUser().not() &&
                                DataManager.hasSubscriptionProcessing.not() &&
                                DataManager.currentUser != null
                            ) {
                                // Trace from 0: the first two resumes only raise it to 1 and 2.
                                // The third finds 2 and tries an ad, moving to 3 only if one was
                                // shown. The count then goes 3 to 4, and 4 tries again. A failed
                                // or skipped ad leaves the count even, so the next resume tries
                                // again.
                                if (appOpenAdCount >= 2 && appOpenAdCount % 2 == 0) {
                                    // While no non-ad activity has started, no ad is tried and the
                                    // count stays as it is.
                                    currentActivity?.let {
                                        AppOpenAdManager.shared.showAdIfAvailable(it) { canShowAd ->
                                            if (canShowAd) appOpenAdCount++
                                        }
                                    }
                                } else {
                                    appOpenAdCount++
                                }
                            }
                            // ON_START has already started the timer, so it is cancelled before
                            // the start here.
                            countDownTimer?.cancel()
                            countDownTimer?.start()

                            // The coroutine is tied to no lifecycle, so the broadcast still goes
                            // out a second later even if the app has paused again.
                            GlobalScope.launch {
                                delay(1000)
                                //Check in-app update status shortly after the app resumes
                                broadcastManager?.sendBroadcast(Intent("CHECK_APP_UPDATE_STATUS"))
                            }
                        }

                        Lifecycle.Event.ON_PAUSE -> {
                            currentAppState = Lifecycle.Event.ON_PAUSE
                            countDownTimer?.cancel()
                            // Pushes the collected logs each time the whole app leaves the
                            // foreground.
                            HyperLogUtil.pushLogToServer(this)
                        }

                        Lifecycle.Event.ON_STOP -> currentAppState = Lifecycle.Event.ON_STOP
                        Lifecycle.Event.ON_DESTROY -> currentAppState = Lifecycle.Event.ON_DESTROY
                        else -> {}
                    }
                },
            )
    }
    private fun registerNetworkChangeListener(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder()
        // From API 24 the callback follows the system's default network; earlier releases register
        // with a request built from the builder's default settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(networkRequest.build(), networkCallback)
        }
    }

    private var currentActivity: Activity? = null

    val topActivity: Activity? get() = currentActivity

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // Ad screens are skipped so that currentActivity stays on an app screen, the one the
        // resume handler hands to the ad manager.
        if (activity is AdActivity) return
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (activity is AdActivity) return
        currentActivity = activity
    }

}
