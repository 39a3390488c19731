package io.tordazo.ui.component.myteam

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.cardshop.BoosterCardFragment
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.custom.LineupCreatedDialog
import io.tordazo.ui.custom.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J050, J053, J054, J057, J058, J059, J064: the line-ups tab of the main screen (My Team). */
@RunWith(RobolectricTestRunner::class)
class MyTeamFragmentTest {
    private lateinit var backend: BackendStandIn
    private lateinit var main: TordaZoActivity
    private lateinit var myTeam: MyTeamFragment

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** A user with a team and [lineups] line-ups saved earlier (auto-filled on another device). */
    private fun seed(email: String, lineups: Int = 0): String {
        backend.seedUser(email, "secret123", email.substringBefore("@") + " FC")
        repeat(lineups) { TestHost.call(backend, email, "GET", "api/users/me/lineups/randomize?formation=FOUR_FOUR_TWO") }
        return email
    }

    /** Opens the app, taps the line-ups tab and waits for the shown page to hold [players] players. */
    private fun openMyTeam(email: String, players: Int) {
        main = TestHost.openMainScreen(backend, email)
        assertTrue(TestHost.waitFor { main.supportFragmentManager.fragments.any { it is MyTeamFragment } })
        main.findViewById<TabLayout>(R.id.bottomTabLayout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPagerMain).currentItem)
        myTeam = main.supportFragmentManager.fragments.filterIsInstance<MyTeamFragment>().single()
        assertTrue(TestHost.waitFor { shown()?.let { slots(it).size == 15 && it.players.size == players } == true })
    }

    /** The player slots the shown page draws: forwards, midfielders, defenders, goalkeeper, bench. */
    private fun slots(page: LineUpFragment = shown()!!) = page.binding.run { listOf(layoutForward, layoutMidfielder, layoutDefender, layoutGoalKeeper, layoutBench) }
        .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<PlayerView>() }

    /** The line-up page the pager shows (the only one resumed). */
    private fun shown() = main.supportFragmentManager.fragments.filterIsInstance<LineUpFragment>().singleOrNull { it.isResumed }

    private fun click(id: Int) = myTeam.requireView().findViewById<View>(id).performClick()

    private fun lineUpCreatedShown() = TestHost.waitFor { myTeam.childFragmentManager.findFragmentByTag(LineupCreatedDialog::class.java.name) != null }

    /** Taps [slot], then for each of [rounds] picker pages ticks the first [n] players and taps Select. */
    private fun pick(slot: PlayerView, n: Int, rounds: Int = 1) {
        slot.performClick()
        val fm = main.supportFragmentManager
        assertTrue(TestHost.waitFor { fm.findFragmentByTag(PlayerPickerFragment::class.java.name) != null }) // after the next frame
        val picker = fm.findFragmentByTag(PlayerPickerFragment::class.java.name) as PlayerPickerFragment
        val list = picker.binding.playersRecycler
        repeat(rounds) {
            assertTrue(TestHost.waitFor { list.findViewHolderForAdapterPosition(n - 1) != null })
            for (i in 0 until n) list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.playerCheck).performClick()
            picker.binding.btnSelect.performClick()
        }
        assertTrue(TestHost.waitFor { fm.findFragmentByTag(PlayerPickerFragment::class.java.name) == null })
    }

    @Test
    fun savedLineUps_showOnePageEach_latestFirst() {
        openMyTeam(seed("mt-view@example.com", lineups = 2), players = 15)
        assertEquals(2, myTeam.requireView().findViewById<ViewPager2>(R.id.lineUpPager).adapter!!.itemCount)
        assertEquals(backend.account("mt-view@example.com")!!.lineups.last().ids().sorted(), shown()!!.players.map { it.id }.sorted())
        assertTrue(TestHost.served(backend, "GET users/me/lineups/latest") && TestHost.served(backend, "GET users/me/lineups/detail"))
    }

    @Test
    fun autoFill_savesRandomLineUpInChosenStrategy() {
        openMyTeam(seed("mt-auto@example.com"), players = 0)
        click(R.id.viewAutoFill)
        val dialog = myTeam.childFragmentManager.findFragmentByTag(FormationsDialog::class.java.name)!!.requireView()
        dialog.findViewById<View>(R.id.formationDefensive).performClick()
        dialog.findViewById<View>(R.id.doneButton).performClick()
        assertTrue(lineUpCreatedShown())
        val saved = backend.account("mt-auto@example.com")!!.lineups.single()
        assertEquals("FIVE_FOUR_ONE", saved.formation)
        assertEquals(saved.ids().sorted(), shown()!!.players.map { it.id }.sorted())
    }

    @Test
    fun pickPlayer_fillsTheTappedPosition() {
        openMyTeam(seed("mt-pick@example.com"), players = 0)
        val forward = slots().first()
        pick(forward, 1)
        assertTrue(TestHost.served(backend, "GET players"))
        assertEquals('f', forward.player!!.id[2]) // a forward: the stand-in names them p<team>f<n>
    }

    @Test
    fun fullLineUp_isSavedAndConfirmed() {
        openMyTeam(seed("mt-save@example.com"), players = 0)
        val v = slots() // 3-4-3: forwards 0-2, midfielders 3-6, defenders 7-9, goalkeeper 10, bench 11-14
        pick(v[0], 3); pick(v[3], 4); pick(v[7], 3); pick(v[10], 1); pick(v[11], 1, rounds = 4)
        assertTrue(lineUpCreatedShown())
        val saved = backend.account("mt-save@example.com")!!.lineups.single()
        assertEquals("THREE_FOUR_THREE", saved.formation)
        assertEquals(v.map { it.player!!.id }.sorted(), saved.ids().sorted())
        assertEquals(setOf("forward", "midfielder", "defender", "goalkeeper"), saved.body["bench"].asJsonObject.keySet())
        assertEquals(v[0].player!!.id, saved.body["captain"].asString)
    }

    @Test
    fun reset_deletesTheSavedLineUp() {
        openMyTeam(seed("mt-del@example.com", lineups = 1), players = 15)
        click(R.id.viewReset)
        assertTrue(TestHost.waitFor { backend.account("mt-del@example.com")!!.lineups.isEmpty() })
        assertTrue(TestHost.served(backend, "DELETE users/me/lineups"))
        assertEquals(0, shown()!!.players.size)
    }

    @Test
    fun tapPlayer_opensTheirProfile() {
        openMyTeam(seed("mt-profile@example.com", lineups = 1), players = 15)
        val player = slots().first().apply { performClick() }.player!!
        val name = { main.supportFragmentManager.findFragmentByTag(PlayerProfileFragment::class.java.name)?.view?.findViewById<TextView>(R.id.tvPlayerName)?.text }
        assertTrue(TestHost.waitFor { name() == player.knownName })
        assertTrue(TestHost.served(backend, "GET players/${player.id}"))
    }

    @Test
    fun boost_playsACardOnTheLiveLineUp() {
        val email = seed("mt-boost@example.com")
        val id = backend.seedChallenge(email)
        val other = backend.account(seed("mt-boost-other@example.com", lineups = 1))!!.lineups.single()
        TestHost.call(backend, "mt-boost-other@example.com", "POST", "api/challenges/$id/accept?uniqueHash=${other.hash}&uniqueOrder=${other.order}&useWinningBalance=true&bonusUsed=0.0")
        backend.startChallenge(id)
        openMyTeam(email, players = 15)
        click(R.id.boostButton)
        val cards = { main.supportFragmentManager.findFragmentByTag(BoosterCardFragment::class.java.name)?.view?.findViewById<RecyclerView>(R.id.cardRecycler) }
        assertTrue(TestHost.waitFor { cards()?.findViewHolderForAdapterPosition(0) != null })
        cards()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.playCard).performClick()
        assertTrue(TestHost.waitFor { shown()?.binding?.tvNumberCardApplied?.text == "1" })
        assertTrue(TestHost.served(backend, "POST users/me/lineups/boost"))
        assertEquals(1, backend.account(email)!!.cards[1L])
    }
}
