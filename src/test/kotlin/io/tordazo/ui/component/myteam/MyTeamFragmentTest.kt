package io.tordazo.ui.component.myteam

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.adapter.ChallengeLobbyAdapter
import io.tordazo.ui.adapter.PlayersAdapter
import io.tordazo.ui.component.cardshop.BoosterCardFragment
import io.tordazo.ui.component.challenge.ChallengeLobbyFragment
import io.tordazo.ui.component.challenge.ViewType
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.webview.WebViewActivity
import io.tordazo.ui.custom.LineupCreatedDialog
import io.tordazo.ui.custom.PlayerView
import io.tordazo.utils.DataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The line-ups tab of the main screen (My Team). */
@RunWith(RobolectricTestRunner::class)
class MyTeamFragmentTest {
    /**
     * Started again by each setUp; the seed helpers, the account checks and the served checks all
     * go through it.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Set by openMyTeam; the pickers and other full-screen fragments are looked up in this
     * activity's fragment manager.
     */
    private lateinit var main: TordaZoActivity
    /**
     * Set by openMyTeam; the pager, the formations dialog, the rules dialog and the share control
     * are found through this fragment's view or child manager.
     */
    private lateinit var myTeam: MyTeamFragment

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
        DataManager.filteredTeams.clear() // the picker's team filter lives for the process
    }

    /** A user with a team and [lineups] line-ups saved earlier (auto-filled on another device). */
    private fun seed(email: String, lineups: Int = 0): String {
        backend.seedUser(email, "secret123", email.substringBefore("@") + " FC")
        // Each randomize call stores one 4-4-2 line-up on the account, so lineups = 2 leaves two
        // saved line-ups and two pager pages.
        repeat(lineups) { TestHost.call(backend, email, "GET", "api/users/me/lineups/randomize?formation=FOUR_FOUR_TWO") }
        return email
    }

    /** Opens the app, taps the line-ups tab and waits for the shown page to hold [players] players. */
    private fun openMyTeam(email: String, players: Int) {
        main = TestHost.openMainScreen(backend, email)
        // The tab is selected only after MyTeamFragment exists, so the select does not reach a
        // missing page.
        assertTrue(TestHost.waitFor { main.supportFragmentManager.fragments.any { it is MyTeamFragment } })
        main.findViewById<TabLayout>(R.id.bottomTabLayout).getTabAt(1)!!.select()
        // Lets the pager's page change run before checking that page 1 is current.
        ShadowLooper.idleMainLooper()
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPagerMain).currentItem)
        myTeam = main.supportFragmentManager.fragments.filterIsInstance<MyTeamFragment>().single()
        // Done only when the resumed page draws all 15 slots and holds the expected number of
        // players: 15 for a saved line-up, 0 for an empty one.
        assertTrue(TestHost.waitFor { shown()?.let { slots(it).size == 15 && it.players.size == players } == true })
    }

    /** The player slots the shown page draws: forwards, midfielders, defenders, goalkeeper, bench. */
    private fun slots(page: LineUpFragment = shown()!!) = page.binding.run { listOf(layoutForward, layoutMidfielder, layoutDefender, layoutGoalKeeper, layoutBench) }
        .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<PlayerView>() }

    /** The line-up page the pager shows (the only one resumed). */
    private fun shown() = myTeam.childFragmentManager.fragments.filterIsInstance<LineUpFragment>().singleOrNull { it.isResumed }

    /**
     * Taps a view of the line-ups fragment itself, not of the current page.
     */
    private fun click(id: Int) = myTeam.requireView().findViewById<View>(id).performClick()

    /**
     * Returns the result of the wait rather than asserting it, so each caller asserts it instead.
     */
    private fun lineUpCreatedShown() = TestHost.waitFor { myTeam.childFragmentManager.findFragmentByTag(LineupCreatedDialog::class.java.name) != null }

    /** Taps [slot] and returns the player picker it opens, its first players shown. */
    private fun openPicker(slot: PlayerView): PlayerPickerFragment {
        slot.performClick()
        val fm = main.supportFragmentManager
        // The picker opens in the activity's manager, not in myTeam's child manager.
        assertTrue(TestHost.waitFor { fm.findFragmentByTag(PlayerPickerFragment::class.java.name) != null }) // after the next frame
        return (fm.findFragmentByTag(PlayerPickerFragment::class.java.name) as PlayerPickerFragment)
            .also { p -> assertTrue(TestHost.waitFor { p.binding.playersRecycler.findViewHolderForAdapterPosition(0) != null }) }
    }

    /** Taps [slot], then for each of [rounds] picker pages ticks the first [n] players and taps Select. */
    private fun pick(slot: PlayerView, n: Int, rounds: Int = 1) {
        val picker = openPicker(slot)
        val fm = main.supportFragmentManager
        val list = picker.binding.playersRecycler
        // The same picker and list are reused for every round; after the last Select the picker
        // must have closed.
        repeat(rounds) {
            // Waits for row n - 1, so the first n rows are all bound before any of them is ticked.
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
        // The page shown first must hold the players of the account's last stored line-up.
        assertEquals(backend.account("mt-view@example.com")!!.lineups.last().ids().sorted(), shown()!!.players.map { it.id }.sorted())
        // Passes only if both the latest and the detail endpoints were called to build the pages.
        assertTrue(TestHost.served(backend, "GET users/me/lineups/latest") && TestHost.served(backend, "GET users/me/lineups/detail"))
    }

    @Test
    fun autoFill_savesRandomLineUpInChosenStrategy() {
        openMyTeam(seed("mt-auto@example.com"), players = 0)
        click(R.id.viewAutoFill)
        val dialog = myTeam.childFragmentManager.findFragmentByTag(FormationsDialog::class.java.name)!!.requireView()
        // The defensive choice must be stored as the FIVE_FOUR_ONE formation.
        dialog.findViewById<View>(R.id.formationDefensive).performClick()
        dialog.findViewById<View>(R.id.doneButton).performClick()
        assertTrue(lineUpCreatedShown())
        val saved = backend.account("mt-auto@example.com")!!.lineups.single()
        assertEquals("FIVE_FOUR_ONE", saved.formation)
        // The page shows exactly the players the backend saved.
        assertEquals(saved.ids().sorted(), shown()!!.players.map { it.id }.sorted())
    }

    @Test
    fun pickPlayer_fillsTheTappedPosition() {
        openMyTeam(seed("mt-pick@example.com"), players = 0)
        val forward = slots().first()
        pick(forward, 1)
        // The picker loads its players from the backend.
        assertTrue(TestHost.served(backend, "GET players"))
        assertEquals('f', forward.player!!.id[2]) // a forward: the stand-in names them p<team>f<n>
    }

    @Test
    fun fullLineUp_isSavedAndConfirmed() {
        openMyTeam(seed("mt-save@example.com"), players = 0)
        val v = slots() // 3-4-3: forwards 0-2, midfielders 3-6, defenders 7-9, goalkeeper 10, bench 11-14
        // The picks cover 3 + 4 + 3 + 1 = 11 starters, and the four single-player rounds from slot
        // 11 fill the bench, giving 15.
        pick(v[0], 3); pick(v[3], 4); pick(v[7], 3); pick(v[10], 1); pick(v[11], 1, rounds = 4)
        assertTrue(lineUpCreatedShown())
        val saved = backend.account("mt-save@example.com")!!.lineups.single()
        assertEquals("THREE_FOUR_THREE", saved.formation)
        assertEquals(v.map { it.player!!.id }.sorted(), saved.ids().sorted())
        // The bench is stored as one entry per position.
        assertEquals(setOf("forward", "midfielder", "defender", "goalkeeper"), saved.body["bench"].asJsonObject.keySet())
        // The captain is saved as the player in the first forward slot.
        assertEquals(v[0].player!!.id, saved.body["captain"].asString)
    }

    @Test
    fun reset_deletesTheSavedLineUp() {
        openMyTeam(seed("mt-del@example.com", lineups = 1), players = 15)
        click(R.id.viewReset)
        // The deletion reaches the backend asynchronously, so the test waits for the account's
        // list to empty.
        assertTrue(TestHost.waitFor { backend.account("mt-del@example.com")!!.lineups.isEmpty() })
        assertTrue(TestHost.served(backend, "DELETE users/me/lineups"))
        // After the reset the shown page holds no players.
        assertEquals(0, shown()!!.players.size)
    }

    @Test
    fun tapPlayer_opensTheirProfile() {
        openMyTeam(seed("mt-profile@example.com", lineups = 1), players = 15)
        // Tapping a filled slot opens that player's profile, which must show the player's known
        // name.
        val player = slots().first().apply { performClick() }.player!!
        val name = { main.supportFragmentManager.findFragmentByTag(PlayerProfileFragment::class.java.name)?.view?.findViewById<TextView>(R.id.tvPlayerName)?.text }
        assertTrue(TestHost.waitFor { name() == player.knownName })
        assertTrue(TestHost.served(backend, "GET players/${player.id}"))
    }

    @Test
    fun boost_playsACardOnTheLiveLineUp() {
        val email = seed("mt-boost@example.com")
        val id = backend.seedChallenge(email)
        // The second user's only line-up is looked up so it can be used to join the challenge.
        val other = backend.account(seed("mt-boost-other@example.com", lineups = 1))!!.lineups.single()
        // The second user accepts the challenge with that line-up's hash and order; then the
        // challenge is started, so the seeded user's line-up is live.
        TestHost.call(backend, "mt-boost-other@example.com", "POST", "api/challenges/$id/accept?uniqueHash=${other.hash}&uniqueOrder=${other.order}&useWinningBalance=true&bonusUsed=0.0")
        backend.startChallenge(id)
        openMyTeam(email, players = 15)
        click(R.id.boostButton)
        val cards = { main.supportFragmentManager.findFragmentByTag(BoosterCardFragment::class.java.name)?.view?.findViewById<RecyclerView>(R.id.cardRecycler) }
        assertTrue(TestHost.waitFor { cards()?.findViewHolderForAdapterPosition(0) != null })
        cards()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.playCard).performClick()
        // Playing the first card must raise the page's applied-card count to "1".
        assertTrue(TestHost.waitFor { shown()?.binding?.tvNumberCardApplied?.text == "1" })
        assertTrue(TestHost.served(backend, "POST users/me/lineups/boost"))
        // The account's card count under key 1L ends at 1.
        assertEquals(1, backend.account(email)!!.cards[1L])
    }

    @Test
    fun addLineUp_opensABlankPageAfterTheSavedOne() {
        openMyTeam(seed("mt-add@example.com", lineups = 1), players = 15)
        click(R.id.layoutAddNewLineup)
        val pager = myTeam.requireView().findViewById<ViewPager2>(R.id.lineUpPager)
        // Adding a page leaves the pager on a second, empty page with all 15 slots drawn, and
        // nothing is saved to the backend.
        assertTrue(TestHost.waitFor { pager.adapter!!.itemCount == 2 && pager.currentItem == 1 && shown()?.let { slots(it).size == 15 && it.players.isEmpty() } == true })
        assertEquals(1, backend.account("mt-add@example.com")!!.lineups.size)
    }

    @Test
    fun formation_redrawsThePageInTheChosenShape() {
        openMyTeam(seed("mt-formation@example.com"), players = 0)
        click(R.id.viewFormations)
        val dialog = myTeam.childFragmentManager.findFragmentByTag(FormationsDialog::class.java.name)!!.requireView()
        dialog.findViewById<View>(R.id.formation442).performClick()
        dialog.findViewById<View>(R.id.doneButton).performClick()
        // Counts slots by parent row, so after choosing 4-4-2 the forward, midfielder and defender
        // rows hold 2, 4 and 4 slots.
        val rows = { shown()!!.binding.run { listOf(layoutForward, layoutMidfielder, layoutDefender) }.map { row -> slots().count { it.parent === row } } }
        assertTrue(TestHost.waitFor { rows() == listOf(2, 4, 4) })
        // The slot total stays at 15 after the shape changes.
        assertEquals(15, slots().size)
    }

    @Test
    fun leagueFilter_listsOnlyThatLeaguesPlayers() {
        openMyTeam(seed("mt-league@example.com"), players = 0)
        val picker = openPicker(slots().first())
        picker.binding.layoutSelectLeagues.performClick()
        val filter = { main.supportFragmentManager.findFragmentByTag(LeaguesFilterDialogFragment::class.java.name)?.view }
        val leagues = { filter()?.findViewById<RecyclerView>(R.id.teamsRecycler)?.findViewHolderForAdapterPosition(0) }
        assertTrue(TestHost.waitFor { leagues() != null })
        // Select-all on the first league's row ticks every team in that league.
        leagues()!!.itemView.findViewById<View>(R.id.btnSelectAll).performClick() // the first league, all its teams
        filter()!!.findViewById<View>(R.id.filterButton).performClick()
        // Players whose teamId is 0 are left out of the comparison.
        val teams = { (picker.binding.playersRecycler.adapter as PlayersAdapter).players.map { it.teamId }.filter { it != 0L }.toSet() }
        assertTrue(TestHost.waitFor { teams() == setOf(1L, 2L, 3L) }) // the stand-in's first league
        assertTrue(TestHost.served(backend, "GET leagues"))
    }

    @Test
    fun leagueFilter_recreatedWithoutItsPicker_closes() {
        openMyTeam(seed("mt-league-turn@example.com"), players = 0)
        openPicker(slots().first()).binding.layoutSelectLeagues.performClick()
        val tag = LeaguesFilterDialogFragment::class.java.name
        assertTrue(TestHost.waitFor { main.supportFragmentManager.findFragmentByTag(tag)?.view != null })
        val turned = TestHost.recreate(main) // the device turns
        assertTrue(TestHost.waitFor { turned.supportFragmentManager.findFragmentByTag(tag) == null }) // no picker to filter: it closes
    }

    @Test
    fun teamFilter_untickingAnEarlierPickedTeam_clearsIt() {
        openMyTeam(seed("mt-team@example.com"), players = 0)
        val picker = openPicker(slots().first())
        val filter = { main.supportFragmentManager.findFragmentByTag(LeaguesFilterDialogFragment::class.java.name)?.view }
        // The first call ticks the team and the second, with the same taps, unticks it; each call
        // waits for the filter to close.
        val tickFirstTeam = { // opens the filter, taps the first team of the opened first league, applies
            picker.binding.layoutSelectLeagues.performClick()
            assertTrue(TestHost.waitFor { filter()?.findViewById<RecyclerView>(R.id.teamsRecycler)?.findViewHolderForAdapterPosition(1) != null })
            filter()!!.findViewById<RecyclerView>(R.id.teamsRecycler).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnAdd).performClick()
            filter()!!.findViewById<View>(R.id.filterButton).performClick()
            assertTrue(TestHost.waitFor { filter() == null })
        }
        tickFirstTeam()
        // With one team ticked, the picker's label shows that team's title.
        assertEquals(DataManager.filteredTeams.single().title, picker.binding.tvLeaguesAndTeams.text.toString())
        tickFirstTeam() // now unticks it
        // With nothing ticked, the label falls back to the all-teams text.
        assertEquals(picker.getString(R.string.app_players_all_teams_title), picker.binding.tvLeaguesAndTeams.text.toString())
    }

    @Test
    fun favourites_withNoneSaved_showTheEmptyState() {
        openMyTeam(seed("mt-fav@example.com"), players = 0)
        val picker = openPicker(slots().first())
        picker.binding.checkboxFavorite.performClick()
        // With no saved players, the favourites filter shows the empty state and an empty list.
        assertTrue(TestHost.waitFor { picker.binding.emptyState.isShown })
        assertEquals(0, picker.binding.playersRecycler.adapter!!.itemCount)
    }

    @Test
    fun star_savesThenUnsavesAPlayer() {
        openMyTeam(seed("mt-star@example.com"), players = 0)
        val list = openPicker(slots().first()).binding.playersRecycler
        // The id of the first listed player, which the star should save and then unsave.
        val id = (list.adapter as PlayersAdapter).players[0].id
        val star = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favourite) }
        // Saved players are read under the backend's monitor.
        val saved = { synchronized(backend) { backend.account("mt-star@example.com")!!.savedPlayers.toSet() } }
        // The first tap saves the player on the account and the second removes it, which must
        // reach the DELETE endpoint.
        star().performClick()
        assertTrue(TestHost.waitFor { saved() == setOf(id) })
        star().performClick()
        assertTrue(TestHost.waitFor { saved().isEmpty() })
        assertTrue(TestHost.served(backend, "DELETE users/me/saved-players"))
    }

    @Test
    fun help_showsTheGameRulesAndOpensTheFullRules() {
        openMyTeam(seed("mt-rules@example.com"), players = 0)
        click(R.id.ivToolbarHelp)
        val rules = { myTeam.childFragmentManager.findFragmentByTag(GameRulesDialog::class.java.name)?.view }
        assertTrue(TestHost.waitFor { rules() != null })
        rules()!!.findViewById<View>(R.id.fullVersionButton).performClick()
        // The full-rules button starts WebViewActivity, which must load the rules address.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, TestHost.nextStarted(main, WebViewActivity::class.java)).setup().get()
        assertEquals("https://rules.example/game-rules/", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun liveLineUp_isFetchedAgainAndShowsItsNewPoints() {
        val email = seed("mt-live@example.com")
        backend.startChallenge(backend.seedChallenge(email))
        openMyTeam(email, players = 15)
        val points = { shown()!!.binding.tvChallengeStatusLeft.text.toString() }
        // A freshly started challenge shows 0 points.
        assertTrue(TestHost.waitFor { points() == "0P" })
        val fetches = { synchronized(backend) { backend.requests.count { it == "GET users/me/lineups/detail" } } }
        val before = fetches()
        // Changing the saved points on the backend only shows up once the page fetches the line-up
        // again.
        backend.account(email)!!.lineups.single().points = 12 // the matches score
        // Moves the main looper clock 30 seconds ahead, so the live page's reload timer fires and
        // fetches again.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS) // the reload timer of a live line-up
        assertTrue(TestHost.waitFor { points() == "12P" })
        // The count of detail fetches must have grown, so the new points came from a fresh fetch.
        assertTrue(fetches() > before)
    }

    @Test
    fun challengeCount_opensTheJoinedChallenges() {
        val email = seed("mt-joined@example.com")
        val id = backend.seedChallenge(email)
        openMyTeam(email, players = 15)
        val count = myTeam.requireView().findViewById<TextView>(R.id.tvChallengeCount)
        // With one joined challenge the count reads "Challenges (1)".
        assertTrue(TestHost.waitFor { count.isShown && count.text == "Challenges (1)" })
        count.performClick()
        val lobby = main.supportFragmentManager.fragments.filterIsInstance<ChallengeLobbyFragment>().single()
        val joined = lobby.requireView().findViewById<RecyclerView>(R.id.rvChallengesJoined)
        // Tapping the count switches the main pager to page 2 and opens the lobby on its Joined
        // tab.
        assertTrue(TestHost.waitFor { lobby.isResumed && lobby.currentActivatedTab == ViewType.Joined && joined.isShown })
        assertEquals(2, main.findViewById<ViewPager2>(R.id.viewPagerMain).currentItem)
        // The joined list's row at position 1 must show the seeded challenge.
        assertTrue(TestHost.waitFor { (joined.findViewHolderForAdapterPosition(1) as? ChallengeLobbyAdapter.ItemHolder)?.challengeViewItemLeft?.challengeInfo?.id == id })
    }
}
