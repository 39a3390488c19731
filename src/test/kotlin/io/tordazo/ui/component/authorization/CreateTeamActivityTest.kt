/*
 * Completes registration on CreateTeamActivity for a signed-in user who has no team yet. The
 * screen receives the user's names and country as a TeamDetailInfo extra. The typed team name is
 * sent to the backend, which stores the team together with those details. A QuestResultDialog then
 * leads through a QuestPopupFragment to the main screen. A name that another account already holds
 * must be refused with a SimpleDialogFragment, and no team is stored. Fragments are found by their
 * class name used as the tag.
 */
package io.tordazo.ui.component.authorization

import android.content.Intent
import android.view.View
import android.widget.EditText
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.data.dto.authorization.TeamDetailInfo
import io.tordazo.ui.component.dashboard.quest.QuestPopupFragment
import io.tordazo.ui.component.dashboard.quest.QuestResultDialog
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.custom.SimpleDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The team name (checked with the server) finishes registration; the welcome quests lead to the main screen. */
@RunWith(RobolectricTestRunner::class)
class CreateTeamActivityTest {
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
     * The helper seeds the user without a team and signs in, so the screen works with an
     * authorized session. It then opens the screen with fixed details and presses confirm with the
     * given team name.
     */
    private fun confirmTeam(email: String, teamName: String): CreateTeamActivity {
        backend.seedUser(email, "secret123")
        TestHost.signIn(backend, email)
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateTeamActivity::class.java)
            .putExtra("TEAM_DETAIL_INFO", TeamDetailInfo("Ana", "Lopez", 0L, "IE"))
        val activity = Robolectric.buildActivity(CreateTeamActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.etTeamName).setText(teamName)
        activity.findViewById<View>(R.id.confirmTeamButton).performClick()
        return activity
    }

    @Test
    fun confirmTeam_registersAndOpensMainScreenAfterWelcomeQuests() {
        val activity = confirmTeam("team@example.com", "Lions FC")
        val fm = activity.supportFragmentManager
        // The quest result dialog only appears once registration has gone through, so the backend
        // can be checked right after it shows.
        assertTrue(TestHost.waitFor { fm.findFragmentByTag(QuestResultDialog::class.java.name)?.view != null })
        val account = backend.account("team@example.com")!!
        // All four stored fields are compared in one list, so a single failure shows every value.
        assertEquals(listOf("Lions FC", "Ana", "Lopez", "IE"), listOf(account.team, account.firstName, account.lastName, account.countryCode))
        // Local storage must hold the new team as well, not only the backend.
        assertEquals("Lions FC", TestHost.localStorage().user.userTeam?.name)

        // Revealing the result opens the quest popup, and the popup's button is what moves on to
        // the main screen.
        fm.findFragmentByTag(QuestResultDialog::class.java.name)!!.requireView().findViewById<View>(R.id.btnRevealResult).performClick()
        assertTrue(TestHost.waitFor { fm.findFragmentByTag(QuestPopupFragment::class.java.name)?.view != null })
        fm.findFragmentByTag(QuestPopupFragment::class.java.name)!!.requireView().findViewById<View>(R.id.layoutButton).performClick()
        assertEquals(TordaZoActivity::class.java.name, TestHost.nextStarted(activity)?.component?.className)
    }

    @Test
    fun takenTeamName_isRefused() {
        // The first account already owns "Eagles FC", so the second user's identical name is a
        // duplicate.
        backend.seedUser("owner@example.com", "secret123", "Eagles FC")
        val activity = confirmTeam("second@example.com", "Eagles FC")
        assertTrue(TestHost.waitFor { activity.supportFragmentManager.findFragmentByTag(SimpleDialogFragment::class.java.name) != null })
        val dialog = activity.supportFragmentManager.findFragmentByTag(SimpleDialogFragment::class.java.name) as SimpleDialogFragment
        assertEquals(activity.getString(R.string.user_team_name_exist), dialog.description.text.toString())
        // The refused request must leave the second account without any team.
        assertNull(backend.account("second@example.com")!!.team)
    }
}
