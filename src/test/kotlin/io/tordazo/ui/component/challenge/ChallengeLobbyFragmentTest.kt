/*
 * Tests the challenge flows of the main screen's Challenges tab against a running backend:
 * listing, creating, joining, following, inviting, raising, line-ups, timelines and chat. Players
 * are seeded with a team and, through player(), a saved line-up whose uniqueHash and uniqueOrder
 * accept calls need. Other players act through TestHost.call, as if from another device. The app's
 * screens are chained: each helper takes the intent that one activity started and builds the next
 * activity from it. openLobby must run before the helpers that read main. Counts and coin balances
 * are read from backend accounts before and after an action.
 */
package io.tordazo.ui.component.challenge

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.data.Result
import io.tordazo.data.dto.message.ChatUserBundle
import io.tordazo.data.enums.OpponentItemType
import io.tordazo.ui.adapter.ChallengeLobbyAdapter
import io.tordazo.ui.adapter.InviteChallengeAdapter
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.message.MessagesActivity
import io.tordazo.ui.component.myteam.LineUpFragment
import io.tordazo.ui.component.profile.UserProfileActivity
import io.tordazo.ui.custom.PlayerView
import io.tordazo.ui.custom.SnapRecyclerView
import io.tordazo.utils.model.Currency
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.util.concurrent.TimeUnit

/** The challenge lobby; creating, joining, following and raising a challenge. */
@RunWith(RobolectricTestRunner::class)
class ChallengeLobbyFragmentTest {
    private lateinit var backend: BackendStandIn
    /**
     * openLobby sets this field. next(main, ...) in openJoined and joinFromLobby reads it, so
     * those helpers always open the lobby first.
     */
    private lateinit var main: TordaZoActivity

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** A user with a team and one saved line-up; gives the line-up's uniqueHash and uniqueOrder. */
    private fun player(email: String): Pair<Long, Long> {
        backend.seedUser(email, "secret123", email.substringBefore("@") + " FC")
        // Randomizing with formation FOUR_FOUR_TWO produces the line-up. Its lineUpContent object
        // holds the two identifiers that accept and boost calls name it by.
        val lineup = JsonParser.parseString(TestHost.call(backend, email, "GET", "api/users/me/lineups/randomize?formation=FOUR_FOUR_TWO"))
            .asJsonObject["lineUpContent"].asJsonObject
        return lineup["uniqueHash"].asLong to lineup["uniqueOrder"].asLong
    }

    /** Opens the app with [email] and taps the Challenges tab. */
    private fun openLobby(email: String): ChallengeLobbyFragment {
        main = TestHost.openMainScreen(backend, email)
        assertTrue(TestHost.waitFor { main.findViewById<ViewPager2>(R.id.viewPagerMain).adapter != null })
        main.findViewById<TabLayout>(R.id.bottomTabLayout).getTabAt(2)!!.select()
        // Idling the looper lets the tab selection switch pages and create ChallengeLobbyFragment
        // before the fragment list is read.
        ShadowLooper.idleMainLooper()
        // single() fails when the lobby fragment is missing or present twice.
        return main.supportFragmentManager.fragments.filterIsInstance<ChallengeLobbyFragment>().single()
    }

    /** The first row of challenges (below the section header) in list [list] of the lobby, once it shows. */
    private fun firstRow(lobby: ChallengeLobbyFragment, list: Int): ChallengeLobbyAdapter.ItemHolder {
        val rv = lobby.requireView().findViewById<RecyclerView>(list)
        assertTrue(TestHost.waitFor { rv.findViewHolderForAdapterPosition(1) is ChallengeLobbyAdapter.ItemHolder })
        return rv.findViewHolderForAdapterPosition(1) as ChallengeLobbyAdapter.ItemHolder
    }

