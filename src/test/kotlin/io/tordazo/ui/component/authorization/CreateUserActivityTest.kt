/*
 * Drives CreateUserActivity for a signed-in user who has no team. The user types a first and last
 * name, picks a country from CountryStateSelectionDialog, and continues to CreateTeamActivity with
 * a TeamDetailInfo extra that carries all three. The country list comes from the backend, so the
 * test waits for it before filtering it through the dialog's SearchView. Continuing without a
 * country must mark the country field and start no team screen.
 */
package io.tordazo.ui.component.authorization

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.data.dto.authorization.TeamDetailInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** First and last name and the country (picked from the server's list) lead to the team screen. */
@RunWith(RobolectricTestRunner::class)
class CreateUserActivityTest {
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
     * The helper seeds and signs in the user and fills both name fields, but leaves the country
     * empty, so each test decides on its own whether to pick one.
     */
    private fun screen(email: String): CreateUserActivity {
        backend.seedUser(email, "secret123")
        TestHost.signIn(backend, email)
        val activity = Robolectric.buildActivity(CreateUserActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etFirstName).setText("Ana")
        activity.findViewById<EditText>(R.id.etLastName).setText("Lopez")
        return activity
    }

    @Test
    fun namesAndCountry_openTeamScreenWithThem() {
        val activity = screen("names@example.com")
        activity.findViewById<View>(R.id.viewCountry).performClick()
        // The dialog is looked up again on every call, because it is added only after the tap and
        // its view appears later.
        val dialog = { activity.supportFragmentManager.findFragmentByTag(CountryStateSelectionDialog::class.java.name) }
        // The list stays empty until the backend's countries arrive, so any row count above 0
        // means the data has loaded.
        assertTrue(TestHost.waitFor { (dialog()?.view?.findViewById<RecyclerView>(R.id.rvState)?.adapter?.itemCount ?: 0) > 0 })
        val view = dialog()!!.requireView()
        // setQuery with submit false filters the list as the user types; "Ireland" has to narrow
        // it to a single row.
        view.findViewById<SearchView>(R.id.searchView).setQuery("Ireland", false)
        val list = view.findViewById<RecyclerView>(R.id.rvState)
        // The filtered row needs a view holder before it can be clicked, and that exists only
        // after the list lays it out again.
        assertTrue(TestHost.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        activity.findViewById<View>(R.id.btnContinue).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so each started intent
        // is read once.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateTeamActivity::class.java.name, next?.component?.className)
        val info = next.getParcelableExtra<TeamDetailInfo>("TEAM_DETAIL_INFO")!!
        // "IE" comes from the picked Ireland row, and the names come from the fields typed in
        // screen().
        assertEquals(listOf("Ana", "Lopez", "IE"), listOf(info.firstName, info.lastName, info.countryCode))
    }

    @Test
    fun noCountry_isAskedFor() {
        val activity = screen("nocountry@example.com")
        activity.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(activity.getString(R.string.app_select_country_placeholder), activity.findViewById<EditText>(R.id.countryEdit).error)
        // generateSequence keeps reading started intents until the queue returns null, so none of
        // the intents started may be for CreateTeamActivity.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == CreateTeamActivity::class.java.name })
    }
}
