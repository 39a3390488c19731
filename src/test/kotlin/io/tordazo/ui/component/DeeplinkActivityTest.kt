package io.tordazo.ui.component

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.authorization.SignInActivity
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.signin.SignInEmailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The account-activation link confirms and leads to sign-in (to the password when the e-mail is known); the unlock link. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /**
     * The helper opens the activation link, confirms the dialog that DeeplinkActivity shows, and
     * returns the class name of the activity started next. It returns null when nothing starts,
     * which makes the caller's assertEquals fail.
     */
    private fun followActivationLink(): String? {
        // setClass makes the VIEW intent explicit, so Robolectric builds DeeplinkActivity with
        // this data without resolving the link through intent filters.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/account-activation/open-app"))
            .setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity::class.java)
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        // The dialog appears only after the activation is handled, so the test waits for it before
        // pressing its positive button.
        assertTrue(TestHost.waitFor { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return TestHost.nextStarted(activity)?.component?.className
    }

    @Test
    fun activation_withStoredEmail_opensPasswordScreen() {
        // A stored address stands for a user who already entered an e-mail, and the link then
        // skips straight to the password screen.
        TestHost.localStorage().userEmail = "activated@example.com"
        assertEquals(SignInEmailActivity::class.java.name, followActivationLink())
    }

    @Test
    fun activation_withoutEmail_opensSignIn() {
        // Without a stored e-mail the link has to fall back to the general sign-in screen.
        assertEquals(SignInActivity::class.java.name, followActivationLink())
    }

    @Test
    fun unlockLink_opensPasswordScreenForTheEnteredAddress() {
        backend.seedUser("locked@example.com", "secret123", "Locked FC")
        // A first sign-in screen takes the address and continues with it, so the app learns the
        // locked account's e-mail before the unlock link arrives.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<EditText>(R.id.emailEdit).setText("locked@example.com")
        signIn.findViewById<View>(R.id.continueButton).performClick()
        assertEquals(SignInEmailActivity::class.java.name, TestHost.nextStarted(signIn)?.component?.className)
        // The unlock link goes to SignInActivity itself. It must use the address from the earlier
        // step, because no e-mail travels in the link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tordazo://unlock")).setClass(RuntimeEnvironment.getApplication(), SignInActivity::class.java)
        val linked = Robolectric.buildActivity(SignInActivity::class.java, link).setup().get()
        // The password screen is built from the intent that the linked SignInActivity started, so
        // it gets exactly the extras that activity passed along.
        val password = Robolectric.buildActivity(SignInEmailActivity::class.java, TestHost.nextStarted(linked)).setup().get()
        password.findViewById<EditText>(R.id.etPassword).setText("secret123")
        password.findViewById<View>(R.id.btnContinue).performClick()
        // The seeded password must be accepted on that screen, and success ends on the main
        // screen.
        assertEquals(TordaZoActivity::class.java.name, TestHost.nextStarted(password)?.component?.className)
    }
}