    /** Builds the screen [from] started, once it starts a screen of class [screen]. */
    private fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        val intent: Intent = TestHost.nextStarted(from, screen) ?: throw AssertionError("${screen.simpleName} not started")
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Opens the app with [email], taps the Joined list and the challenge [id] there: its details screen. */
    private fun openJoined(email: String, id: Long): ChallengeDetailsActivity {
        val lobby = openLobby(email)
        // needToSetupDefaultTab turning false means the lobby has chosen its default tab. Tapping
        // Joined earlier could be undone by that choice.
        assertTrue(TestHost.waitFor { !lobby.needToSetupDefaultTab })
        lobby.requireView().findViewById<View>(R.id.layoutJoined).performClick()
        val row = firstRow(lobby, R.id.rvChallengesJoined)
        assertEquals(id, row.challengeViewItemLeft?.challengeInfo?.id)
        // The join button of a row the user has already joined opens the challenge's details
        // rather than an invitation.
        row.itemView.findViewById<View>(R.id.viewLobbyItem).findViewById<View>(R.id.btnJoin).performClick()
        return next(main, ChallengeDetailsActivity::class.java)
    }

    /** From the details of joined challenge [id], shares it from the joined screen: the invite screen. */
    private fun openInvite(email: String, id: Long): InviteChallengeActivity {
        val details = openJoined(email, id)
        // The share button shows only after the details have loaded, so it is waited for before it
        // is clicked.
        assertTrue(TestHost.waitFor { details.findViewById<View>(R.id.btnShare).isShown })
        click(details, R.id.btnShare)
        val joined = next(details, JoinedChallengeActivity::class.java)
        click(joined, R.id.btnShareInsideTR)
        return next(joined, InviteChallengeActivity::class.java)
    }

    /** Opens the invite screen's friends list and waits for its first friend row (row 0 is a header). */
    private fun openFriends(invite: InviteChallengeActivity): RecyclerView {
        click(invite, R.id.layoutFriends)
        val friends = invite.findViewById<RecyclerView>(R.id.rvFriend)
        // Position 1 is the first friend, so a holder there means the friends list has loaded.
        assertTrue(TestHost.waitFor { friends.findViewHolderForAdapterPosition(1) != null })
        return friends
    }

    /** Opens the app with [email], joins challenge [id] (the newest) from the New list through its invitation; gives the confirm screen. */
    private fun joinFromLobby(email: String, id: Long): ConfirmChallengeActivity {
        val row = firstRow(openLobby(email), R.id.rvChallengesNew)
        assertEquals(id, row.challengeViewItemLeft?.challengeInfo?.id)
        row.itemView.findViewById<View>(R.id.viewLobbyItem).findViewById<View>(R.id.btnJoin).performClick()
        val invitation = next(main, ChallengeInvitationDetailsActivity::class.java)
        click(invitation, R.id.btnJoin)
        val confirm = next(invitation, ConfirmChallengeActivity::class.java)
        click(confirm, R.id.btnConfirmChallenge)
        return confirm
    }

    /** [email] (a new player with a line-up) joins challenge [id], as on another device. */
    private fun join(email: String, id: Long) {
        val (hash, order) = player(email)
        // The line-up's hash and order from player() name the line-up that joins the challenge.
        TestHost.call(backend, email, "POST", "api/challenges/$id/accept?uniqueHash=$hash&uniqueOrder=$order&useWinningBalance=true&bonusUsed=0.0")
    }

