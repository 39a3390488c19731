/*
 * Runs SignInEmailActivity under Robolectric against the BackendStandIn that TestHost.start
 * returns in setUp. Each test seeds its own account under a distinct e-mail and puts that e-mail
 * in local storage, as the previous screen would. It then builds the activity, types into or
 * clicks its real views, and checks one of three things: the next started screen, a dialog
 * fragment found by its class-name tag, or what the backend recorded. The answers come from a
 * server outside the test thread, so most checks poll through TestHost.waitFor instead of reading
 * the views once.
 */
package io.tordazo.ui.component.signin

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.base.AuthorizeDialogBase
import io.tordazo.ui.component.authorization.CreateUserActivity
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.custom.SimpleDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Sign in with e-mail and password; resend the confirmation; request a password reset. */
@RunWith(RobolectricTestRunner::class)
class SignInEmailActivityTest {
    /**
     * Assigned in setUp before every test; each test calls seedUser on it before the screen is
     * built.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** The password screen as SignInActivity leaves it: the e-mail stored, the password typed and sent. */
    private fun signIn(email: String, password: String): SignInEmailActivity {
        TestHost.localStorage().userEmail = email
        val activity = Robolectric.buildActivity(SignInEmailActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        // The helper returns right after the click and does not wait, so each caller waits for the
        // outcome itself.
        activity.findViewById<View>(R.id.btnContinue).performClick()
        return activity
    }

    private fun authorizeDialog(activity: SignInEmailActivity): AuthorizeDialogBase? {
        // The dialog counts as shown only once its view exists. The result of waitFor is ignored
        // here, so a dialog that never appears comes back as null and fails at the caller's !!.
        TestHost.waitFor { activity.supportFragmentManager.findFragmentByTag(AuthorizeDialogBase::class.java.name)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(AuthorizeDialogBase::class.java.name) as AuthorizeDialogBase?
    }

    @Test
    fun rightPassword_withTeam_opensMainScreenSignedIn() {
        // With a team name the backend's users/me answer carries a userTeam, which is what
        // separates this case from the create-user case below. The backend compares the stored
        // password exactly.
        backend.seedUser("sam@example.com", "secret123", "Sam FC")
        val activity = signIn("sam@example.com", "secret123")
        assertEquals(TordaZoActivity::class.java.name, TestHost.nextStarted(activity)?.component?.className)
        // The request string has the "METHOD path" form that the backend records, with any leading
        // "api" segment dropped.
        assertTrue(TestHost.served(backend, "GET users/me"))
        assertEquals("Sam FC", TestHost.localStorage().user.userTeam?.name)
        // A stored authorization shows that the granted token was kept, not only that the next
        // screen opened.
        assertNotNull(io.tordazo.utils.KeyStoreManager.getAuthorization(TestHost.localStorage()))
    }

    @Test
    fun rightPassword_noTeam_opensCreateUser() {
        // No team name gives a null userTeam in users/me, and the app is expected to ask for a
        // team on CreateUserActivity.
        backend.seedUser("noteam@example.com", "secret123")
        val activity = signIn("noteam@example.com", "secret123")
        assertEquals(CreateUserActivity::class.java.name, TestHost.nextStarted(activity)?.component?.className)
    }

    @Test
    fun wrongPassword_showsMessage() {
        backend.seedUser("wrong@example.com", "secret123", "Wrong FC")
        // The backend answers 400 with errorCode authenticate.invalid.username.or.password. The
        // dialog text is checked against the resource whose name mirrors that code.
        val activity = signIn("wrong@example.com", "other1234")
        assertTrue(TestHost.waitFor { activity.supportFragmentManager.findFragmentByTag(SimpleDialogFragment::class.java.name) != null })
        val dialog = activity.supportFragmentManager.findFragmentByTag(SimpleDialogFragment::class.java.name) as SimpleDialogFragment
        assertEquals(activity.getString(R.string.authenticate_invalid_username_or_password), dialog.description.text.toString())
    }

    @Test
    fun passwordBreakingTheRule_isRejectedOnTheField() {
        backend.seedUser("rule@example.com", "secret123", "Rule FC")
        // "short" has only 5 characters, so it breaks the password rule on the field itself.
        val activity = signIn("rule@example.com", "short")
        // Runs the pending main-thread work so the field error is set before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.app_register_account_password_patern_text), activity.findViewById<EditText>(R.id.etPassword).error)
        // The backend counts logins only when it grants a token, so 0 shows that no sign-in
        // request succeeded for this account.
        assertEquals(0, backend.account("rule@example.com")!!.logins)
    }

    @Test
    fun unconfirmedEmail_offersResendWhichTheServerReceives() {
        // An unconfirmed account makes POST oauth/token fail with
        // authenticate.email.not.confirmed. That failure is expected to open the authorize dialog
        // with the e-mail as its subtitle.
        backend.seedUser("late@example.com", "secret123").confirmed = false
        val activity = signIn("late@example.com", "secret123")
        val dialog = authorizeDialog(activity)!!
        assertEquals("late@example.com", dialog.requireView().findViewById<TextView>(R.id.tvSubTitle).text.toString())
        dialog.requireView().findViewById<View>(R.id.tvSendEmailAgain).performClick()
        // The backend's resend answers with an error only for confirmed accounts, so it succeeds
        // here. The wait also needs a child fragment inside the dialog, which shows the dialog
        // reacted to the answer.
        assertTrue(TestHost.waitFor { TestHost.served(backend, "POST auth/confirm/resend") && dialog.childFragmentManager.fragments.isNotEmpty() })
    }

    @Test
    fun forgotPassword_sendsResetAndShowsCheckEmail() {
        backend.seedUser("forgot@example.com", "secret123", "Forgot FC")
        // No password is sent in this test. The forgot-password button is used straight from the
        // freshly built screen.
        TestHost.localStorage().userEmail = "forgot@example.com"
        val activity = Robolectric.buildActivity(SignInEmailActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnForgotPassword).performClick()
        val dialog = authorizeDialog(activity)!!
        assertEquals("forgot@example.com", dialog.requireView().findViewById<EditText>(R.id.emailEdit).text.toString())
        dialog.requireView().findViewById<View>(R.id.btnAction).performClick()
        // The check-e-mail message is a plain Dialog, not a fragment, so the test finds it through
        // ShadowDialog by its OK button.
        assertTrue(TestHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.okButton) != null })
        // POST auth/password/reset stores a random key under the account's e-mail, and resetKey
        // finds it by that e-mail.
        assertNotNull(backend.resetKey("forgot@example.com"))
        val check = ShadowDialog.getLatestDialog()
        // The message is taken as the second child of layout_content, so this line depends on the
        // dialog's layout order.
        val message = check.findViewById<ViewGroup>(R.id.layout_content).getChildAt(1) as TextView
        assertEquals(activity.getString(R.string.app_popup_reset_password_email_sent_content), message.text.toString())
        val ok = check.findViewById<TextView>(R.id.okButton)
        assertEquals(activity.getString(R.string.app_ok_button_title), ok.text.toString())
        ok.performClick()
        assertFalse(check.isShowing)
    }

