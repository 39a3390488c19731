package io.tordazo

import android.app.Activity
import android.content.Intent
import androidkeystore.AndroidKeyStoreProvider
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import io.tordazo.backend.BackendStandIn
import io.tordazo.data.database.localStorage.PrefsManager
import io.tordazo.network.model.auth.AccessTokenResponse
import io.tordazo.utils.KeyStoreManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** What the host does before the app starts: backend stand-in, the setting, key store, startup provider. */
object TestHost {
    /** One backend a test run: the app keeps its Retrofit instances (and so the server's address) for the process. */
    private val backend by lazy { BackendStandIn().also { System.setProperty("tordazo.server", it.start()) } }

    fun start(): BackendStandIn {
        KeyStoreManager.clearData() // a new process holds no token yet
        AndroidKeyStoreProvider.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "io.tordazo.androidx-startup")
        return backend
    }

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
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