    /** Taps tab [button] of [details]; gives the view of its page, a [page], once it shows. */
    private fun openTab(details: ChallengeDetailsActivity, button: Int, page: Class<out Fragment>): View {
        click(details, button)
        val view = { details.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) && it.isResumed }?.view }
        assertTrue(TestHost.waitFor { view() != null })
        return view()!!
    }

    /** Opens [email]'s head-to-head challenge that a rival joined and raised by 100 coins, at its Raise tab. */
    private fun raisedByRival(email: String): View {
        backend.seedUser(email, "secret123", "Raised FC")
        val id = backend.seedChallenge(email)
        join("rival-$email", id)
        TestHost.call(backend, "rival-$email", "POST", "api/challenges/$id/raise?raise=ONE_HUNDRED&useWinningBalance=true")
        val raise = openTab(openJoined(email, id), R.id.btnRaise, ChallengeDetailsRaiseFragment::class.java)
        assertTrue(TestHost.waitFor { raise.findViewById<View>(R.id.btnAcceptRaise).isShown })
        return raise
    }

    /** Whether the Raise tab [raise] offers a new raise again (the answered raise is gone). */
    private fun offersRaise(raise: View) = raise.findViewById<TextView>(R.id.btnRequestRaise).let { it.isShown && it.text == "Request raise" }

    @Test
    fun lobby_listsNewChallengesOfOthers() {
        // The viewing user needs a team and a line-up before the lobby can list challenges.
        player("cl1@example.com")
        backend.seedUser("cl1-other@example.com", "secret123", "Lobby Rivals")
        // The second challenge has an entry fee of 200.0, so the two seeded challenges are
        // distinct rows' data.
        val ids = setOf(backend.seedChallenge("cl1-other@example.com"), backend.seedChallenge("cl1-other@example.com", entryFee = 200.0))
        val row = firstRow(openLobby("cl1@example.com"), R.id.rvChallengesNew)
        // Comparing sets ignores which of the two challenges the row puts left and which right.
        assertEquals(ids, setOf(row.challengeViewItemLeft?.challengeInfo?.id, row.challengeViewItemRight?.challengeInfo?.id))
        // The name shown is "Challenge: " followed by the creator's team name.
        assertEquals("Challenge: Lobby Rivals", row.itemView.findViewById<View>(R.id.viewLobbyItem).findViewById<TextView>(R.id.tvChallengeName).text)
    }

    @Test
    fun create_withTheOnlyLineUp_stepsThroughFeeStyleAndPayout_thenConfirms() {
        player("cc1@example.com")
        openLobby("cc1@example.com").requireView().findViewById<View>(R.id.btnAdd).performClick()
        // step is typed as Activity because the loop below swaps in each new
        // CreateChallengeActivity, and the first one is cast to read its binding.
        var step: Activity = next(main, CreateChallengeActivity::class.java)
        val fees = (step as CreateChallengeActivity).binding.rvEntryFee
        // The fee list fills from loaded data, so position 1 is waited for before it is tapped.
        assertTrue(TestHost.waitFor { fees.findViewHolderForAdapterPosition(1) != null })
        fees.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.viewContainer).performClick() // 100 coins
        // Each pass presses Next and builds the next CreateChallengeActivity from the intent it
        // started. Two passes reach the style step and then the payout step.
        repeat(2) { click(step, R.id.btnNext); step = next(step, CreateChallengeActivity::class.java) } // style, payout
        // A third Next on the payout step leads to ConfirmChallengeActivity instead of another
        // creation step.
        click(step, R.id.btnNext)
        val confirm = next(step, ConfirmChallengeActivity::class.java)
        click(confirm, R.id.btnConfirmChallenge)
        val joined = next(confirm, JoinedChallengeActivity::class.java)
        assertTrue(TestHost.served(backend, "POST challenges/create"))
        // The joined screen shows the fee picked at position 1, the coin symbol followed by 100.
        assertEquals("${Currency.COINS.symbol} 100", joined.findViewById<TextView>(R.id.tvEntryFeeValue).text.toString())
    }

    @Test
    fun join_fromTheLobbyThroughInvitationAndConfirm() {
        player("cj1@example.com")
        backend.seedUser("cj1-other@example.com", "secret123", "Join Rivals")
        val id = backend.seedChallenge("cj1-other@example.com", entryFee = 100.0)
        // The balance is read before joining so the change can be checked. With 100 coins before
        // the join, 200 remain afterwards.
        val coins = backend.account("cj1@example.com")!!.coins
        // joinFromLobby returns the confirm screen, and its started JoinedChallengeActivity proves
        // that the join went through.
        assertNotNull(TestHost.nextStarted(joinFromLobby("cj1@example.com", id), JoinedChallengeActivity::class.java))
        assertTrue(TestHost.served(backend, "POST challenges/$id/accept"))
        assertEquals(coins - 100 + 200, backend.account("cj1@example.com")!!.coins) // the entry fee, then the quest's reward
    }

    @Test
    fun raise_fromTheJoinedChallengesRaiseTab() {
        backend.seedUser("cr1@example.com", "secret123", "Raise FC")
        // The viewing user owns the challenge, and a second player joins it, so the challenge has
        // an opponent and the Raise tab can request a raise.
        val id = backend.seedChallenge("cr1@example.com", entryFee = 100.0)
        join("cr1-other@example.com", id)
        val raise = openTab(openJoined("cr1@example.com", id), R.id.btnRaise, ChallengeDetailsRaiseFragment::class.java)
        val picker = raise.findViewById<SnapRecyclerView>(R.id.amountPicker)
        // The amount picker fills after the tab opens, so position 1 is waited for before it is
        // tapped.
        assertTrue(TestHost.waitFor { picker.findViewHolderForAdapterPosition(1) != null })
        picker.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // getSelectedAmount must settle on 100 before requesting, because the picker snaps to the
        // tapped item.
        assertTrue(TestHost.waitFor { picker.getSelectedAmount() == 100 })
        val coins = backend.account("cr1@example.com")!!.coins
        raise.findViewById<View>(R.id.btnRequestRaise).performClick()
        val button = raise.findViewById<TextView>(R.id.btnRequestRaise)
        assertTrue(TestHost.waitFor { button.text == "Request sent" })
        // Requesting a raise takes its 100 coins from the requester at once.
        assertEquals(coins - 100, backend.account("cr1@example.com")!!.coins)
    }

    @Test
    fun invite_aFriendFromTheChallengesSharePrompt() {
        player("ci1@example.com")
        val friend = backend.seedUser("ci1-friend@example.com", "secret123", "Invited FC")
        // The friendship is made through the API so that the invite screen's friends list holds
        // the seeded user.
        TestHost.call(backend, "ci1@example.com", "POST", "api/users/me/friends?playerId=${friend.id}")
        val id = backend.seedChallenge("ci1@example.com")
        val invite = openInvite("ci1@example.com", id)
        val friends = openFriends(invite)
        // Row 1 is the first friend, whose title is the friend's team name.
        assertEquals("Invited FC", friends.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.title).text)
        friends.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnCheck).performClick()
        click(invite, R.id.btnSentInvite)
        // The invite screen finishes after sending, so isFinishing marks that the send completed.
        assertTrue(TestHost.waitFor { invite.isFinishing })
        assertTrue(TestHost.served(backend, "POST challenges/send-invites"))
        // The friend's single notification must name this challenge, which proves that the invite
        // reached them.
        assertEquals(id, friend.notifications.single()["challengeId"])
        assertTrue(TestHost.waitFor { TestHost.served(backend, "GET challenges/invites/stats") }) // the main screen reports the stats
    }

    @Test
    fun invite_selectAllOfADiscoverSection_leavesTheFriendsOut() {
        player("ci2@example.com")
        // The friend's country is set to "IE", so the friend falls outside the viewer's own
        // country section.
        val friend = backend.seedUser("ci2-friend@example.com", "secret123", "Abroad FC").apply { countryCode = "IE" }
        backend.seedUser("ci2-other@example.com", "secret123", "Neighbour FC") // a team of my country
        TestHost.call(backend, "ci2@example.com", "POST", "api/users/me/friends?playerId=${friend.id}")
        val id = backend.seedChallenge("ci2@example.com")
        val invite = openInvite("ci2@example.com", id)
        click(invite, R.id.layoutDiscover)
        val discover = invite.findViewById<RecyclerView>(R.id.rvDiscover)
        // The lambda scans the discover adapter for the first item that passes both checks, the
        // section row for teams of the viewer's country. It gives null while the list has none.
        val sameCountry = { (0 until (discover.adapter?.itemCount ?: 0)).firstOrNull { (discover.adapter as InviteChallengeAdapter).getItem(it).let { o -> o.id == "" && o.itemType == OpponentItemType.SAME_COUNTRY_USER } } }
        // Each check scrolls to the found row, and the wait ends once the list has bound a holder
        // for it, so the button can be clicked.
        assertTrue(TestHost.waitFor { sameCountry()?.let { discover.scrollToPosition(it); discover.findViewHolderForAdapterPosition(it) } != null }) // scrolled to
        discover.findViewHolderForAdapterPosition(sameCountry()!!)!!.itemView.findViewById<View>(R.id.btnSelectAll).performClick() // the teams of my country
        val friends = openFriends(invite)
        // The current friends value is kept, so the check below can tell when a new one has
        // replaced it.
        val page = invite.viewModel.friendLiveData.value
        // The listener is called through reflection because setRefreshing does not call it. This
        // runs the same reload as a pull-down.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(invite.findViewById(R.id.swipeRefreshLayoutFriend), "mListener").onRefresh() // friends pulled down
        // The identity check (!==) waits for a fresh Success, not the old one, so the refreshed
        // friends list is in place before sending.
        assertTrue(TestHost.waitFor { invite.viewModel.friendLiveData.value.let { it is Result.Success && it !== page } })
        click(invite, R.id.btnSentInvite)
        assertTrue(TestHost.waitFor { invite.isFinishing })
        assertTrue(TestHost.served(backend, "POST challenges/send-invites"))
        // Selecting the whole same-country section must not invite the friend from another
        // country, so the friend has no notifications.
        assertTrue(friend.notifications.isEmpty())
    }

    @Test
    fun timeline_ofALiveChallenge_showsTheCardsTheOpponentPlayed() {
        backend.seedUser("ct1@example.com", "secret123", "Timeline FC")
        val (hash, order) = player("ct1-other@example.com")
        val id = backend.seedChallenge("ct1@example.com")
        // The second player accepts with their own line-up, so the challenge has two sides before
        // it starts.
        TestHost.call(backend, "ct1-other@example.com", "POST", "api/challenges/$id/accept?uniqueHash=$hash&uniqueOrder=$order&useWinningBalance=true&bonusUsed=0.0")
        // The challenge goes live before the boosts, so both cards are played during the live
        // challenge.
        backend.startChallenge(id)
        // Two boosts with booster card 1 put two card events on the second player's line-up.
        repeat(2) { TestHost.call(backend, "ct1-other@example.com", "POST", "api/users/me/lineups/boost", """{"boosterCardId":1,"lineUpUniqueHash":$hash,"lineUpUniqueOrder":$order}""") }
        val details = openJoined("ct1@example.com", id)
        val tab = { details.supportFragmentManager.fragments.firstOrNull { it is ChallengeDetailsTimelineFragment && it.isResumed }?.view }
        assertTrue(TestHost.waitFor { tab() != null })
        val rv = tab()!!.findViewById<RecyclerView>(R.id.rvTimeline)
        // The lambda scrolls to each position and idles the looper for 50 ms so the row gets
        // bound. It keeps the rows whose left card name is "Captain Boost" and pairs each row's
        // expiry text with whether the row's event name is shown.
        val cards = { (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.scrollToPosition(it); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) // as a user scrolls down
            rv.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { v -> v.findViewById<TextView>(R.id.tvCardNameLeft)?.text.toString() == "Captain Boost" }
                ?.let { v -> v.findViewById<TextView>(R.id.tvCardExpireLeft).text.toString() to v.findViewById<View>(R.id.leftEventName).isShown } } }
        // The wait repeats the whole scan until both boosted cards are found.
        assertTrue(TestHost.waitFor { cards().size == 2 }) // both cards
        assertTrue(cards().none { it.second }) // a card row shows the card, not an event's parts
        // The text after "in " is a fixed-width hours:minutes:seconds time, so a string comparison
        // orders it. For example "01:29:58" <= "01:30:00" holds.
        assertTrue(cards().all { it.first.substringAfter("in ") <= "01:30:00" }) // played in the live challenge, each lasts 90 minutes from now
        assertTrue(TestHost.served(backend, "GET challenges/$id/challenge-timelines"))
    }

    @Test
    fun unseenCounters_badgeNewAndInvitedChallenges_untilSeen() {
        player("cu1@example.com")
        backend.seedUser("cu1-other@example.com", "secret123", "Counter Rivals")
        repeat(2) { backend.seedChallenge("cu1-other@example.com") }
        // The private challenge appears only as an invitation, once it is sent below.
        val invite = backend.seedChallenge("cu1-other@example.com", isPrivate = true)
        // The second player invites the viewer by id alone: allFriends false and no exclusions.
        TestHost.call(backend, "cu1-other@example.com", "POST", "api/challenges/send-invites",
            """{"challengeId":$invite,"allFriends":false,"excludedFriendIds":[],"invitedIds":["${backend.account("cu1@example.com")!!.id}"]}""")
        val lobby = openLobby("cu1@example.com")
        assertTrue(TestHost.waitFor { !lobby.needToSetupDefaultTab })
        val view = lobby.requireView()
        // With an invitation waiting, the lobby opens on Invites.
        assertEquals(ViewType.Invites, lobby.currentActivatedTab) // the default tab: invitations first
        assertEquals("1", view.findViewById<TextView>(R.id.tvInvitesCount).text)
        // Challenges left by other tests in the same backend are new as well, so the count is only
        // checked as at least the 2 seeded here.
        assertTrue(view.findViewById<TextView>(R.id.tvNewCount).text.toString().toInt() >= 2) // other tests' challenges are new too
        view.findViewById<View>(R.id.layoutNew).performClick() // leaving Invites marks them seen
        assertTrue(TestHost.waitFor { !view.findViewById<View>(R.id.layoutInvitesCount).isShown })
        // Switching from Invites to New hides only the invites badge. The new badge stays until
        // the user leaves New.
        assertTrue(view.findViewById<View>(R.id.layoutNewCount).isShown)
        view.findViewById<View>(R.id.layoutJoined).performClick()
        assertTrue(TestHost.waitFor { !view.findViewById<View>(R.id.layoutNewCount).isShown })
    }

    @Test
    fun follow_aChallengeFromItsInvitation() {
        player("cf1@example.com")
        backend.seedUser("cf1-other@example.com", "secret123", "Follow Rivals")
        val id = backend.seedChallenge("cf1-other@example.com")
        // Tapping join on a challenge the user has not joined opens its invitation screen rather
        // than its details.
        firstRow(openLobby("cf1@example.com"), R.id.rvChallengesNew).itemView.findViewById<View>(R.id.viewLobbyItem).findViewById<View>(R.id.btnJoin).performClick()
        val invitation = next(main, ChallengeInvitationDetailsActivity::class.java)
        assertEquals("Follow", invitation.findViewById<TextView>(R.id.tvFollow).text)
        assertFalse(invitation.findViewById<View>(R.id.ivFollowed).isShown)
        click(invitation, R.id.btnFollow)
        assertTrue(TestHost.waitFor { invitation.findViewById<View>(R.id.ivFollowed).isShown })
        assertEquals("Followed", invitation.findViewById<TextView>(R.id.tvFollow).text)
        // The followed list from the API must contain the challenge's id, so the follow was stored
        // on the backend and not only shown.
        assertTrue(TestHost.call(backend, "cf1@example.com", "GET", "api/challenges/followed?currency=COINS").contains("\"id\":$id"))
    }

    @Test
    fun lineups_ofBothPlayers_onTheLineUpTab() {
        backend.seedUser("cu2@example.com", "secret123", "Lineups FC")
        val id = backend.seedChallenge("cu2@example.com")
        join("cu2-other@example.com", id)
        val details = openJoined("cu2@example.com", id)
        val tab = openTab(details, R.id.btnLineup, ChallengeDetailsLineupFragment::class.java)
        // The line-up pager gets an adapter only after both players' line-ups have arrived.
        assertTrue(TestHost.waitFor { tab.findViewById<ViewPager2>(R.id.lineUpPager).adapter != null }) // both line-ups came
        tab.findViewById<View>(R.id.btnOpponentLineup).performClick()
        // FragmentManager.findFragment finds the fragment that owns the tab's view, and the
        // resumed child LineUpFragment is the line-up on screen.
        val shown = { FragmentManager.findFragment<ChallengeDetailsLineupFragment>(tab).childFragmentManager.fragments.filterIsInstance<LineUpFragment>().singleOrNull { it.isResumed } }
        // After the opponent button is tapped, the loaded line-up must belong to the joiner.
        assertTrue(TestHost.waitFor { shown()?.loadedLineup?.userId == backend.account("cu2-other@example.com")!!.id })
        // The goalkeeper row's PlayerView children are collected once, and their players are
        // checked until one is filled.
        val goalkeeper = shown()!!.binding.layoutGoalKeeper.let { row -> (0 until row.childCount).map { row.getChildAt(it) } }.filterIsInstance<PlayerView>()
        assertTrue(TestHost.waitFor { goalkeeper.any { it.hasPlayer() } })
        assertTrue(TestHost.served(backend, "GET challenges/$id/lineups"))
    }

    @Test
    fun tabs_ofAHeadToHead_followItWhenItGoesLive() {
        backend.seedUser("cs1@example.com", "secret123", "Kick-off FC")
        val id = backend.seedChallenge("cs1@example.com")
        join("cs1-other@example.com", id)
        val details = openJoined("cs1@example.com", id)
        val tabs = { details.findViewById<ViewGroup>(R.id.layoutTab).children.filter { it.isShown }.map { it.id }.toList() }
        // An accepted challenge that is not live yet shows the details, line-up, raise and chat
        // tabs, in that order.
        assertTrue(TestHost.waitFor { tabs() == listOf(R.id.btnDetail, R.id.btnLineup, R.id.btnRaise, R.id.btnChat) }) // accepted, not live yet
        backend.startChallenge(id)
        // The challenge went live on the backend after the screen loaded. Opening the chat makes
        // the screen reload it, and that reload switches the tabs.
        click(details, R.id.btnChat) // reloads the challenge before its chat opens
        assertNotNull(TestHost.nextStarted(details, MessagesActivity::class.java))
        assertEquals(listOf(R.id.btnTimeLine, R.id.btnLineup, R.id.btnRaise, R.id.btnChat), tabs()) // live: the details tab is gone
    }

    @Test
    fun teams_ofAGroupChallenge_openAProfileAndATeamsChallenge() {
        backend.seedUser("cg1@example.com", "secret123", "Group FC")
        // maxSeat = 3 makes this a group challenge, which shows a teams tab instead of a
        // head-to-head layout.
        val id = backend.seedChallenge("cg1@example.com", maxSeat = 3)
        val (hash, order) = player("cg1-other@example.com")
        TestHost.call(backend, "cg1-other@example.com", "POST", "api/challenges/$id/accept?uniqueHash=$hash&uniqueOrder=$order&useWinningBalance=true&bonusUsed=0.0")
        backend.startChallenge(id)
        // One boost after the start puts a "Captain Boost" card in the rival's timeline.
        TestHost.call(backend, "cg1-other@example.com", "POST", "api/users/me/lineups/boost", """{"boosterCardId":1,"lineUpUniqueHash":$hash,"lineUpUniqueOrder":$order}""")
        val details = openJoined("cg1@example.com", id)
        val teams = openTab(details, R.id.btnTeams, ChallengeDetailsTeamFragment::class.java).findViewById<RecyclerView>(R.id.teamsRecycler)
        assertTrue(TestHost.waitFor { teams.findViewHolderForAdapterPosition(1) != null })
        val rival = teams.findViewHolderForAdapterPosition(1)!!.itemView
        // Row 1 of the teams list is the rival, named after their team.
        assertEquals("cg1-other FC", rival.findViewById<TextView>(R.id.teamName).text)
        rival.findViewById<View>(R.id.profileView).performClick()
        // The profile button opens UserProfileActivity with the rival's id as its "userId" extra.
        assertEquals(backend.account("cg1-other@example.com")!!.id, TestHost.nextStarted(details, UserProfileActivity::class.java)?.getStringExtra("userId"))
        // Tapping the rest of the row opens that team's challenge screen instead.
        rival.performClick()
        val child = next(details, ChallengeDetailsChildActivity::class.java)
        val rivalsCard = { child.findViewById<RecyclerView?>(R.id.rvTimeline)?.children?.firstOrNull { it.findViewById<TextView>(R.id.tvCardNameLeft)?.text == "Captain Boost" } }
        // getGlobalVisibleRect returns true only for a view that is at least partly on screen, so
        // the rival's card must be visible, not just bound.
        assertTrue(TestHost.waitFor { rivalsCard()?.getGlobalVisibleRect(Rect()) == true }) // on screen: the rival's side of the timeline
        assertEquals(listOf("Timeline", "Line-ups"), // that team's tabs, with their words
            child.findViewById<ViewGroup>(R.id.layoutTab).children.filter { it.isShown }.map { (it as? TextView)?.text.toString() }.toList())
    }

    @Test
    fun raise_ofTheRival_accepted() {
        val raise = raisedByRival("ra1@example.com")
        // The balance is read after the rival's raise but before the accept.
        val coins = backend.account("ra1@example.com")!!.coins
        raise.findViewById<View>(R.id.btnAcceptRaise).performClick()
        assertTrue(TestHost.waitFor { offersRaise(raise) })
        // Accepting matches the rival's raise, so the user pays 100 coins.
        assertEquals(coins - 100, backend.account("ra1@example.com")!!.coins)
    }

    @Test
    fun raise_ofTheRival_declined() {
        val raise = raisedByRival("rd1@example.com")
        // The rival's balance is read after they paid for their raise.
        val coins = backend.account("rival-rd1@example.com")!!.coins
        raise.findViewById<View>(R.id.btnDeclineRaise).performClick()
        assertTrue(TestHost.waitFor { offersRaise(raise) })
        assertEquals(coins + 100, backend.account("rival-rd1@example.com")!!.coins) // the rival's stake comes back
    }

    @Test
    fun chat_ofAFullGroupChallenge_opensItsGroupChat() {
        backend.seedUser("cc2@example.com", "secret123", "Chat FC")
        // A group challenge with 3 seats is filled by the owner and the two joiners below.
        val id = backend.seedChallenge("cc2@example.com", maxSeat = 3)
        listOf("cc2-a@example.com", "cc2-b@example.com").forEach { join(it, id) }
        val details = openJoined("cc2@example.com", id)
        click(details, R.id.btnChat)
        val chat = TestHost.nextStarted(details, MessagesActivity::class.java)?.getParcelableExtra<ChatUserBundle>("ARG_CHAT_BUNDLE")
        // The chat is keyed by the challenge id as a string, and the group is named after the
        // owner's team. With 3 seats taken the bundle lists 3 users.
        assertEquals(listOf(id.toString(), "Chat FC", 3), listOf(chat?.chatId, chat?.groupName, chat?.users?.size))
    }

    @Test
    fun awesome_afterJoining_goesBackToTheJoinedList() {
        player("cb1@example.com")
        backend.seedUser("cb1-other@example.com", "secret123", "Back Rivals")
        val id = backend.seedChallenge("cb1-other@example.com")
        // joinFromLobby returns the confirm screen, and the joined screen is built from the intent
        // that it started.
        val joined = next(joinFromLobby("cb1@example.com", id), JoinedChallengeActivity::class.java)
        click(joined, R.id.btnAwesome)
        // btnAwesome finishes the joined screen and starts the main screen with an intent that is
        // expected to pick the Joined list.
        val back = TestHost.nextStarted(joined, TordaZoActivity::class.java) ?: throw AssertionError("main screen not started")
        assertTrue(joined.isFinishing)
        // Robolectric does not hand the intent to the existing activity on its own. The test
        // pauses main and delivers the intent through onNewIntent, as the existing main screen
        // receives it.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnNewIntent(main, back) } // single top: the main screen below takes it
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, main, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "back")) // and resumes, its pages too
        val lobby = main.supportFragmentManager.fragments.filterIsInstance<ChallengeLobbyFragment>().single()
        // The delivered intent must switch the lobby to Joined, where the just-joined challenge
        // heads the list.
        assertEquals(ViewType.Joined, lobby.currentActivatedTab)
        assertEquals(id, firstRow(lobby, R.id.rvChallengesJoined).challengeViewItemLeft?.challengeInfo?.id)
    }
}
