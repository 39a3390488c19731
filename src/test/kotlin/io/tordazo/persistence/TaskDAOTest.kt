/*
 * Writes a buyCard task stamped three minutes back for the user set in local storage and checks
 * how TaskDAO treats it. hasPendingBuyCard still sees it, getAllTaskIdNotCompleted leaves it out,
 * and clearExpiredObjects removes it.
 */
package io.tordazo.persistence

import io.realm.Realm
import io.tordazo.TestHost
import io.tordazo.data.dto.realm.TaskObject
import io.tordazo.di.RealmModule
import io.tordazo.network.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 2-minute rule of the pending-task store (Realm stand-in) that the start-up poll rests on. */
@RunWith(RobolectricTestRunner::class)
class TaskDAOTest {
    @After
    fun tearDown() {
        // Clears the default shared preferences, where the test stored its user, so later tests
        // start without it.
        TestHost.forgetToken()
    }

    @Test
    fun taskOlderThanTwoMinutes_isNotPolledAndIsClearedAtStart() = runBlocking {
        val localStorage = TestHost.localStorage().apply { user = User(id = "expired-task-user") }
        val config = RealmModule().providesRealmConfig()
        val dao = TaskDAO(localStorage, config, Dispatchers.IO)
        Realm.getInstance(config).executeTransaction { // a card purchase left from a run three minutes ago
            // 180_000 ms is three minutes, which is past the two-minute limit, and the user id
            // equals the one set above.
            it.insertOrUpdate(TaskObject(900_001, "expired-task-user", "buyCard", System.currentTimeMillis() - 180_000))
        }
        assertTrue(dao.hasPendingBuyCard())
        assertEquals(emptyList<Long>(), dao.getAllTaskIdNotCompleted())
        dao.clearExpiredObjects()
        assertFalse(dao.hasPendingBuyCard())
    }
}
