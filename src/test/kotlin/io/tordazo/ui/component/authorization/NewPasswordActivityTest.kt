package io.tordazo.ui.component.authorization

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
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

/** The reset link opens the new-password screen, which sets the password and leads to sign-in. */
@RunWith(RobolectricTestRunner::class)
class NewPasswordActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** The reset e-mail's link, followed: SignInActivity hands it to the new-password screen. */
    private fun openResetLink(email: String): NewPasswordActivity {
        // The account is seeded with "secret123" and no team; the second test checks that this
        // password survives a refused reset.
        backend.seedUser(email, "secret123", null)
        // The reset request has to come first, because backend.resetKey only has a key for the
        // address after it.
        TestHost.call(backend, email, "POST", "api/auth/password/reset", """{"email":"$email"}""")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tordazo://reset_password?key=" + backend.resetKey(email)))
            .setClass(RuntimeEnvironment.getApplication(), SignInActivity::class.java)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, link).setup().get()
        val next = TestHost.nextStarted(signIn)
        assertEquals(NewPasswordActivity::class.java.name, next?.component?.className)
        // The intent is reused unchanged, so the screen receives the key exactly as SignInActivity
        // forwarded it.
        return Robolectric.buildActivity(NewPasswordActivity::class.java, next).setup().get()
    }

    /**
     * The helper fills both password fields and presses Continue once.
     */
    private fun submit(activity: NewPasswordActivity, password: String, confirm: String) {
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<EditText>(R.id.etConfirmPassword).setText(confirm)
        activity.findViewById<View>(R.id.btnContinue).performClick()
    }

    @Test
    fun newPassword_isSetAndLeadsToSignIn() {
        val activity = openResetLink("reset@example.com")
        submit(activity, "newpass123", "newpass123")
        // The dialog shows only after the backend accepted the new password, so the stored value
        // can be read right after.
        assertTrue(TestHost.waitFor { ShadowDialog.getLatestDialog() is AlertDialog })
        assertEquals("newpass123", backend.account("reset@example.com")!!.password)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button is what returns the user to sign-in.
        assertEquals(SignInActivity::class.java.name, TestHost.nextStarted(activity)?.component?.className)
    }

    @Test
    fun passwordsNotMatching_areMarkedAndNotSent() {
        val activity = openResetLink("mismatch@example.com")
        submit(activity, "newpass123", "newpass124")
        // The mismatch error sits on the confirm field, not on the first password.
        assertEquals(activity.getString(R.string.app_validate_authenticate_password_not_match), activity.findViewById<EditText>(R.id.etConfirmPassword).error)
        // The unchanged seeded password proves that no reset request went out.
        assertEquals("secret123", backend.account("mismatch@example.com")!!.password)
    }
}
