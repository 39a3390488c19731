/*
 * Covers the dialog that reports a finished quest when the main screen opens. In both tests a
 * second account hosts a challenge and the first joins it before the app starts, so the quest
 * result is waiting on the backend. The first test checks the quest name and that the result is
 * marked seen and cleared from the account, then steps through continue and reveal. The second
 * closes the dialog with its my-quests button and destroys the activity while the circle animation
 * runs.
 */
package io.tordazo.ui.component.dashboard.quest

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A quest finished (here: joining a challenge on another device) shows its rewards when the main screen opens. */
@RunWith(RobolectricTestRunner::class)
class QuestResultDialogTest {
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
    fun questCompleted_showsRewardsOnStart_revealsAndMarksSeen() {
        backend.seedUser("qr1@example.com", "secret123", "Qr One FC")
        backend.seedUser("qr1-host@example.com", "secret123", "Qr Host FC")
        val id = backend.seedChallenge("qr1-host@example.com")
        TestHost.joinChallenge(backend, "qr1@example.com", id) // completes the "Join a challenge" quest
        val fm = TestHost.openMainScreen(backend, "qr1@example.com").supportFragmentManager
        // The dialog's view exists only after the fragment is added and created, so the wait is on
        // the view rather than the fragment.
        assertTrue(TestHost.waitFor { fm.findFragmentByTag(QuestResultDialog::class.java.name)?.view != null })
        val dialog = fm.findFragmentByTag(QuestResultDialog::class.java.name)!!.requireView()
        assertEquals("Join a challenge", dialog.findViewById<TextView>(R.id.tvQuestName).text.toString())
        // The seen call is awaited before the account is checked, because the account's stored
        // result is cleared only after it.
        assertTrue(TestHost.waitFor { TestHost.served(backend, "POST quests/seen") })
        assertNull(backend.account("qr1@example.com")!!.questResult)
        dialog.findViewById<View>(R.id.btnContinue).performClick()
        // Continue moves the dialog to the rewards step, where the list holds one reward.
        assertEquals(1, dialog.findViewById<RecyclerView>(R.id.rvWhatYouCanWin).adapter?.itemCount) // the 200 coins
        assertEquals("Reveal rewards", dialog.findViewById<TextView>(R.id.btnRevealResult).text.toString()) // the button the user presses next has its word
        dialog.findViewById<View>(R.id.btnRevealResult).performClick()
        // Revealing shows the result layout.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layoutResult).visibility)
    }

    @Test
    fun closedWithMyQuests_screenDestroyed_appStaysUp() {
        backend.seedUser("qr2@example.com", "secret123", "Qr Two FC")
        backend.seedUser("qr2-host@example.com", "secret123", "Qr Host2 FC")
        TestHost.joinChallenge(backend, "qr2@example.com", backend.seedChallenge("qr2-host@example.com"))
        val main = TestHost.openMainScreen(backend, "qr2@example.com")
        assertTrue(TestHost.waitFor { main.supportFragmentManager.findFragmentByTag(QuestResultDialog::class.java.name)?.view != null })
        val dialog = main.supportFragmentManager.findFragmentByTag(QuestResultDialog::class.java.name)!!.requireView()
        // Waits until the pulse has started, so the screen is destroyed while the animation runs.
        assertTrue(TestHost.waitFor { dialog.findViewById<View>(R.id.ivCircleQuest).scaleX > 1f }) // the circle pulses
        dialog.findViewById<View>(R.id.btnMyQuest).performClick()
        // Drives the activity through pause, stop and destroy by hand, straight after the dialog
        // is closed.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main); callActivityOnDestroy(main) }
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS) // the app stays up: the circle's pulse ends with the dialog's view
    }
}
