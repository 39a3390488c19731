package io.tordazo.ui.component

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import io.tordazo.TestHost
import io.tordazo.ui.component.authorization.SignInActivity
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

/** J030: the account-activation link confirms and leads to sign-in (to the password when the e-mail is known). */
@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {

    @Before
    fun setUp() {
        TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    private fun followActivationLink(): String? {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/account-activation/open-app"))
            .setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity::class.java)
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        assertTrue(TestHost.waitFor { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return TestHost.nextStarted(activity)?.component?.className
    }

    @Test
    fun activation_withStoredEmail_opensPasswordScreen() {
        TestHost.localStorage().userEmail = "activated@example.com"
        assertEquals(SignInEmailActivity::class.java.name, followActivationLink())
    }

    @Test
    fun activation_withoutEmail_opensSignIn() {
        assertEquals(SignInActivity::class.java.name, followActivationLink())
    }
}
