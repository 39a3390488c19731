/*
 * Checks where WelcomeActivity sends the user: onboarding on a first launch, sign-in without a
 * session, and the main screen for a signed-in user with a team. It also covers the consent step
 * before ads start, the first-launch language picker and the update gate. Each test sets
 * firstTimeLaunchApp and the session through TestHost, builds the activity, and reads the next
 * started intent. Tests that change shared state put it back in finally blocks, so a failed
 * assertion does not leak it: the backend's supportedVersion and the default Locale.
 */
package io.tordazo.ui.component.welcome

import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.authorization.SignInActivity
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.onboarding.OnboardingSlidesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.ui.custom.TordaZoDialogFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The launcher routes to the right first screen. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    /** The app's background work outlives a test here: it must find no token in the old preferences. */
    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    @Test
    fun firstLaunch_continueOpensOnboarding() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // firstTimeLaunchApp is left untouched here, unlike the other routing tests, so the
        // welcome screen stays and waits for Continue.
        activity.binding.btnContinue.performClick()
        assertEquals(OnboardingSlidesActivity::class.java.name, TestHost.nextStarted(activity)?.component?.className)
    }

    @Test
    fun notSignedIn_opensSignIn() {
        // false marks an earlier launch, so the screen routes on its own without any click.
        TestHost.localStorage().firstTimeLaunchApp = false
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(SignInActivity::class.java.name, TestHost.nextStarted(activity)?.component?.className)
    }

    @Test
    fun signedInWithTeam_opensMainScreenWithFiveTabs() {
        backend.seedUser("ana@example.com", "secret123", "Ana FC")
        TestHost.signIn(backend, "ana@example.com")
        TestHost.localStorage().firstTimeLaunchApp = false
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val next = TestHost.nextStarted(activity)
        assertEquals(TordaZoActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(TordaZoActivity::class.java, next).setup().get()
        // Runs the posted main-thread work so the pager's adapter is in place before its page
        // count is read.
        ShadowLooper.idleMainLooper()
        assertEquals(5, main.findViewById<ViewPager2>(R.id.viewPagerMain).adapter?.itemCount)
    }

    /** A user without a subscription answers the consent form before the ads SDK starts; the next launch asks nothing. */
    @Test
    fun notSubscribed_consentFormBeforeAdsStart_onlyOnce() {
        // The account has no subscription product, which is the case that must ask for consent.
        backend.seedUser("ads@example.com", "secret123", "Ads FC")
        TestHost.signIn(backend, "ads@example.com")
        TestHost.localStorage().firstTimeLaunchApp = false
        val first = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(TestHost.waitFor { UserMessagingPlatform.getOpenForm() == "consent" })
        // Ads must not be initialized while the form is still open; answering it is what starts
        // them.
        assertFalse(MobileAds.initialized)
        UserMessagingPlatform.answerForm()
        assertTrue(MobileAds.initialized)
        assertEquals(TordaZoActivity::class.java.name, TestHost.nextStarted(first)?.component?.className)
        // The second launch reuses the same stored state, so it must go straight to the main
        // screen with no form open.
        val second = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(TordaZoActivity::class.java.name, TestHost.nextStarted(second)?.component?.className)
        assertNull(UserMessagingPlatform.getOpenForm())
    }

    /** On first launch the language picker's choice is kept and shown. */
    @Test
    fun firstLaunch_pickedLanguageIsKept() {
        // The default Locale is saved here and restored in finally, so any change the picker makes
        // to it does not reach later tests.
        val locale = Locale.getDefault()
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(TestHost.waitFor { activity.binding.viewSelectLanguage.isAttachedToWindow }) // the balloon needs a drawn anchor
        activity.binding.viewSelectLanguage.performClick()
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        assertTrue(TestHost.waitFor { app.latestPopupWindow != null })
        val list = app.latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvLanguageSetting)
        // The list gets an exact width and a height of at most 1,200, then a layout. Without both,
        // it has no child rows to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, 1200)
        try {
            // The second row is expected to store the code "hi" and show the title of the second
            // entry in getLanguageList, so the row order must match that list.
            list.getChildAt(1).performClick()
            assertEquals("hi", TestHost.localStorage().currentLanguageCode)
            assertEquals(io.tordazo.utils.AppLanguageManager.getLanguageList(activity)[1].title, activity.findViewById<TextView>(R.id.tvLanguage).text.toString())
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** A newer supported version blocks the start with the update dialog. */
    @Test
    fun newerVersionSupported_showsUpdateDialogAndStays() {
        // The backend serves this value from admin/app-supported-version, and it is higher than
        // the version the app is checked against.
        backend.supportedVersion = "9.9.9"
        try {
            TestHost.localStorage().firstTimeLaunchApp = false
            val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            assertTrue(TestHost.waitFor { activity.supportFragmentManager.fragments.any { it is TordaZoDialogFragment } })
            // No next activity means the start stayed blocked behind the update dialog.
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            // "2.4.5" is the backend's initial supportedVersion.
            backend.supportedVersion = "2.4.5"
        }
    }
}
