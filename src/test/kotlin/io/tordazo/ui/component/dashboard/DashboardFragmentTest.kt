package io.tordazo.ui.component.dashboard

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J038, J040, J042, J044, J045: the dashboard tab of the main screen (quests, fixtures, notification bell). */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    private lateinit var backend: BackendStandIn
    private lateinit var main: TordaZoActivity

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
        assertTrue(TestHost.waitFor { TestHost.localStorage().userSettings[id] != null })
        main.findViewById<TabLayout>(R.id.bottomTabLayout).getTabAt(0)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(0, main.findViewById<ViewPager2>(R.id.viewPagerMain).currentItem)
        return main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
    }

    private fun matches(f: DashboardFixtureFragment) =
        (f.view?.findViewById<RecyclerView>(R.id.rvFixTure)?.adapter as? FixturesAdapter)?.getMatchList().orEmpty().filter { it.home.isNotEmpty() }

    private fun seed(email: String) = backend.seedUser(email, "secret123", email.substringBefore("@") + " FC")

    @Test
    fun questsTab_showsActiveQuests() {
        seed("dq1@example.com")
        val quests = openDashboard("dq1@example.com").dashboardQuestsFragment
        assertTrue(TestHost.waitFor { (quests.binding.rvQuest.adapter?.itemCount ?: 0) == 3 })
    }

    @Test
    fun challengeQuest_withoutLineUp_opensLineUpsTab() {
        seed("dq2@example.com")
        val rv = openDashboard("dq2@example.com").dashboardQuestsFragment.binding.rvQuest
        assertTrue(TestHost.waitFor { rv.findViewHolderForAdapterPosition(0) != null })
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(TestHost.waitFor { main.findViewById<ViewPager2>(R.id.viewPagerMain).currentItem == 1 })
    }

    @Test
    fun fixturesTab_showsTodaysMatches() {
        seed("df1@example.com")
        val dashboard = openDashboard("df1@example.com")
        dashboard.requireView().findViewById<TabLayout>(R.id.tabHeaderTitle).getTabAt(1)!!.select()
        assertTrue(TestHost.waitFor { matches(dashboard.dashboardFixturesFragment).size == 3 })
    }

    @Test
    fun bell_showsUnreadAndOpensNotificationCentre() {
        seed("dn1@example.com")
        seed("dn1-friend@example.com")
        val challengeId = backend.seedChallenge("dn1-friend@example.com")
        TestHost.call(backend, "dn1-friend@example.com", "POST", "api/challenges/send-invites",
            """{"challengeId":$challengeId,"invitedIds":["${backend.account("dn1@example.com")!!.id}"],"allFriends":false,"excludedFriendIds":[]}""")
        val bell = openDashboard("dn1@example.com").requireView().findViewById<ImageView>(R.id.ivToolbarNotification)
        assertTrue(TestHost.waitFor { bell.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_notification_unread })
        bell.performClick()
        assertEquals(NotificationActivity::class.java.name, TestHost.nextStarted(main, NotificationActivity::class.java)?.component?.className)
    }
}
