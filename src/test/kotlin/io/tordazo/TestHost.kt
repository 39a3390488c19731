package io.tordazo

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import androidkeystore.AndroidKeyStoreProvider
import androidx.preference.PreferenceManager
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.JsonParser
import io.tordazo.backend.BackendStandIn
import io.tordazo.data.database.localStorage.PrefsManager
import io.tordazo.manager.AdMobManager
import io.tordazo.network.model.auth.AccessTokenResponse
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.welcome.WelcomeActivity
import io.tordazo.utils.DataManager
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.Utils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Modifier
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** What the host does before the app starts: backend stand-in, the setting, key store, startup provider. */
object TestHost {
    /** One backend a test run: the app keeps its Retrofit instances (and so the server's address) for the process. */
    private val backend by lazy { BackendStandIn().also { System.setProperty("tordazo.server", it.start()) } }

    fun start(): BackendStandIn {
        KeyStoreManager.clearData() // a new process holds no token yet
        newProcess()
        ShadowChoreographer.setPostFrameCallbackDelay(16) // endless animations: frames follow the clock
        AndroidKeyStoreProvider.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "io.tordazo.androidx-startup")
        return backend
    }

    /**
     * Robolectric keeps static state from one test to the next in a JVM; a new process would not. The process
     * lifecycle gets a fresh registry holding only this test's application observer, and follows this test's
     * application (the startup provider runs again); the screens of earlier tests are destroyed; the app's
     * tooltip list starts empty, DataManager holds its first values and local broadcasts reach no earlier
     * receiver; no ad consent is answered and the ads SDK is not started.
     */
    private val screens = mutableListOf<Activity>()

    @Suppress("UNCHECKED_CAST")
    private fun newProcess() {
        val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        val observers = field(LifecycleRegistry::class.java, "observerMap").get(owner.lifecycle) as SafeIterableMap<LifecycleObserver, *>
        val registry = LifecycleRegistry(owner).apply { currentState = Lifecycle.State.CREATED }
        observers.newest()?.let { registry.addObserver(it.key) } // added by this test's TordaZoApplication.onCreate
        field(ProcessLifecycleOwner::class.java, "registry").set(owner, registry)
        listOf("startedCounter", "resumedCounter").forEach { field(ProcessLifecycleOwner::class.java, it).setInt(owner, 0) }
        listOf("pauseSent", "stopSent").forEach { field(ProcessLifecycleOwner::class.java, it).setBoolean(owner, true) }
        field(AppInitializer::class.java, "sInstance").set(null, null)
        TordaZoApplication.currentAppState = Lifecycle.Event.ON_ANY
        // The screens of earlier tests end with their process: their scopes, view models and receivers stop.
        screens.map { it.windowManager }.map { field(it.javaClass, "mGlobal").get(it) }.distinct() // their windows' frame barriers
            .flatMap { field(it.javaClass, "mRoots").get(it) as List<*> }.forEach { field(it!!.javaClass, "mTraversalScheduled").setBoolean(it, false) } // went with the old queue
        screens.filterNot { it.isDestroyed }.forEach { runCatching { it.finish(); InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) } }
        screens.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        Utils.tooltips.clear()
        restoreFirstState()
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).run { // one for the JVM: earlier screens' receivers stay in it
            (field(javaClass, "mReceivers").get(this) as Map<BroadcastReceiver, *>).keys.toList().forEach(::unregisterReceiver)
        }
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        (field(AdMobManager::class.java, "isMobileAdsInitializeCalled").get(AdMobManager.shared) as AtomicBoolean).set(false)
        MobileAds.initialized = false
    }

    /** DataManager, the app's process-wide state, as this JVM's first test found it (collections copied). */
    private val firstState by lazy {
        DataManager.javaClass.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.name != "INSTANCE" }
            .onEach { it.isAccessible = true }.associateWith { copy(it.get(null)) }
    }

    private fun copy(value: Any?): Any? = when (value) { is HashMap<*, *> -> HashMap(value); is ArrayList<*> -> ArrayList(value); else -> value }

    @Suppress("UNCHECKED_CAST")
    private fun restoreFirstState() = firstState.forEach { (f, value) ->
        when {
            !Modifier.isFinal(f.modifiers) -> f.set(null, copy(value))
            value is MutableMap<*, *> -> (f.get(null) as MutableMap<Any?, Any?>).run { clear(); putAll(value) }
            value is MutableCollection<*> -> (f.get(null) as MutableCollection<Any?>).run { clear(); addAll(value) }
        }
    }

    fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    fun localStorage() = PrefsManager(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

    /** Signs [email] in as the app does after a login: the stand-in's token goes into the key store. */
    fun signIn(backend: BackendStandIn, email: String) {
        val t = backend.issueToken(email)
        KeyStoreManager.saveToken(AccessTokenResponse(t.accessToken, t.refreshToken, t.expiresIn, t.refreshExpiresIn), localStorage())
    }

    fun forgetToken() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit()

    /** Runs the main looper until [activity] starts another screen (the app's network calls run on other threads). */
    fun nextStarted(activity: Activity, seconds: Int = 30): Intent? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) // the clock moves: the app also waits on timers
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Signs [email] in and starts the app at its launcher, as a user with a team reaches the main screen. */
    fun openMainScreen(backend: BackendStandIn, email: String): TordaZoActivity {
        signIn(backend, email)
        localStorage().firstTimeLaunchApp = false
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(TordaZoActivity::class.java, nextStarted(welcome)).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    /** Runs the main looper, its clock moving on, until [done] holds (the app's delays and network calls). */
    fun waitFor(seconds: Int = 30, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Whether the app called [call] ("METHOD path") on the backend stand-in. */
    fun served(backend: BackendStandIn, call: String) = synchronized(backend) { backend.requests.contains(call) }

    /** [email] joins challenge [id] with a random line-up, through the stand-in as the app's accept call would. */
    fun joinChallenge(backend: BackendStandIn, email: String, id: Long) {
        val lineup = JsonParser.parseString(call(backend, email, "GET", "api/users/me/lineups/randomize?formation=FOUR_FOUR_TWO"))
            .asJsonObject["lineUpContent"].asJsonObject
        call(backend, email, "POST", "api/challenges/$id/accept?uniqueHash=${lineup["uniqueHash"]}" +
            "&uniqueOrder=${lineup["uniqueOrder"]}&useWinningBalance=true&bonusUsed=0.0")
    }

    /** What another player (or [email] on another device) does: one call to the backend stand-in with [email]'s token. */
    fun call(backend: BackendStandIn, email: String, method: String, path: String, json: String? = null): String {
        val body = RequestBody.create(MediaType.parse("application/json"), json ?: "")
        val request = Request.Builder().url(System.getProperty("tordazo.server") + path)
            .header("Authorization", "Bearer " + backend.issueToken(email).accessToken)
            .method(method, if (method == "GET") null else body).build()
        return OkHttpClient().newCall(request).execute().use { it.body()!!.string() }
    }

    /**
     * The system rebuilds [screen] from its saved state, as after a rotation or a process restore (the view models
     * go too, as in the latter). Not the controller's recreate(): it waits for the new window's first frame, which
     * the paused choreographer (see [start]) draws only as the clock moves.
     */
    fun <T : Activity> recreate(screen: T): T {
        val state = Bundle()
        (field(ShadowActivity::class.java, "controller").get(shadowOf(screen)) as ActivityController<*>).pause().stop().saveInstanceState(state).destroy()
        return Robolectric.buildActivity(screen.javaClass, screen.intent).setup(state).get()
    }

    /** Like [nextStarted], but passes over what [activity] starts before a screen of class [screen] (e.g. a permission request). */
    fun nextStarted(activity: Activity, screen: Class<*>, seconds: Int = 30): Intent? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            val next = nextStarted(activity, 1) ?: continue
            if (next.component?.className == screen.name) return next
        }
        return null
    }
}
