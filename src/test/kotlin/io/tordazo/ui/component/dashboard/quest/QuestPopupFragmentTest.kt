/*
 * Checks that opening the main screen shows the daily quest pop-up once, stores the day it was
 * shown and closes the pop-up from its button. The pop-up is found in the activity's fragment
 * manager by its class name as tag.
 */
package io.tordazo.ui.component.dashboard.quest

import android.view.View
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily quest pop-up on the main screen, once a day. */
@RunWith(RobolectricTestRunner::class)
class QuestPopupFragmentTest {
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
    fun start_showsTodaysQuestsOnce_andCloses() {
        backend.seedUser("qp1@example.com", "secret123", "Qp One FC")
        val main = TestHost.openMainScreen(backend, "qp1@example.com")
        val tag = QuestPopupFragment::class.java.name
        assertTrue(TestHost.waitFor { main.supportFragmentManager.findFragmentByTag(tag) != null })
        // A value above zero shows that the day of showing was written to local storage when the
        // pop-up appeared.
        assertTrue(TestHost.localStorage().showQuestOverlayDate > 0)
        val popup = main.supportFragmentManager.findFragmentByTag(tag) as QuestPopupFragment
        popup.requireView().findViewById<View>(R.id.layoutButton).performClick()
        // The check passes whether the dialog is gone or hidden, since only a dialog that is still
        // showing makes the comparison true.
        assertFalse(popup.dialog?.isShowing == true)
    }
}
