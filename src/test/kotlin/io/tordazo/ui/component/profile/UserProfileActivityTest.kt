/*
 * Opens another player's profile the way the app does and toggles friendship from it.
 * openProfileOf builds a bare activity only as a starter and calls ScreenUtils.openOpponentProfile
 * on it. It then takes the intent that call recorded and builds UserProfileActivity from it, so
 * the extras are the ones openOpponentProfile sets. The test checks the team name and that the
 * button label swaps between add and remove on each click. It also checks that the signed-in
 * user's friends list on the backend gains the other id and then loses it.
 */
package io.tordazo.ui.component.profile

import android.content.Intent
import android.widget.TextView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.utils.ScreenUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Another player's profile, and adding and removing them as a friend. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** The screen as [ScreenUtils.openOpponentProfile] starts it (from a ranking row, a lobby item...). */
    private fun openProfileOf(userId: String, teamName: String): UserProfileActivity {
        // A plain Activity is enough as the starting point; no screen of the app is needed.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ScreenUtils.openOpponentProfile(from, userId, teamName)
        // nextStartedActivity takes the intent that openOpponentProfile recorded on the starter.
        val intent: Intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun opponentProfile_showsTeam_andAddsThenRemovesFriend() {
        val me = backend.seedUser("up1@example.com", "secret123", "Up One FC")
        val other = backend.seedUser("up1-other@example.com", "secret123", "Up Other FC")
        TestHost.signIn(backend, "up1@example.com")
        val profile = openProfileOf(other.id, "Up Other FC")
        assertTrue(TestHost.waitFor { profile.findViewById<TextView>(R.id.tvTeamName).text == "Up Other FC" })
        val button = profile.findViewById<TextView>(R.id.btnAddFriend)
        assertEquals(profile.getString(R.string.app_add_friend_button_title), button.text)
        button.performClick()
        // The label change is waited for before the backend is read, so the friends check comes
        // after the click has taken effect.
        assertTrue(TestHost.waitFor { button.text == profile.getString(R.string.app_remove_friend_button_title) })
        // Read under the backend's lock, because the app's requests change the same friends set.
        assertTrue(synchronized(backend) { other.id in me.friends })
        button.performClick()
        assertTrue(TestHost.waitFor { button.text == profile.getString(R.string.app_add_friend_button_title) })
        assertTrue(synchronized(backend) { other.id !in me.friends })
    }
}
