/*
 * Tests the dialog that summarises challenges which finished before the main screen opened. Each
 * test seeds a host and a player on the backend from TestHost.start, joins and finishes challenges
 * for the player, then opens the main screen as that player. The dialog fragment is found by its
 * class-name tag. Every check that waits on the screen's own work is wrapped in TestHost.waitFor
 * and asserted true, so a condition that never holds fails the test.
 */
package io.tordazo.ui.component.challenge

import android.view.View
import android.widget.Button
import android.widget.TextView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.utils.model.Currency
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Challenges that finished show their results when the main screen opens; "full result" leads to the joined challenges. */
@RunWith(RobolectricTestRunner::class)
class ChallengeResultDialogTest {
    /**
     * Assigned by setUp before every test; being lateinit, reading it earlier throws.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        // Runs after every test, even one that fails.
        TestHost.forgetToken()
    }

    @Test
    fun finishedChallenge_showsResultOnStart_revealsAndOpensJoinedChallenges() {
        backend.seedUser("cres1@example.com", "secret123", "Cres One FC")
        backend.seedUser("cres1-host@example.com", "secret123", "Cres Host FC")
        repeat(2) { // two challenges finish before the app opens
            val id = backend.seedChallenge("cres1-host@example.com")
            TestHost.joinChallenge(backend, "cres1@example.com", id)
            // Passes the player's own account id, and the assertions below expect a gain for that
            // player.
            backend.finishChallenge(id, backend.account("cres1@example.com")!!.id)
        }
        val main = TestHost.openMainScreen(backend, "cres1@example.com")
        val fm = main.supportFragmentManager
        // Waits for the fragment's view, not only the fragment, because the lookups below need
        // inflated views.
        assertTrue(TestHost.waitFor { fm.findFragmentByTag(ChallengeResultDialog::class.java.name)?.view != null })
        val dialog = fm.findFragmentByTag(ChallengeResultDialog::class.java.name)!!.requireView()
        val reveal = dialog.findViewById<View>(R.id.btnRevealResult)
        assertTrue(TestHost.waitFor { reveal.visibility == View.VISIBLE }) // after the calculating stage
        // Checked before the reveal click, so the seen report must follow from the dialog showing,
        // not from revealing it.
        assertTrue(TestHost.waitFor { TestHost.served(backend, "POST challenges/challenge-results/seen") })
        reveal.performClick()
        // Two, one for each pass of the repeat above.
        assertEquals("2", dialog.findViewById<TextView>(R.id.tvTotalChallengeFinished).text.toString())
        assertEquals("+", dialog.findViewById<TextView>(R.id.tvResultPlus).text.toString()) // won both pots (200, no fee on coins) less the entry fees
        assertEquals("${Currency.COINS.symbol} 200", dialog.findViewById<TextView>(R.id.tvResultValue).text.toString())
        val full = dialog.findViewById<Button>(R.id.btnFullResult)
        // The label asserted here names the quests button rather than a plain results label.
        assertEquals(main.getString(R.string.app_challenge_results_view_quests_button_title), full.text.toString()) // the join quest is unseen
        full.performClick()
        // currentTabPosition is read from the class, so it is not tied to this activity instance;
        // tab 2 is where the joined challenges show.
        assertTrue(TestHost.waitFor { TordaZoBaseActivity.currentTabPosition == 2 })
    }

    @Test
    fun resultShowing_screenRecreated_keepsResultAndItsButtons() {
        backend.seedUser("cres2@example.com", "secret123", "Cres Two FC")
        backend.seedUser("cres2-host@example.com", "secret123", "Cres Host Two FC")
        val id = backend.seedChallenge("cres2-host@example.com")
        TestHost.joinChallenge(backend, "cres2@example.com", id)
        backend.finishChallenge(id, backend.account("cres2@example.com")!!.id)
        val screen = TestHost.openMainScreen(backend, "cres2@example.com")
        val tag = ChallengeResultDialog::class.java.name
        assertTrue(TestHost.waitFor { screen.supportFragmentManager.findFragmentByTag(tag)?.view != null })
        // Takes the fragment manager of the activity that recreate returns, so the lookups below
        // search the new screen rather than the destroyed one.
        val fm = TestHost.recreate(screen).supportFragmentManager // e.g. a rotation while the result shows
        // The dialog must come back on the new screen without being opened again.
        assertTrue(TestHost.waitFor { fm.findFragmentByTag(tag)?.view != null })
        val dialog = fm.findFragmentByTag(tag)!!.requireView()
        val reveal = dialog.findViewById<View>(R.id.btnRevealResult)
        assertTrue(TestHost.waitFor { reveal.visibility == View.VISIBLE })
        reveal.performClick()
        // One, since only a single challenge was finished.
        assertEquals("1", dialog.findViewById<TextView>(R.id.tvTotalChallengeFinished).text.toString())
        dialog.findViewById<Button>(R.id.btnFullResult).performClick() // reaches the recreated screen
        // A null tag lookup means the dialog was dismissed from the recreated screen's manager.
        assertTrue(TestHost.waitFor { TordaZoBaseActivity.currentTabPosition == 2 && fm.findFragmentByTag(tag) == null })
    }
}
