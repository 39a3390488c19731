/*
 * Checks what the main screen does after start-up under Robolectric. Most tests do this by
 * watching which calls reach the backend, which records them as method-and-path strings, and what
 * lands in local storage. The helpers seed an account, open the screen and then fire the system's
 * network-available callback. Other tests drive the screen from outside: system broadcasts, a push
 * message handed to the messaging service, links through the welcome screen or a new intent,
 * in-app message actions, and a midnight timer whose private fields are rewritten by reflection.
 * Tests that change backend flags or the default time zone restore them in finally blocks.
 */
package io.tordazo.ui.component.main

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.messaging.RemoteMessage
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.di.RealmModule
import io.tordazo.extensions.displayCurrency
import io.tordazo.persistence.TaskDAO
import io.tordazo.service.notification.FirebasePushNotificationService
import io.tordazo.ui.component.challenge.ChallengeInvitationDetailsActivity
import io.tordazo.ui.component.myteam.FriendlyModeDialog
import io.tordazo.ui.component.myteam.MyTeamFragment
import io.tordazo.ui.component.myteam.NoMatchesTodayDialog
import io.tordazo.ui.component.wallet.WalletActivity
import io.tordazo.ui.component.welcome.WelcomeActivity
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.RestartableTimer
import io.tordazo.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import java.net.URLEncoder
import java.util.TimeZone
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** What the main screen does once it has started. */
@RunWith(RobolectricTestRunner::class)
class TordaZoActivityTest {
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
     * Whether the backend recorded a call, given as method and path, e.g. POST
     * users/me/device-info.
     */
    private fun served(call: String) = TestHost.served(backend, call)

    private fun openMain(email: String): TordaZoActivity {
        backend.seedUser(email, "secret123", "Team FC")
        // The network callback fires only after setup, so the callbacks registered during start-up
        // hear it.
        return TestHost.openMainScreen(backend, email).also { networkUp() }
    }

    /** What the system does when the device's network comes up: the app's registered callbacks hear it. */
    private fun networkUp() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Every callback currently registered with the shadow ConnectivityManager gets onAvailable
        // with a new network object.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    @Test
    fun start_registersDeviceForPush() {
        openMain("push-reg@example.com")
        assertTrue(TestHost.waitFor { served("POST users/me/device-info") })
    }