    @Test
    fun forgotPassword_screenRecreated_dialogKeepsItsTextsAndSendsTheReset() {
        backend.seedUser("turn@example.com", "secret123", "Turn FC")
        TestHost.localStorage().userEmail = "turn@example.com"
        val shown = Robolectric.buildActivity(SignInEmailActivity::class.java).setup().get()
        shown.findViewById<View>(R.id.btnForgotPassword).performClick()
        assertNotNull(authorizeDialog(shown))
        // The dialog must come back from saved state with its title, its visible e-mail field and
        // the typed e-mail. Clicking its action must still reach the backend.
        val activity = TestHost.recreate(shown) // the screen is taken down while the dialog shows
        val dialog = authorizeDialog(activity)!!.requireView()
        assertEquals(activity.getString(R.string.app_forgot_password_button_title), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.emailInputLayout).visibility)
        assertEquals("turn@example.com", dialog.findViewById<EditText>(R.id.emailEdit).text.toString())
        dialog.findViewById<View>(R.id.btnAction).performClick()
        assertTrue(TestHost.waitFor { backend.resetKey("turn@example.com") != null })
    }

    @Test
    fun forgotPassword_malformedEmail_isMarkedOnTheField() {
        // The stored e-mail is malformed, and the field is retyped to "typo@", which has nothing
        // after the at sign. The outcome checked is only the field's error text.
        TestHost.localStorage().userEmail = "typo@example"
        val activity = Robolectric.buildActivity(SignInEmailActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnForgotPassword).performClick()
        val dialog = authorizeDialog(activity)!!
        val field = dialog.requireView().findViewById<EditText>(R.id.emailEdit)
        field.setText("typo@")
        dialog.requireView().findViewById<View>(R.id.btnAction).performClick()
        assertEquals(activity.getString(R.string.app_validate_authenticate_email_not_valid), field.error)
    }
}
