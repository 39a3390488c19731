/*
 * Tests the leaderboard tab, reached as tab 4 of the main screen's bottom bar. openLeaderboard
 * seeds the signed-in account and a leader whose points are set high, opens that tab and returns
 * its single LeaderboardFragment. The ranking pages live in the fragment's child manager. page
 * picks the one that is resumed, and rows reads its list. Both return null until the views exist,
 * so the waits can poll them.
 */
package io.tordazo.ui.component.leaderboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.profile.LeaderboardRulesDialog
import io.tordazo.ui.component.profile.RankingFragment
import io.tordazo.ui.component.profile.UserProfileActivity
import io.tordazo.ui.custom.ProfileHeaderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The leaderboard tab: rankings, their rules, a ranked player's profile. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardFragmentTest {
    private lateinit var backend: BackendStandIn
    private lateinit var main: TordaZoActivity

    companion object {
        /**
         * Kept in the companion because JUnit makes a new instance per test, so the count carries
         * across all tests in the class.
         */
        private var leaders = 0
    }

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** Opens the app at the leaderboard tab with [email] and a leader who has more points than anyone. */
    private fun openLeaderboard(email: String, leader: String): LeaderboardFragment {
        backend.seedUser(email, "secret123", email.substringBefore("@") + " FC")
        // ++leaders increments before the sum is taken, so the first leader gets 1_000_001 points
        // and the second 1_000_002, each a distinct total.
        backend.seedUser(leader, "secret123", leader.substringBefore("@") + " FC").points = 1_000_000 + ++leaders
        main = TestHost.openMainScreen(backend, email)
        main.findViewById<TabLayout>(R.id.bottomTabLayout).getTabAt(4)!!.select()
        // The tab's fragment is added after the selection, so it is awaited before single() looks
        // it up.
        assertTrue(TestHost.waitFor { main.supportFragmentManager.fragments.any { it is LeaderboardFragment } })
        return main.supportFragmentManager.fragments.filterIsInstance<LeaderboardFragment>().single()
    }

    /** The page the pager shows (only it is resumed). */
    private fun page(f: LeaderboardFragment) = f.childFragmentManager.fragments.firstOrNull { it is RankingFragment && it.isResumed }?.view

    /**
     * Null until the resumed page and its view exist.
     */
    private fun rows(f: LeaderboardFragment) = page(f)?.findViewById<RecyclerView>(R.id.rvRanking)

    @Test
    fun thisWeek_listsTheLeaderFirstAndMyOwnRank() {
        val board = openLeaderboard("lb1@example.com", "lb1-leader@example.com")
        assertTrue(TestHost.waitFor { rows(board)?.findViewHolderForAdapterPosition(0) != null })
        val first = rows(board)!!.findViewHolderForAdapterPosition(0)!!.itemView
        // The leader's high points put them at position 0.
        assertEquals("lb1-leader FC", first.findViewById<TextView>(R.id.tvUserTeamName).text)
        // The own-rank row sits outside the list and shows the signed-in account.
        val myRank = page(board)!!.findViewById<View>(R.id.layoutMyRank)
        assertEquals("lb1 FC", myRank.findViewById<TextView>(R.id.tvUserTeamName).text)
        // The stored rank is a string, so toInt throws if it is not a number; a value above 1 fits
        // an account ranked behind the leader.
        assertTrue(TestHost.localStorage().userRank.toInt() > 1)
    }

    @Test
    fun help_showsTheLeaderboardRules() {
        val board = openLeaderboard("lb2@example.com", "lb2-leader@example.com")
        // The help icon sits inside the custom profile header view.
        board.requireView().findViewById<ProfileHeaderView>(R.id.viewProfileHeaderLeaderBoard)
            .findViewById<View>(R.id.ivToolbarHelp).performClick()
        // The rules dialog is shown in the leaderboard's child manager, tagged with its class
        // name.
        assertTrue(TestHost.waitFor { board.childFragmentManager.findFragmentByTag(LeaderboardRulesDialog::class.java.name) != null })
    }

    @Test
    fun rankedPlayer_opensTheirProfile() {
        val board = openLeaderboard("lb3@example.com", "lb3-leader@example.com")
        assertTrue(TestHost.waitFor { rows(board)?.findViewHolderForAdapterPosition(0) != null })
        rows(board)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a ranked row starts the profile screen, read back from the next started intent.
        val next = TestHost.nextStarted(main, UserProfileActivity::class.java)
        assertEquals(UserProfileActivity::class.java.name, next?.component?.className)
        // The intent's userId extra must carry the leader's id.
        assertEquals(backend.account("lb3-leader@example.com")!!.id, next?.getStringExtra("userId"))
    }
}
