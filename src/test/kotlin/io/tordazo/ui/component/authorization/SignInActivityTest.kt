/*
 * Tests how SignInActivity branches on the e-mail that was typed. A known address goes to
 * SignInEmailActivity and is saved as the user's e-mail. An unknown address goes to
 * CreateAccountActivity with a SignUpInfo extra. A malformed address is refused with a toast.
 * Facebook login goes through a test account set on LoginManager; a first login opens
 * CreateUserActivity with the account's names filled in. tearDown clears that account and the
 * stored token, so later tests see neither.
 */
package io.tordazo.ui.component.authorization

import android.widget.EditText
import com.facebook.login.LoginManager
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.data.dto.authorization.SignUpInfo
import io.tordazo.ui.component.signin.SignInEmailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The e-mail decides between signing in and signing up; Facebook login. */
@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        // The test account is global state, so it is reset here; otherwise it would change the
        // login path of tests that run later.
        LoginManager.testAccount = null
        TestHost.forgetToken()
    }

    /**
     * The helper opens the screen, types the address and presses Continue. The result is read from
     * the activities that this screen starts.
     */
    private fun continueWith(email: String): SignInActivity {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.emailEdit).setText(email)
        activity.findViewById<android.view.View>(R.id.continueButton).performClick()
        return activity
    }

    @Test
    fun knownEmail_opensPasswordScreen() {
        backend.seedUser("known@example.com", "secret123", "Known FC")
        val activity = continueWith("known@example.com")
        assertEquals(SignInEmailActivity::class.java.name, TestHost.nextStarted(activity)?.component?.className)
        // The address is saved before the password screen opens, so that screen, and the
        // activation link in DeeplinkActivityTest, can read it back.
        assertEquals("known@example.com", TestHost.localStorage().userEmail)
    }

    @Test
    fun unknownEmail_opensCreateAccountWithIt() {
        val activity = continueWith("newcomer@example.com")
        val next = TestHost.nextStarted(activity)
        assertEquals(CreateAccountActivity::class.java.name, next?.component?.className)
        // The new account screen gets the typed address inside its SIGNUP_INFO extra.
        assertEquals("newcomer@example.com", next?.getParcelableExtra<SignUpInfo>("SIGNUP_INFO")?.email)
    }

    @Test
    fun malformedEmail_isRefusedAsNotSupported() {
        val activity = continueWith("not-an-email")
        // The toast is queued on the main looper, so the looper is idled before the latest toast
        // is read.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.authenticate_email_not_support), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun facebookFirstLogin_opensCreateUserWithFacebookName() {
        // "Lea" and "Berg" are the names that the create-user fields must show afterwards.
        LoginManager.testAccount = LoginManager.TestAccount("fb-1", "fb-token-first", "Lea", "Berg")
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.facebookButton).performClick()
        val next = TestHost.nextStarted(activity)
        assertEquals(CreateUserActivity::class.java.name, next?.component?.className)
        // Building CreateUserActivity from the started intent checks that the names arrive through
        // its extras.
        val createUser = Robolectric.buildActivity(CreateUserActivity::class.java, next).setup().get()
        assertEquals("Lea", createUser.findViewById<EditText>(R.id.etFirstName).text.toString())
        assertEquals("Berg", createUser.findViewById<EditText>(R.id.etLastName).text.toString())
    }
}
