/*
 * Opens my own profile from the main screen's header and checks what it loads. The seeded account
 * gets one friend added directly to its friends list. The header click's recorded intent is used
 * to build AccountProfileActivity, so the profile gets exactly the extras the header passes. The
 * profile must then show the team name and the counts, and its forum button must start
 * WebViewActivity with the URL passed in the ARG_URL extra.
 */
package io.tordazo.ui.component.profile

import android.view.View
import android.widget.TextView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.webview.WebViewActivity
import io.tordazo.ui.custom.TopHeaderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The header's team opens my profile, which shows my team and counts and leads to the forum. */
@RunWith(RobolectricTestRunner::class)
class AccountProfileActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    @Test
    fun headerTeam_opensMyProfile_andForum() {
        val me = backend.seedUser("ap1@example.com", "secret123", "Ap One FC")
        // The friend's id is added straight onto the backend account, without any request, which
        // is why the profile shows 1 friend.
        me.friends += backend.seedUser("ap1-friend@example.com", "secret123", "Ap Friend FC").id
        val main = TestHost.openMainScreen(backend, "ap1@example.com")
        main.findViewById<TopHeaderView>(R.id.layoutTopHeader).findViewById<View>(R.id.layoutUserJersey).performClick()
        val next = TestHost.nextStarted(main, AccountProfileActivity::class.java)
        assertEquals(AccountProfileActivity::class.java.name, next?.component?.className)
        // Robolectric records started activities but does not run them, so the profile is built
        // from the recorded intent.
        val profile = Robolectric.buildActivity(AccountProfileActivity::class.java, next).setup().get()
        // The team name is the signal that the profile data has loaded; the counts below are read
        // after it without waiting.
        assertTrue(TestHost.waitFor { profile.findViewById<TextView>(R.id.tvTeamName).text == "Ap One FC" })
        assertEquals("1", profile.findViewById<TextView>(R.id.tvFriends).text)
        assertEquals("2", profile.findViewById<TextView>(R.id.tvCardAmount).text)
        profile.findViewById<View>(R.id.btnForum).performClick()
        val forum = shadowOf(profile).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, forum?.component?.className)
        assertEquals("https://community.example/", forum?.getStringExtra(WebViewActivity.ARG_URL))
    }
}
