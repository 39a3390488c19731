/*
 * Drives the notification centre against the backend from TestHost.start. The test seeds three
 * accounts and gives the signed-in user two notifications: the rival's acceptance of my challenge,
 * then the friend's invitation. It then opens NotificationActivity and checks the order and titles
 * of the rows, that the server marks every notification SEEN, and that tapping the invitation
 * starts the invitation details screen carrying that challenge's id. Teardown calls forgetToken so
 * no session carries into the next test.
 */
package io.tordazo.ui.component.notification

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.challenge.ChallengeInvitationDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notification centre lists the user's notifications, marks them seen and opens a row's challenge. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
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
    fun invitation_isListedMarkedSeenAndOpensTheChallenge() {
        backend.seedUser("nc1@example.com", "secret123", "Nc One FC")
        backend.seedUser("nc1-friend@example.com", "secret123", "Nc Friend FC")
        backend.seedUser("nc1-rival@example.com", "secret123", "Nc Rival FC")
        TestHost.joinChallenge(backend, "nc1-rival@example.com", backend.seedChallenge("nc1@example.com")) // a rival joins my challenge
        // The friend's challenge is the one whose invitation is opened at the end; its id is kept
        // to compare with the started intent's extra.
        val challengeId = backend.seedChallenge("nc1-friend@example.com")
        // Sent as the friend, with my account id as the only invitee, allFriends false and no
        // exclusions, so the invitation targets only me.
        TestHost.call(backend, "nc1-friend@example.com", "POST", "api/challenges/send-invites",
            """{"challengeId":$challengeId,"invitedIds":["${backend.account("nc1@example.com")!!.id}"],"allFriends":false,"excludedFriendIds":[]}""")
        // main is kept because the details screen's start is later looked up through it.
        val main = TestHost.openMainScreen(backend, "nc1@example.com")
        val centre = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val rows = centre.findViewById<RecyclerView>(R.id.notificationRecycler)
        // A view holder at position 1 means at least two rows are bound, so the count check below
        // does not run before the list has loaded.
        assertTrue(TestHost.waitFor { rows.findViewHolderForAdapterPosition(1) != null })
        assertEquals(2, rows.adapter!!.itemCount)
        val title = { row: Int -> rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString() }
        // The later event is on top: the invitation, sent after the rival joined, is row 0 and the
        // acceptance is row 1.
        assertEquals("Nc Friend FC invited you to a challenge.", title(0))
        assertEquals("Nc Rival FC accepted your challenge.", title(1))
        // Opening the centre should mark every notification seen on the server. The account is
        // read under the backend's lock because the app's requests change it while the test polls.
        assertTrue(TestHost.waitFor { synchronized(backend) { backend.account("nc1@example.com")!!.notifications.all { it["displayState"] == "SEEN" } } })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = TestHost.nextStarted(main, ChallengeInvitationDetailsActivity::class.java)
        assertEquals(ChallengeInvitationDetailsActivity::class.java.name, next?.component?.className)
        // getLongExtra returns 0 when the extra is missing, so this also fails if the id was not
        // passed as a long named challengeId.
        assertEquals(challengeId, next?.getLongExtra("challengeId", 0))
    }
}
