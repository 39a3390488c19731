/*
 * Walks the settings list and every screen or action it leads to, each test signing in through the
 * main screen first. Rows are found among the RecyclerView's attached children by matching any
 * TextView inside them, and the tall screen qualifier gives more rows room to be laid out at once.
 * open clicks a row, checks which activity it started and builds that activity from the recorded
 * intent. served checks, under the backend's lock, that an exact request line was received. The
 * default locale is restored after each test because the language test changes it.
 */
package io.tordazo.ui.component.setting

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.freshchat.consumer.sdk.Freshchat
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.profile.UserProfileActivity
import io.tordazo.ui.component.webview.WebViewActivity
import io.tordazo.ui.component.welcome.WelcomeActivity
import io.tordazo.ui.custom.DialogMultipleAction
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.KeyStoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/** The settings list and the screens and actions it opens (friends: list and search). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SettingsActivityTest {
    private lateinit var backend: BackendStandIn
    /**
     * Captured when JUnit creates the test instance, which happens once per test method, so it
     * holds the locale from before that test ran.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        // Restored in @After so that a failed language test still leaves later tests in the
        // original locale.
        Locale.setDefault(locale)
        TestHost.forgetToken()
    }

    /**
     * The team name comes from the part of the email before the @; for set-support it is Team
     * set-support, which the support test expects as the chat user's first name.
     */
    private fun signedIn(email: String): BackendStandIn.Account {
        val account = backend.seedUser(email, "secret123", "Team ${email.substringBefore('@')}")
        TestHost.openMainScreen(backend, email)
        return account
    }

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Searches a view tree for a TextView whose text equals the given string exactly; Button and
     * EditText are TextView subclasses, so they match too.
     */
    private fun hasText(v: View, text: String): Boolean = when (v) {
        is TextView -> v.text.toString() == text
        is ViewGroup -> (0 until v.childCount).any { hasText(v.getChildAt(it), text) }
        else -> false
    }

    private fun RecyclerView.clickRow(text: String) {
        // The lambda re-reads the children on every call, so rows bound after the first look are
        // seen; a row that is not attached is never found.
        val row = { (0 until childCount).map { getChildAt(it) }.firstOrNull { hasText(it, text) } }
        // The message names the missing row if the wait gives up.
        assertTrue("no row $text", TestHost.waitFor { row() != null })
        row()!!.performClick()
    }

    /**
     * The resource is resolved first, so rows are matched by the title they show in the current
     * locale.
     */
    private fun SettingsActivity.clickRow(title: Int) = findViewById<RecyclerView>(R.id.rvSettings).clickRow(getString(title))

    /** Clicks the settings row [title] and builds the screen it starts. */
    private fun <T : android.app.Activity> open(title: Int, screen: Class<T>): T {
        val activity = settings()
        activity.clickRow(title)
        // Each nextStartedActivity call removes and returns the oldest recorded start.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, next.component?.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /**
     * The whole request line, method and path, must match exactly, e.g. POST oauth/logout.
     */
    private fun served(call: String) = synchronized(backend) { backend.requests.contains(call) }

    @Test
    fun browse_rowsOpenTheirScreensAndPages() {
        signedIn("set-browse@example.com")
        val activity = settings()
        activity.clickRow(R.string.app_account_settings_screen_title)
        assertEquals(AccountSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The second click is on the same activity, so this nextStartedActivity call returns the
        // start that follows the account settings one.
        activity.clickRow(R.string.app_register_account_accept_terms_link_privacy_text)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("https://company.example/privacy-policy/", page.getStringExtra(WebViewActivity.ARG_URL))
    }

    @Test
    fun support_opensChatAsTheSignedInUser() {
        signedIn("set-support@example.com")
        settings().clickRow(R.string.app_setting_support_item)
        // The chat SDK's user is read back to confirm that the support row filled it from the
        // signed-in account.
        val user = Freshchat.getInstance(RuntimeEnvironment.getApplication()).user
        assertEquals("set-support@example.com", user.email)
        assertEquals("Team set-support", user.firstName)
    }

    @Test
    fun downloadData_requestsCopyAndRecordsTheTime() {
        val account = signedIn("set-data@example.com")
        val activity = settings()
        activity.clickRow(R.string.app_setting_download_data_item)
        // Downloading data asks for confirmation first, through the app's dialog fragment.
        val dialog = activity.supportFragmentManager.findFragmentByTag(TordaZoDialogFragment::class.java.name) as TordaZoDialogFragment
        dialog.positiveButton.performClick()
        // The time is stored per account id in userSettings. A missing entry counts as 0, so the
        // wait passes only once a time has been written.
        assertTrue(TestHost.waitFor { (TestHost.localStorage().userSettings[account.id]?.downloadUserDataTime ?: 0L) > 0L })
        assertTrue(served("POST users/me/activity"))
    }

    @Test
    fun logout_confirmed_endsSessionAndRestartsAtWelcome() {
        signedIn("set-logout@example.com")
        val activity = settings()
        // Log-out confirms with a platform AlertDialog, not a dialog fragment, so it is fetched
        // through ShadowDialog on the next line.
        activity.clickRow(R.string.app_setting_log_out_item)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val top = io.tordazo.TordaZoApplication.instance!!.topActivity!! // the app restarts from its top screen
        assertEquals(WelcomeActivity::class.java.name, TestHost.nextStarted(top, WelcomeActivity::class.java)?.component?.className)
        assertTrue(served("POST oauth/logout"))
        assertFalse(KeyStoreManager.isUserLoggedIn(TestHost.localStorage()))
        // The session ends, but firstTimeLaunchApp stays false, unlike after account deletion, so
        // onboarding is not shown again.
        assertFalse(TestHost.localStorage().firstTimeLaunchApp)
    }

    @Test
    fun notifications_toggleIsSavedOnServer() {
        val account = signedIn("set-notify@example.com")
        // Without an import, this is the settings package's NotificationActivity, a list of
        // per-type switches, not the notification centre.
        val screen = open(R.string.app_notification_settings_screen_title, NotificationActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.rvNotificationSetting)
        assertTrue(TestHost.waitFor { rows.childCount == 4 })
        // The first of the four rows is the challenges switch, which starts out on.
        val challenges = rows.getChildAt(0).findViewById<SwitchCompat>(R.id.toggle)
        assertTrue(challenges.isChecked)
        challenges.performClick()
        assertTrue(TestHost.waitFor { account.notifySettings["challengesNotified"] == false })
        // Only the toggled key changes; the cards setting stays true.
        assertEquals(true, account.notifySettings["cardsNotified"])
    }

    @Test
    fun privacy_choiceIsLoadedAndSaved() {
        val account = signedIn("set-privacy@example.com")
        val screen = open(R.string.app_privacy_settings_screen_title, PrivacySettingsActivity::class.java)
        val all = screen.findViewById<RadioButton>(R.id.rbDisplayNameAll)
        val noOne = screen.findViewById<RadioButton>(R.id.rbDisplayNameNoOne)
        // The stored choice for everyone is loaded from the server before its button shows as
        // checked.
        assertTrue(TestHost.waitFor { all.isChecked })
        noOne.performClick()
        assertTrue(TestHost.waitFor { account.displayName == "NO_ONE" })
        // Choosing no one leaves the other option unchecked.
        assertFalse(all.isChecked)
    }

    @Test
    fun language_confirmedChoiceSwitchesTheAppLocale() {
        signedIn("set-lang@example.com")
        val activity = settings()
        activity.clickRow(R.string.app_language_settings_screen_title)
        // The controller is kept so that the screen can be taken down in the finally block.
        val controller = Robolectric.buildActivity(LanguageSettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val screen = controller.get()
        // Language rows are matched by the language's displayed name.
        screen.findViewById<RecyclerView>(R.id.rvLanguageSetting).clickRow("Hindi")
        // single throws unless exactly one confirmation dialog is present.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogMultipleAction>().single()
        // The app then restarts its process (exitProcess after 200 ms): that is the host's part, so the
        // screen is destroyed before the clock moves, which cancels it.
        try {
            dialog.switchBtn.performClick()
            // Runs the main-thread tasks that are already due. The locale must then be set in
            // three places: local storage, the JVM default and the app's configuration.
            ShadowLooper.idleMainLooper()
            assertEquals("hi", TestHost.localStorage().currentLanguageCode)
            assertEquals("hi", Locale.getDefault().language)
            assertEquals("hi", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)
            // The loading overlay stays visible while the restart is pending.
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.loadingScreen).visibility)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun friends_listOpensAFriendsProfile() {
        val account = signedIn("set-friends@example.com")
        val friend = backend.seedUser("set-friend2@example.com", "secret123", "Pal FC")
        // The friendship is written straight onto the backend account before the friends screen
        // loads.
        account.friends += friend.id
        val screen = open(R.string.app_friends_title, FriendsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.friendsRecycler)
        list.clickRow("Pal FC")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, next.component?.className)
        // The friend's profile is started with the friend's id in the userId extra.
        assertEquals(friend.id, next.getStringExtra("userId"))
    }

    @Test
    fun friends_recreatedScreenKeepsOneList() {
        signedIn("set-turn@example.com")
        val activity = settings()
        activity.clickRow(R.string.app_friends_title)
        val intent = shadowOf(activity).nextStartedActivity
        val state = Bundle()
        // Simulates turning the device: the first instance is paused, stopped, has its state saved
        // into the bundle and is destroyed. A second instance is then created from the same intent
        // and that bundle.
        Robolectric.buildActivity(FriendsActivity::class.java, intent).setup().pause().stop().saveInstanceState(state).destroy()
        val turned = Robolectric.buildActivity(FriendsActivity::class.java, intent).setup(state).get() // the device is turned
        // Restoring the saved state re-creates FriendsFragment, so a count of one means the
        // activity does not add a second fragment on top of the restored one.
        assertEquals(1, turned.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().size)
    }

    @Test
    fun friends_searchFindsOtherPlayersBelowFriends() {
        val account = signedIn("set-search@example.com")
        account.friends += backend.seedUser("set-search-pal@example.com", "secret123", "Seeker Pal FC").id
        val other = backend.seedUser("set-search-other@example.com", "secret123", "Seeker Rival FC")
        val screen = open(R.string.app_friends_title, FriendsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.friendsRecycler)
        // itemCount is the adapter's full count, not only the rows on screen; at first it holds
        // just the friend.
        assertTrue(TestHost.waitFor { list.adapter?.itemCount == 1 }) // my friend
        // setText fires any TextWatcher on the field, which is how the search starts here without
        // typing events.
        screen.findViewById<TextView>(R.id.searchEdit).text = "Seeker"
        // Both seeded teams contain Seeker: the friend stays first, and the non-friend match is
        // added below it.
        assertTrue(TestHost.waitFor { list.adapter?.itemCount == 2 }) // then the other players that match
        // The non-friend matches come from this exact request.
        assertTrue(served("GET users/me/non-friends/list"))
        list.clickRow("Seeker Rival FC")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, next.component?.className)
        assertEquals(other.id, next.getStringExtra("userId"))
    }
}
