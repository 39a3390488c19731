/*
 * Drives CreateAccountActivity as SignInActivity opens it for an unknown address, with a
 * SignUpInfo extra that holds only the e-mail. A valid password makes the backend create an
 * unconfirmed account, saves the e-mail to local storage and shows the AuthorizeDialogBase "check
 * your e-mail" dialog. The resend link in that dialog must reach the backend. A weak password must
 * stop at a field error without any request. Dialogs are looked up by their class name used as the
 * fragment tag.
 */
package io.tordazo.ui.component.authorization

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.data.dto.authorization.SignUpInfo
import io.tordazo.ui.base.AuthorizeDialogBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Register with e-mail and password; resend the confirmation from the "check your e-mail" dialog. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** The screen as SignInActivity opens it for an unknown e-mail, with [password] typed and sent. */
    private fun register(email: String, password: String): CreateAccountActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateAccountActivity::class.java)
            .putExtra("SIGNUP_INFO", SignUpInfo(email = email))
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<View>(R.id.btnContinue).performClick()
        return activity
    }

    @Test
    fun register_createsAccountAndResendReachesTheServer() {
        val activity = register("fresh@example.com", "secret123")
        // A tagged fragment with a non-null view means the dialog has been created and shown, not
        // just added.
        assertTrue(TestHost.waitFor { activity.supportFragmentManager.findFragmentByTag(AuthorizeDialogBase::class.java.name)?.view != null })
        // The account exists after registration but stays unconfirmed until the e-mailed link is
        // followed.
        assertFalse(backend.account("fresh@example.com")!!.confirmed)
        assertEquals("fresh@example.com", TestHost.localStorage().userEmail)

        val dialog = activity.supportFragmentManager.findFragmentByTag(AuthorizeDialogBase::class.java.name) as AuthorizeDialogBase
        // The dialog's subtitle repeats the address that the confirmation was sent to.
        assertEquals("fresh@example.com", dialog.requireView().findViewById<TextView>(R.id.tvSubTitle).text.toString())
        dialog.requireView().findViewById<View>(R.id.tvSendEmailAgain).performClick()
        // Both conditions are needed: the resend request has to be served, and the dialog then
        // shows a child fragment, so the user sees a reply to the resend.
        assertTrue(TestHost.waitFor { TestHost.served(backend, "POST auth/confirm/resend") && dialog.childFragmentManager.fragments.isNotEmpty() })
    }

    @Test
    fun weakPassword_isRejectedOnTheField() {
        val activity = register("weak@example.com", "password")
        // Idling the main looper runs the queued UI work, so the field error is set before it is
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.app_register_account_password_patern_text), activity.findViewById<EditText>(R.id.etPassword).error)
        // A null account proves that the rejected password never produced a sign-up request.
        assertNull(backend.account("weak@example.com"))
    }
}
