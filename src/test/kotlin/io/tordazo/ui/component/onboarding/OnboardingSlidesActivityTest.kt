/*
 * Checks the last onboarding slide, where the terms must be accepted before the app moves on.
 * lastSlide builds the activity, taps the bottom button to jump straight to the last page and
 * confirms the consent block is visible; every test starts from there. Accepting stores the
 * consent in local storage and opens WelcomeActivity. Not ticking the terms shows a dialog and
 * keeps the user on the slide. After the activity is recreated, the slide must keep its texts, and
 * ticking the box must still recolour the button.
 */
package io.tordazo.ui.component.onboarding

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.ui.base.AuthorizeDialogBase
import io.tordazo.ui.component.welcome.WelcomeActivity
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
import org.robolectric.Shadows.shadowOf

/** The onboarding slides; the last one asks for the terms (and optionally the newsletter). */
@RunWith(RobolectricTestRunner::class)
class OnboardingSlidesActivityTest {

    @Before
    fun setUp() {
        TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** The button jumps to the last slide; there it goes on only once the terms are ticked. */
    private fun lastSlide(): Pair<OnboardingSlidesActivity, View> {
        val activity = Robolectric.buildActivity(OnboardingSlidesActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnSignUpOrSignIn).performClick()
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, so "f3" is the fourth
        // page. The wait's result is not asserted here; the next line fails if the pager did not
        // reach that page.
        TestHost.waitFor { activity.supportFragmentManager.findFragmentByTag("f3")?.view != null }
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.onboardingPager).currentItem)
        // requireView throws if the fragment has no view yet, so this relies on the wait above
        // having succeeded.
        val slide = activity.supportFragmentManager.findFragmentByTag("f3")!!.requireView()
        assertEquals(View.VISIBLE, slide.findViewById<View>(R.id.layoutAcceptPolicies).visibility)
        return activity to slide
    }

    @Test
    fun acceptTermsAndNewsletter_storesConsentAndReopensWelcome() {
        val (activity, slide) = lastSlide()
        // Both boxes are ticked before the button is pressed, so the stored consent includes the
        // newsletter.
        slide.findViewById<View>(R.id.termsCheckBox).performClick()
        slide.findViewById<View>(R.id.subscribeCheck).performClick()
        activity.findViewById<View>(R.id.btnSignUpOrSignIn).performClick()

        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
        val prefs = TestHost.localStorage()
        // firstTimeLaunchApp turning false marks onboarding as done. The timestamp only has to be
        // positive, not equal to a particular time.
        assertFalse(prefs.firstTimeLaunchApp)
        assertTrue(prefs.isSubscribe)
        assertTrue(prefs.acceptTermAndConditionTimeStamp > 0)
    }

    @Test
    fun termsNotTicked_showsTermsDialogAndStays() {
        val (activity, _) = lastSlide()
        activity.findViewById<View>(R.id.btnSignUpOrSignIn).performClick()
        // The terms box shakes until it is ticked (an endless animation): no idling of the looper here.
        activity.supportFragmentManager.executePendingTransactions()

        // The dialog fragment is registered under AuthorizeDialogBase's class name as its tag.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(AuthorizeDialogBase::class.java.name))
        // generateSequence stops at the first null, so this drains every recorded start and checks
        // that none of them is WelcomeActivity.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == WelcomeActivity::class.java.name })
        // Onboarding stays pending because nothing was accepted.
        assertTrue(TestHost.localStorage().firstTimeLaunchApp)
    }

    @Test
    fun recreatedOnLastSlide_slideKeepsItsTextsAndTheTickLightsTheButton() {
        val activity = TestHost.recreate(lastSlide().first) // the screen is taken down on the last slide
        // The recreated pager restores its page, so the new activity's "f3" fragment is awaited
        // again.
        assertTrue(TestHost.waitFor { activity.supportFragmentManager.findFragmentByTag("f3")?.view != null })
        val slide = activity.supportFragmentManager.findFragmentByTag("f3")!!.requireView()
        // The restored slide must show the fourth slide's title text, not a blank or default one.
        assertEquals(activity.getString(R.string.app_onboarding_slide4_title), slide.findViewById<TextView>(R.id.title).text.toString())
        slide.findViewById<View>(R.id.termsCheckBox).performClick()
        // Ticking the box changes the button's text colour; the check compares it with one exact
        // colour value.
        assertEquals(Color.parseColor("#0F171C"), activity.findViewById<TextView>(R.id.btnSignUpOrSignIn).currentTextColor)
    }
}
