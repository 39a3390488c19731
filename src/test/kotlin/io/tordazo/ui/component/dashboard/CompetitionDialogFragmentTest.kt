/*
 * Drives the main screen under Robolectric to the dashboard's fixtures page, then narrows that
 * page to one competition through the picker dialog. The test waits for today's matches, opens the
 * picker from the competition row, turns off the league in the picker's second row and applies the
 * filter. It then checks the header label and the reduced list of league ids. setUp fetches the
 * backend before the test, and tearDown drops the stored token.
 */
package io.tordazo.ui.component.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.adapter.FixturesAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The competition picker of the fixtures tab; the list then shows only the picked competition's matches. */
@RunWith(RobolectricTestRunner::class)
class CompetitionDialogFragmentTest {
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
    fun pickOneCompetition_fixturesShowOnlyItsMatches() {
        backend.seedUser("fc1@example.com", "secret123", "Fc One FC")
        val main = TestHost.openMainScreen(backend, "fc1@example.com")
        // The tab selection below needs the pager's pages in place, so the test waits for its
        // adapter first.
        assertTrue(TestHost.waitFor { main.findViewById<ViewPager2>(R.id.viewPagerMain).adapter != null })
        main.findViewById<TabLayout>(R.id.bottomTabLayout).getTabAt(0)!!.select()
        // Runs the posted tab-change work so the dashboard fragment is attached before it is
        // looked up; single() fails if there is none or more than one.
        ShadowLooper.idleMainLooper()
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        // Tab 1 of the dashboard header selects the fixtures page, whose view is created later and
        // so is awaited.
        dashboard.requireView().findViewById<TabLayout>(R.id.tabHeaderTitle).getTabAt(1)!!.select()
        assertTrue(TestHost.waitFor { dashboard.dashboardFixturesFragment.view != null })
        val fixtures = dashboard.dashboardFixturesFragment.requireView()
        // A lambda rather than a value, so each wait reads the RecyclerView's current adapter
        // instead of one captured before loading.
        val adapter = { fixtures.findViewById<RecyclerView>(R.id.rvFixTure).adapter as? FixturesAdapter }
        // Only rows with a home team count, and sorting makes the check independent of list order,
        // so leagues listed as 2, 1, 1 still compare equal to [1, 1, 2].
        val leagues = { adapter()?.getMatchList().orEmpty().filter { it.home.isNotEmpty() }.map { it.leagueId }.sorted() }
        assertTrue(TestHost.waitFor { leagues() == listOf(1L, 1L, 2L) }) // today: two Premier Division matches, one First Division
        fixtures.findViewById<View>(R.id.layoutCompetition).performClick()
        // The picker is added with its class name as the fragment tag, which is how it is found
        // here.
        val tag = CompetitionDialogFragment::class.java.name
        assertTrue(TestHost.waitFor { main.supportFragmentManager.findFragmentByTag(tag)?.view != null })
        val picker = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        val rows = picker.findViewById<RecyclerView>(R.id.teamsRecycler)
        // A view holder at position 1 exists only once the picker has bound at least two rows.
        assertTrue(TestHost.waitFor { rows.findViewHolderForAdapterPosition(1) != null }) // GET leagues/basic
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnSelectAll).performClick() // First Division off
        // Applying the filter closes the picker and updates the fixtures page, whose label is read
        // straight after.
        picker.findViewById<View>(R.id.filterButton).performClick()
        assertEquals("Premier Division", fixtures.findViewById<TextView>(R.id.tvCompetition).text.toString())
        // With the second league turned off, only the two league-1 matches remain.
        assertTrue(TestHost.waitFor { leagues() == listOf(1L, 1L) })
        assertTrue(TestHost.served(backend, "GET leagues/basic"))
    }
}
