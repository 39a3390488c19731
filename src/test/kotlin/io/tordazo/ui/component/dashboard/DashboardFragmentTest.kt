/*
 * Exercises the dashboard tab of the main screen under Robolectric: the quests list and its
 * click-through to the line-ups tab, the fixtures list with its date ranges and kick-off refresh
 * timer, and the notification bell. Each test seeds an account and opens the screen through
 * openDashboard, which waits for that account's stored settings before selecting tab 0.
 * openFixtures builds on openDashboard by switching to the fixtures page and waiting for today's
 * three matches. pick opens the date popup and taps one row, and field reads private fragment
 * state by reflection. Match days are compared as whole UTC days by dividing epoch milliseconds by
 * day.
 */
package io.tordazo.ui.component.dashboard

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.network.model.matches.Match
import io.tordazo.ui.adapter.FixturesAdapter
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.notification.NotificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/** The dashboard tab of the main screen (quests, fixtures, notification bell). */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    private lateinit var backend: BackendStandIn
    private lateinit var main: TordaZoActivity
    /**
     * Milliseconds in a day; an epoch time divided by it gives the UTC day number, e.g. 3 *
     * 86_400_000 + 5 gives day 3.
     */
    private val day = 86_400_000L

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /** Opens the app and taps the dashboard tab once the first background work (balance) is in. */
    private fun openDashboard(email: String): DashboardFragment {
        main = TestHost.openMainScreen(backend, email)
        val id = backend.account(email)!!.id
        // The settings entry keyed by this account's id shows that start-up work has run before
        // the tab is selected.
        assertTrue(TestHost.waitFor { TestHost.localStorage().userSettings[id] != null })
        main.findViewById<TabLayout>(R.id.bottomTabLayout).getTabAt(0)!!.select()
        ShadowLooper.idleMainLooper()
        // Confirms that the selection moved the pager to the dashboard before the fragment is
        // looked up.
        assertEquals(0, main.findViewById<ViewPager2>(R.id.viewPagerMain).currentItem)
        return main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
    }

    /**
     * A null at any step, such as no view or no adapter yet, yields an empty list, so a wait on
     * the size keeps polling; only rows with a home team are counted.
     */
    private fun matches(f: DashboardFixtureFragment) =
        (f.view?.findViewById<RecyclerView>(R.id.rvFixTure)?.adapter as? FixturesAdapter)?.getMatchList().orEmpty().filter { it.home.isNotEmpty() }

    /**
     * Every seeded account shares one password, and its team name is built from the part of the
     * address before the at sign plus " FC".
     */
    private fun seed(email: String) = backend.seedUser(email, "secret123", email.substringBefore("@") + " FC")

    @Test
    fun questsTab_showsActiveQuests() {
        seed("dq1@example.com")
        val quests = openDashboard("dq1@example.com").dashboardQuestsFragment
        // The seeded account is expected to have three active quests once the list has loaded.
        assertTrue(TestHost.waitFor { (quests.binding.rvQuest.adapter?.itemCount ?: 0) == 3 })
    }

    @Test
    fun challengeQuest_withoutLineUp_opensLineUpsTab() {
        seed("dq2@example.com")
        val rv = openDashboard("dq2@example.com").dashboardQuestsFragment.binding.rvQuest
        // The first row must be bound before it can be clicked.
        assertTrue(TestHost.waitFor { rv.findViewHolderForAdapterPosition(0) != null })
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Page 1 of the main pager is the line-ups tab that the quest click should open.
        assertTrue(TestHost.waitFor { main.findViewById<ViewPager2>(R.id.viewPagerMain).currentItem == 1 })
    }

    @Test
    fun fixturesTab_showsTodaysMatches() {
        openFixtures("df1@example.com")
    }

    /** Opens the fixtures tab and waits for today's three matches. */
    private fun openFixtures(email: String): DashboardFixtureFragment {
        seed(email)
        val dashboard = openDashboard(email)
        dashboard.requireView().findViewById<TabLayout>(R.id.tabHeaderTitle).getTabAt(1)!!.select()
        assertTrue(TestHost.waitFor { matches(dashboard.dashboardFixturesFragment).size == 3 })
        return dashboard.dashboardFixturesFragment
    }

    /** Opens the date picker of the fixtures tab and taps [row] in it. */
    private fun pick(f: DashboardFixtureFragment, row: Int) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The popup shown before this tap is kept so that the wait below accepts only a newly
        // opened one.
        val shown = app.latestPopupWindow
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // a tap a second after the last one
        f.requireView().findViewById<View>(R.id.layoutDate).performClick()
        // The wait succeeds only for a popup that is new, not the previous one, and that holds the
        // requested row.
        assertTrue(TestHost.waitFor { app.latestPopupWindow.let { it != null && it !== shown && it.contentView.findViewById<View>(row) != null } })
        app.latestPopupWindow.contentView.findViewById<View>(row).performClick()
    }

    /**
     * Reads a private field by name through TestHost's reflection helper; the cast to T is
     * unchecked, so a wrong type fails only where the value is used.
     */
    private fun <T> field(f: DashboardFixtureFragment, name: String) = TestHost.field(DashboardFixtureFragment::class.java, name).get(f) as T

    @Test
    fun fixturesTab_weekAndMonthRangesHoldTheirEdgeDays() {
        val f = openFixtures("df2@example.com")
        pick(f, R.id.layoutThisWeek)
        assertTrue(TestHost.waitFor { matches(f).map { it.date / day }.distinct().size == 7 }) // first page: 20 of 21, every day
        // The earliest day on this week's list is the week's first day, kept to check that last
        // week ends the day before.
        val weekStart = matches(f).minOf { it.date / day }
        pick(f, R.id.layoutLastWeek)
        assertTrue(TestHost.waitFor { matches(f).maxOfOrNull { it.date / day } == weekStart - 1 }) // to last week's last day
        pick(f, R.id.layoutLastMonth)
        // fromDateTime must fall on last month's first UTC day, and toDateTime must fall one
        // second short of this month's first day, since the range ends at 23:59:59; e.g. a March
        // range ends at 23:59:59 on the 31st, and one second later is 1 April.
        val month = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1)
        // from 00:00:01 of last month's first day to 23:59:59 of its last day
        assertTrue(TestHost.waitFor { field<Long>(f, "fromDateTime") / day == month.minusMonths(1).toEpochDay() &&
            (field<Long>(f, "toDateTime") + 1000) / day == month.toEpochDay() })
    }

    @Test
    fun fixturesTab_refreshWaitsUntilTheNextKickOff() {
        val f = openFixtures("df3@example.com")
        pick(f, R.id.layoutTomorrow) // three matches, none started
        // The first listed match must fall on tomorrow's UTC day, so its kick-off lies ahead.
        assertTrue(TestHost.waitFor { matches(f).size == 3 && matches(f)[0].date / day == System.currentTimeMillis() / day + 1 })
        // The fragment's private timer is wrapped in its Robolectric shadow to read whether it
        // started and how long it runs.
        val timer = shadowOf(field<CountDownTimer>(f, "refreshFixtureTimer"))
        assertTrue(timer.hasStarted())
        // The one-minute tolerance allows for time passing between the list load and this check.
        assertEquals((matches(f)[0].date - System.currentTimeMillis()).toDouble(), timer.millisInFuture.toDouble(), 60_000.0) // its kick-off
        // at kick-off the list still says NOT_STARTED: the timer waits again (a wait of 0 or less would finish at once, over and over)
        (f.requireView().findViewById<RecyclerView>(R.id.rvFixTure).adapter as FixturesAdapter).getMatchList()[0] =
            Match(home = "Kick-off FC", date = System.currentTimeMillis(), matchStatus = "NOT_STARTED")
        // Ends the timer by hand while the first row's kick-off is now, so the fragment has to
        // schedule a positive wait again.
        timer.invokeFinish()
        // The field is read again, so the check also holds if finishing installed a new timer
        // object.
        assertTrue(shadowOf(field<CountDownTimer>(f, "refreshFixtureTimer")).millisInFuture > 0)
    }

    @Test
    fun bell_showsUnreadAndOpensNotificationCentre() {
        seed("dn1@example.com")
        seed("dn1-friend@example.com")
        // The friend hosts the challenge and then invites this account to it, which the bell is
        // expected to show as unread.
        val challengeId = backend.seedChallenge("dn1-friend@example.com")
        TestHost.call(backend, "dn1-friend@example.com", "POST", "api/challenges/send-invites",
            """{"challengeId":$challengeId,"invitedIds":["${backend.account("dn1@example.com")!!.id}"],"allFriends":false,"excludedFriendIds":[]}""")
        val bell = openDashboard("dn1@example.com").requireView().findViewById<ImageView>(R.id.ivToolbarNotification)
        // The bell's image is compared by the drawable resource id that Robolectric records it was
        // created from.
        assertTrue(TestHost.waitFor { bell.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_notification_unread })
        bell.performClick()
        // Tapping the bell must start the notification screen, checked through the next started
        // intent.
        assertEquals(NotificationActivity::class.java.name, TestHost.nextStarted(main, NotificationActivity::class.java)?.component?.className)
    }
}