    @Test
    fun timeZoneChange_sendsDeviceInfoAgainWithTheNewZone() {
        openMain("push-zone@example.com")
        // Read while holding the backend's monitor, as the other reads of backend state in this
        // class are.
        val zone = { synchronized(backend) { backend.account("push-zone@example.com")!!.timezone } }
        assertTrue(TestHost.waitFor { zone() == TimeZone.getDefault().id })
        TestHost.waitFor(5) { false } // the start's own sends settle
        val before = TimeZone.getDefault()
        try {
            // The new zone always differs from the current one: Tokyo, or Lisbon if the default is
            // already Tokyo.
            TimeZone.setDefault(TimeZone.getTimeZone(if (before.id == "Asia/Tokyo") "Europe/Lisbon" else "Asia/Tokyo"))
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED)) // what the system sends
            // The account's stored zone must follow the new default, which takes a fresh
            // device-info send.
            assertTrue(TestHost.waitFor { zone() == TimeZone.getDefault().id })
        } finally {
            // Restored even when the wait fails, so later tests keep the original zone.
            TimeZone.setDefault(before)
        }
    }

    @Test
    fun start_loadsFriendlyModeAndChallengeConfiguration() {
        // With this flag set, the backend answers that friendly mode is on.
        backend.friendly = true
        try {
            openMain("friendly@example.com")
            assertTrue(TestHost.waitFor { TestHost.localStorage().challengeConfig != null })
            // Both the in-memory flag and the stored configuration must report friendly mode.
            assertTrue(DataManager.isFriendlyMode())
            assertEquals(true, TestHost.localStorage().challengeConfig?.isFriendlyMode)
        } finally {
            backend.friendly = false
        }
    }

    @Test
    fun start_resumesPollingOfUnfinishedTask() {
        openMain("tasks@example.com")
        // A DAO built from the test's local storage and the module's Realm configuration, used to
        // plant an unfinished task after start-up.
        val dao = TaskDAO(TestHost.localStorage(), RealmModule().providesRealmConfig(), Dispatchers.IO)
        runBlocking { dao.saveTask(777L, "COINS") }
        // The task counts as resumed once a status call was served and no saved task is left
        // incomplete.
        assertTrue(TestHost.waitFor { served("POST tasks/status") && runBlocking { dao.getAllTaskIdNotCompleted() }.isEmpty() })
    }

    @Test
    fun start_refreshesBalanceInHeader() {
        backend.seedUser("balance@example.com", "secret123", "Rich FC").coins = 4321
        val main = TestHost.openMainScreen(backend, "balance@example.com")
        assertTrue(TestHost.waitFor { DataManager.balanceCards.coins == 4321L })
        // The result is discarded; the call only leaves a second for the header to be redrawn
        // after the balance arrives.
        TestHost.waitFor(1) { false }
        // The header must show the same amount, formatted as the app formats currency.
        assertEquals(4321L.displayCurrency(), main.findViewById<TextView>(R.id.tvCoinsNumber).text.toString())
    }

    @Test
    fun raiseDeclinedPush_bringsRefundedBalanceToHeader() {
        val raiser = backend.seedUser("raiser@example.com", "secret123", "Raise FC")
        backend.seedUser("decliner@example.com", "secret123", "Decline FC")
        val id = backend.seedChallenge("raiser@example.com")
        TestHost.joinChallenge(backend, "decliner@example.com", id)
        // The raiser raises by ONE_HUNDRED, paid from the winning balance, before the screen
        // opens.
        TestHost.call(backend, "raiser@example.com", "POST", "api/challenges/$id/raise?raise=ONE_HUNDRED&useWinningBalance=true")
        val coins = TestHost.openMainScreen(backend, "raiser@example.com").findViewById<TextView>(R.id.tvCoinsNumber)
        // raiser.coins is read on every check, so the header is compared with the backend's
        // current balance.
        assertTrue(TestHost.waitFor { coins.text.toString() == raiser.coins.displayCurrency() })
        TestHost.call(backend, "decliner@example.com", "POST", "api/challenges/$id/raise/decline")
        // The service is built directly and handed a data message with the event and challenge id,
        // as a push would deliver it.
        Robolectric.setupService(FirebasePushNotificationService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("event", "RAISE_DECLINED"); putString("challengeId", "$id") }))
        // After the decline the header must catch up with the raiser's balance again.
        assertTrue(TestHost.waitFor { coins.text.toString() == raiser.coins.displayCurrency() })
    }

    @Test
    fun start_refreshesProfileAndRank() {
        openMain("profile@example.com")
        val id = backend.account("profile@example.com")!!.id
        // Both the profile call for this id and the stored profile's id are required.
        assertTrue(TestHost.waitFor { served("GET users/$id") && TestHost.localStorage().userProfile.userId == id })
        assertTrue(TestHost.localStorage().userRank.isNotEmpty())
    }

    @Test
    fun start_asksForNotificationPermission() {
        val main = openMain("permission@example.com")
        // Robolectric records the last permission request, which must include posting
        // notifications.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun invitationLink_requestsInviteAndOpensChallengesTab() {
        backend.seedUser("sender@example.com", "secret123", "Sender FC")
        val challengeId = backend.seedChallenge("sender@example.com")
        val sender = backend.account("sender@example.com")!!.id
        backend.seedUser("invitee@example.com", "secret123", "Invitee FC")
        // Signing in and clearing the first-launch flag come first, so that the welcome screen's
        // next started intent is the one the main screen is built from.
        TestHost.signIn(backend, "invitee@example.com")
        TestHost.localStorage().firstTimeLaunchApp = false
        val link = "https://app.example/challenges/invitation/accept?challengeId=$challengeId&currency=COINS" +
            "&senderId=$sender&createdDate=${System.currentTimeMillis()}"
        // The invitation URL travels URL-encoded inside the link parameter of the outer link.
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=" + URLEncoder.encode(link, "UTF-8")))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, tap).setup().get()
        Robolectric.buildActivity(TordaZoActivity::class.java, TestHost.nextStarted(welcome)).setup()
        // currentTabPosition is a static on the base activity; 2 is the challenges tab that the
        // invite should open.
        assertTrue(TestHost.waitFor { served("POST challenges/request-invite") && TordaZoBaseActivity.currentTabPosition == 2 })
    }

    @Test
    fun inAppMessageButton_opensWalletOrFixtures() {
        val main = openMain("iam@example.com")
        // An empty anonymous InAppMessage is enough, since only the action URL is given to route
        // the button.
        main.messageClicked(object : InAppMessage() {}, Action("tordazo://wallet"))
        assertEquals(WalletActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        main.messageClicked(object : InAppMessage() {}, Action("tordazo://fixtures"))
        // The fixtures action switches tabs asynchronously, so a second passes before the tab is
        // read.
        TestHost.waitFor(1) { false }
        assertEquals(0, TordaZoBaseActivity.currentTabPosition)
    }

    @Test
    fun networkBack_refreshesAndChecksChallengeResults() {
        openMain("online@example.com")
        // Counts only challenge-results fetches, read under the backend's monitor.
        fun results() = synchronized(backend) { backend.requests.count { it == "GET challenges/challenge-results" } }
        assertTrue(TestHost.waitFor { results() > 0 })
        val before = results()
        // The network comes back a second time after start-up, which must trigger another fetch.
        networkUp()
        assertTrue(TestHost.waitFor { results() > before })
    }

    /** A shared invitation link (host app.example, four parameters) reaching the open main screen opens that challenge. */
    @Test
    fun sharedInvitationLink_onOpenMainScreen_opensTheChallenge() {
        backend.seedUser("host@example.com", "secret123", "Host FC")
        val challengeId = backend.seedChallenge("host@example.com")
        val sender = backend.account("host@example.com")!!.id
        backend.seedUser("guest@example.com", "secret123", "Guest FC")
        TestHost.signIn(backend, "guest@example.com")
        TestHost.localStorage().firstTimeLaunchApp = false
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The main screen is built from the intent the welcome screen started, then receives the
        // link as a new intent.
        val main = Robolectric.buildActivity(TordaZoActivity::class.java, TestHost.nextStarted(welcome)).setup()
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/challenges/invitation/accept?challengeId=$challengeId" +
            "&currency=COINS&senderId=$sender&createdDate=${System.currentTimeMillis()}")))
        val opened = TestHost.nextStarted(main.get())
        assertEquals(ChallengeInvitationDetailsActivity::class.java.name, opened?.component?.className)
        // The opened screen must carry the challenge id from the link.
        assertEquals(challengeId, opened?.getLongExtra("challengeId", 0L))
    }

    /**
     * The overlays are dialogs in MyTeamFragment's child manager; the result is null while that
     * fragment or dialog is absent.
     */
    private fun overlay(main: TordaZoActivity, dialog: Class<*>) = main.supportFragmentManager.fragments
        .filterIsInstance<MyTeamFragment>().singleOrNull()?.childFragmentManager?.findFragmentByTag(dialog.name)

    @Test
    fun friendlyMode_overlayShownOncePerDay() {
        backend.friendly = true
        try {
            TestHost.localStorage().showQuestOverlayDate = System.currentTimeMillis() // today's quests were seen
            val main = openMain("overlay-friendly@example.com")
            assertTrue(TestHost.waitFor { overlay(main, FriendlyModeDialog::class.java) != null })
            // Showing the overlay stores today's day as its date.
            assertEquals(Utils.currentDay, Utils.getDay(TestHost.localStorage().friendlyModeDate))
            (overlay(main, FriendlyModeDialog::class.java) as FriendlyModeDialog).requireView().findViewById<View>(R.id.btnThanks).performClick()
            // After dismissal another check is broadcast; the assertFalse below requires the
            // overlay not to come back on the same day.
            BroadcastManager.sendNotifyToCheckFriendlyMode(main)
            assertFalse(TestHost.waitFor(2) { overlay(main, FriendlyModeDialog::class.java) != null })
        } finally {
            backend.friendly = false
        }
    }

    @Test
    fun noMatchesToday_overlayShownWhenTheNextMatchIsDaysAhead() {
        // The next match is three days away, so there are no matches today.
        backend.upcomingMatchTime = System.currentTimeMillis() + 3 * 86_400_000L
        try {
            TestHost.localStorage().showQuestOverlayDate = System.currentTimeMillis()
            val main = openMain("overlay-nomatch@example.com")
            assertTrue(TestHost.waitFor { overlay(main, NoMatchesTodayDialog::class.java) != null })
            assertTrue(served("GET users/me/upcoming-match-time"))
            // The stored overlay date is today, which limits this overlay to once a day.
            assertEquals(Utils.currentDay, Utils.getDay(TestHost.localStorage().showNextMatchOverlayDate))
        } finally {
            backend.upcomingMatchTime = null
        }
    }

    @Test
    fun noMatchesToday_overlayClosesWhenItsCountdownEnds() {
        backend.upcomingMatchTime = System.currentTimeMillis() + 86_400_000L // tomorrow
        try {
            TestHost.localStorage().showQuestOverlayDate = System.currentTimeMillis()
            val main = openMain("overlay-nomatch-end@example.com")
            assertTrue(TestHost.waitFor { overlay(main, NoMatchesTodayDialog::class.java) != null })
            // Advances the main looper by a full day so the overlay's countdown to the day's end
            // runs out.
            ShadowLooper.idleMainLooper(1, TimeUnit.DAYS) // today, the day before the match, ends
            assertTrue(TestHost.waitFor(5) { overlay(main, NoMatchesTodayDialog::class.java) == null })
        } finally {
            backend.upcomingMatchTime = null
        }
    }

    @Test
    fun midnight_timerReloadsTheDaysData() {
        val main = openMain("midnight@example.com")
        // The private timer and its scheduled future are read by reflection to see when it is due.
        val timer = TestHost.field(TordaZoBaseActivity::class.java, "timerCheckFriendlyModeStatus").get(main) as RestartableTimer
        val future = { TestHost.field(RestartableTimer::class.java, "scheduledFuture").get(timer) as ScheduledFuture<*>? }
        assertTrue(TestHost.waitFor { future() != null })
        assertTrue(future()!!.getDelay(TimeUnit.MILLISECONDS) <= 86_400_000L + 60_000L) // due a minute past the next midnight
        TestHost.waitFor(1) { false } // the start's own calls settle
        val calls = listOf("GET users/me/friendly-mode", "GET users/me/balance-cards", "GET challenges/challenge-results")
        // Counts each of the three calls separately, in list order, so each can be compared with
        // its own earlier count.
        fun counts() = synchronized(backend) { calls.map { c -> backend.requests.count { it == c } } }
        val before = counts()
        TestHost.field(RestartableTimer::class.java, "duration").setLong(timer, 10L) // midnight comes now
        // restart schedules the timer again with the shortened duration.
        timer.restart()
        // Every one of the three calls must have risen above its count from before the restart.
        assertTrue(TestHost.waitFor { counts().zip(before).all { (n, b) -> n > b } })
    }
}
