/*
 * Feeds push messages straight into FirebasePushNotificationService.onMessageReceived and reads
 * the results from Robolectric's shadow of the NotificationManager. The tests check three things:
 * the notification's title, its expanded body, and whether a QUEST_COMPLETED push is shown at all
 * depending on whether a screen is open. A tap is replayed by handing the notification's content
 * intent to NotificationClickReceiver and reading the activity that the open main screen then
 * starts. setUp starts a backend for each test, and tearDown makes TestHost forget the signed-in
 * token.
 */
package io.tordazo.service.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.profile.UserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push is shown as a notification (a completed quest only in the background), and tapping it routes the open main screen. */
@RunWith(RobolectricTestRunner::class)
class FirebasePushNotificationServiceTest {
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
    fun friendPush_showsNotificationWhoseTapOpensTheFriendsProfile() {
        backend.seedUser("pushed@example.com", "secret123", "Team FC")
        // The main screen is opened before the push arrives, because the tap is expected to route
        // through it and nextStarted reads what it starts.
        val main = TestHost.openMainScreen(backend, "pushed@example.com")
        val friend = backend.seedUser("friend-push@example.com", "secret123", "Friend FC").id
        // The RemoteMessage is built from a Bundle. "event" and "userId" are data keys, and the
        // gcm.notification.* keys supply the title and body that the notification shows.
        val message = RemoteMessage(Bundle().apply {
            putString("event", "FRIEND")
            putString("userId", friend)
            putString("gcm.notification.title", "New friend")
            putString("gcm.notification.body", "Friend FC added you")
        })
        // setupService creates the service, and the message is delivered by calling
        // onMessageReceived directly instead of going through a messaging connection.
        Robolectric.setupService(FirebasePushNotificationService::class.java).onMessageReceived(message)

        val app = RuntimeEnvironment.getApplication()
        // single() fails on zero notifications and also on more than one, so the push must produce
        // exactly one.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("New friend", shadowOf(shown).contentTitle.toString())
        // The tap is simulated by running the receiver itself on the intent saved inside the
        // notification's PendingIntent, so that intent has to carry what the receiver needs to
        // route, such as the userId.
        NotificationClickReceiver().onReceive(app, shadowOf(shown.contentIntent).savedIntent)
        val opened = TestHost.nextStarted(main)
        assertEquals(UserProfileActivity::class.java.name, opened?.component?.className)
        // The friend's id from the push's userId key must reach UserProfileActivity unchanged as
        // its "userId" extra.
        assertEquals(friend, opened?.getStringExtra("userId"))
    }

    @Test
    fun push_expandedNotificationShowsTheBody() {
        val message = RemoteMessage(Bundle().apply {
            putString("event", "FRIEND")
            putString("gcm.notification.title", "New friend")
            putString("gcm.notification.body", "Friend FC added you")
        })
        Robolectric.setupService(FirebasePushNotificationService::class.java).onMessageReceived(message)

        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // EXTRA_BIG_TEXT is where the expanded, big-text form of a notification keeps its text, so
        // the body must be placed there and not only in the collapsed line.
        assertEquals("Friend FC added you", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString())
    }

    @Test
    fun questPush_showsNotificationOnlyWhileTheAppIsInTheBackground() {
        backend.seedUser("quest-push@example.com", "secret123", "Quest FC")
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val quest = RemoteMessage(Bundle().apply {
            putString("event", "QUEST_COMPLETED")
            putString("gcm.notification.title", "Quest completed")
        })
        // With no activity open the app counts as in the background, so the quest push is shown
        // and the count becomes 1.
        Robolectric.setupService(FirebasePushNotificationService::class.java).onMessageReceived(quest) // no screen open
        assertEquals(1, notifications.size())
        // Opening the main screen puts the app in the foreground. The second identical push must
        // then add nothing, so the count stays at 1.
        TestHost.openMainScreen(backend, "quest-push@example.com")
        Robolectric.setupService(FirebasePushNotificationService::class.java).onMessageReceived(quest)
        assertEquals(1, notifications.size())
    }
}
