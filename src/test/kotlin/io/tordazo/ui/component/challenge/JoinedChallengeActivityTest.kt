/*
 * Tests that the invitation sent from an open challenge carries its id, currency and sender. The
 * user hosts the challenge, opens its details from the main screen, moves on to
 * JoinedChallengeActivity and taps share. Each later activity is built from the Intent its
 * predecessor started, found with TestHost.nextStarted. The chooser's send intent is then unpacked
 * into an outer link whose "link" query parameter holds the invitation URI.
 */
package io.tordazo.ui.component.challenge

import android.content.Intent
import android.net.Uri
import android.view.View
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Share an invitation link to my open challenge, from its details screen. */
@RunWith(RobolectricTestRunner::class)
class JoinedChallengeActivityTest {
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
    fun shareInvite_sendsTheChallengeLinkAsText() {
        // The returned account's id is expected later as senderId.
        val me = backend.seedUser("js1@example.com", "secret123", "Invite FC")
        // The user hosts this challenge, so it is their own open one.
        val id = backend.seedChallenge("js1@example.com")
        val main = TestHost.openMainScreen(backend, "js1@example.com")
        main.checkChallengeDetail(id) // as a challenge notification opens it
        // Robolectric does not launch started activities, so the details screen is built from the
        // captured Intent.
        val details = Robolectric.buildActivity(ChallengeDetailsActivity::class.java,
            TestHost.nextStarted(main, ChallengeDetailsActivity::class.java)).setup().get()
        val share = details.findViewById<View>(R.id.btnShare)
        assertTrue(TestHost.waitFor { share.visibility == View.VISIBLE })
        share.performClick()
        val joined = Robolectric.buildActivity(JoinedChallengeActivity::class.java,
            TestHost.nextStarted(details, JoinedChallengeActivity::class.java)).setup().get()
        joined.findViewById<View>(R.id.btnShareOutsideTR).performClick()
        var chooser: Intent? = null // passes over the notification permission request the screen makes first
        // Each poll drains the started activities until none remain and keeps the first chooser,
        // so intents like the permission request are skipped.
        assertTrue(TestHost.waitFor { chooser = generateSequence { shadowOf(joined).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null })
        // The chooser wraps the real send intent in EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        val link = Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("links.example", link.host)
        // The invitation URI is nested as a query parameter, and getQueryParameter returns it
        // decoded.
        val invite = Uri.parse(link.getQueryParameter("link"))
        assertEquals("/challenges/invitation/accept", invite.path)
        assertEquals(listOf("$id", "COINS", me.id), listOf("challengeId", "currency", "senderId").map { invite.getQueryParameter(it) })
    }
}
