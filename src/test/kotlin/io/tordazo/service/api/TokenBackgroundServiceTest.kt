/*
 * Checks that the app swaps an expired session token after a 401 answer. Each test seeds a user,
 * opens the main screen, starts TokenBackgroundService through Robolectric and stores a token that
 * has already run out. It then broadcasts RELOAD_USER_BALANCE so that balance requests reach the
 * backend with that token. The tests read two things: the backend's log of served requests, for
 * POST oauth/token/exchange, and the authorization header that KeyStoreManager builds from local
 * storage. setUp starts a backend through TestHost, and tearDown makes TestHost forget the token,
 * so no test inherits another's session.
 */
package io.tordazo.service.api

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.network.model.auth.AccessTokenResponse
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.utils.KeyStoreManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An answer 401 to an expired session token makes the token service exchange it. */
@RunWith(RobolectricTestRunner::class)
class TokenBackgroundServiceTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** Opens the main screen for a new user [email] with the token service started, then stores a token that has expired. */
    private fun signedInWithExpiredToken(email: String): Pair<TordaZoActivity, BackendStandIn.Tokens> {
        backend.seedUser(email, "secret123", "Team FC")
        val main = TestHost.openMainScreen(backend, email)
        // The main screen's own start-up load must be served before the service starts and the
        // token is replaced. After that, the expired token only meets the requests that the tests
        // send.
        assertTrue(TestHost.waitFor { TestHost.served(backend, "GET users/me/balance-cards") })
        // startCommand(0, 1) passes flags 0 and start id 1, which is the service's first start.
        Robolectric.buildService(TokenBackgroundService::class.java).create().startCommand(0, 1)
        val t = backend.issueToken(email, expiresIn = 1)
        // The issued pair becomes the stored token, so the next authorized request carries this
        // access token and is answered 401 once it has expired.
        KeyStoreManager.saveToken(AccessTokenResponse(t.accessToken, t.refreshToken, t.expiresIn, t.refreshExpiresIn), TestHost.localStorage())
        // The 1.5 s sleep outlasts the one-second lifetime given to issueToken, so the stored
        // token is already stale when the first broadcast fires.
        Thread.sleep(1500)
        return main to t
    }

    @Test
    fun expiredToken_isExchangedAfter401() {
        val (main, t) = signedInWithExpiredToken("expiring@example.com")

        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("RELOAD_USER_BALANCE"))
        // The exchange request must reach the backend before the header is checked, because the
        // new token only exists after it.
        assertTrue(TestHost.waitFor { TestHost.served(backend, "POST oauth/token/exchange") })
        // The header has to move away from "Bearer " plus the expired access token. The next
        // assertion rules out an emptied header as the changed value.
        assertTrue(TestHost.waitFor { KeyStoreManager.getAuthorization(TestHost.localStorage()) != "Bearer ${t.accessToken}" })
        assertNotEquals("", KeyStoreManager.getAuthorization(TestHost.localStorage()))
    }

    @Test
    fun expiredToken_two401sDuringExchange_keepUserSignedIn() {
        val (main, t) = signedInWithExpiredToken("expiring-twice@example.com")

        // Two requests answered 401 at once: the second arrives while the first one's exchange runs.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("RELOAD_USER_BALANCE"))
        // The second broadcast goes out before the first request's exchange has finished, so two
        // 401 answers arrive while one exchange is still running.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("RELOAD_USER_BALANCE"))
        assertTrue(TestHost.waitFor { TestHost.served(backend, "POST oauth/token/exchange") })
        // assertFalse needs waitFor to return false here: the stored header must never become
        // empty while the two 401 answers are handled.
        assertFalse(TestHost.waitFor(5) { KeyStoreManager.getAuthorization(TestHost.localStorage()) == "" })
        // The header must still have changed from the expired token, so one of the exchanges did
        // replace it.
        assertNotEquals("Bearer ${t.accessToken}", KeyStoreManager.getAuthorization(TestHost.localStorage()))
    }
}
