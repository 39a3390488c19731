package io.tordazo.persistence

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.executeTransactionAwait
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.ChallengeCreationInfo
import io.tordazo.data.dto.challenge.CommonChallenge
import io.tordazo.data.dto.dashboard.Challenge
import io.tordazo.data.dto.realm.TaskItem
import io.tordazo.data.dto.realm.TaskObject
import io.tordazo.data.dto.realm.TaskTypePersist
import io.tordazo.mapper.TaskMapper
import io.tordazo.network.model.dashboard.ChallengeInfo
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps per-user task records in Realm, stamped with the creation time in milliseconds. Queries
 * filter on the current user's id from localStorage. Each method opens its own Realm instance from
 * config and closes it once the transaction has finished.
 */
class TaskDAO @Inject constructor(
    val localStorage: LocalStorage,
    private val config: RealmConfiguration,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Two minutes in milliseconds (2 * 60 * 1000 = 120000). This is the window used by
     * getAllTaskIdNotCompleted, hasReservingBalance and clearExpiredObjects. Each compares
     * createdTime against Date().time minus this value.
     */
    private val timeLimit = 2 * 60 * 1000

    /**
     * Records a purchase task under the literal type "buyCard", which is the value
     * hasPendingBuyCard later counts. No challenge or lineup fields are set.
     */
    suspend fun saveTask(taskId: Long, currency: String) {
        val task = TaskObject().apply {
            this.taskId = taskId
            userId = localStorage.user.id
            taskType = "buyCard"
            createdTime = Date().time
            this.currency = currency
        }
        val realm = Realm.getInstance(config)
        // The awaited transaction runs on the injected dispatcher. The instance is closed only
        // after it returns, so the write is committed before close.
        realm.executeTransactionAwait(dispatcher) {
            it.insertOrUpdate(task)
        }
        realm.close()
    }

    /**
     * Stores lineup hash and order from the creation info but no challengeId, so hasRaising never
     * matches tasks saved here.
     */
    suspend fun saveTask(
        challengeInfo: ChallengeCreationInfo,
        taskType: TaskTypePersist,
        taskId: Long
    ) {
        val task = TaskObject().apply {
            this.taskId = taskId
            userId = localStorage.user.id
            this.lineupHash = challengeInfo.uniqueHash
            this.lineupOrder = challengeInfo.uniqueOrder
            this.taskType = taskType.name
            createdTime = Date().time
            currency = challengeInfo.currency.name
        }
        val realm = Realm.getInstance(config)
        realm.executeTransactionAwait(dispatcher) {
            it.insertOrUpdate(task)
        }
        realm.close()
    }

    suspend fun saveTask(
        challenge: Challenge,
        uniqueHash: Long,
        uniqueOrder: Long,
        taskType: TaskTypePersist,
        taskId: Long
    ) {
        // Fills every challenge-related field, including challengeId, so this task can be found by
        // hasRaising and by hasPendingChallenge.
        val task = TaskObject().apply {
            this.taskId = taskId
            challengeId = challenge.id
            userId = localStorage.user.id
            this.lineupHash = uniqueHash
            this.lineupOrder = uniqueOrder
            this.taskType = taskType.name
            this.challengeType = challenge.challengeType.name
            this.payoutMethod = challenge.betPayMethod.name
            stake = challenge.myBet
            createdTime = Date().time
            currency = challenge.currency.name
        }
        val realm = Realm.getInstance(config)
        realm.executeTransactionAwait(dispatcher) {
            it.insertOrUpdate(task)
        }
        realm.close()
    }

    suspend fun saveTask(
        challenge: ChallengeInfo,
        uniqueHash: Long,
        uniqueOrder: Long,
        taskType: TaskTypePersist,
        taskId: Long
    ) {
        // challengeType is fixed to "GROUP" here instead of coming from the argument. The stake
        // goes through toInt, which drops any fraction, for example 12.7 becomes 12.
        val task = TaskObject().apply {
            this.taskId = taskId
            challengeId = challenge.id
            userId = localStorage.user.id
            this.lineupHash = uniqueHash
            this.lineupOrder = uniqueOrder
            this.taskType = taskType.name
            this.challengeType = "GROUP"
            this.payoutMethod = challenge.payMethod.name
            stake = challenge.stake.toInt()
            createdTime = Date().time
            currency = challenge.currency.name
        }
        val realm = Realm.getInstance(config)
        realm.executeTransactionAwait(dispatcher) {
            it.insertOrUpdate(task)
        }
        realm.close()
    }

    /**
     * Writes all challenges in a single transaction, so they are committed together.
     */
    suspend fun saveTasks(
        challenges: List<CommonChallenge>,
        uniqueHash: Long,
        uniqueOrder: Long,
        taskType: TaskTypePersist,
        taskId: List<Long>
    ) {
        val realm = Realm.getInstance(config)
        realm.executeTransactionAwait(dispatcher) {
            challenges.forEach { challenge ->
                val i = if (taskId.size==challenges.size) challenges.indexOf(challenge) else 0
                val task = TaskObject().apply {
                    this.taskId = taskId[i]
                    userId = localStorage.user.id
                    this.lineupHash = uniqueHash
                    this.lineupOrder = uniqueOrder
                    this.taskType = taskType.name
                    createdTime = Date().time
                    currency = challenge.currency.name
                }
                it.insertOrUpdate(task)
            }
        }
        realm.close()
    }

    /**
     * Returns ids of the current user's tasks created within the last two minutes. With now =
     * 1000000 the cutoff is 880000, so a task created at 900000 is returned and one at 870000 is
     * not.
     */
    suspend fun getAllTaskIdNotCompleted(): List<Long> {
        val realm = Realm.getInstance(config)
        val taskIds: MutableList<Long> = mutableListOf()
        realm.executeTransactionAwait(dispatcher) {
            it.where(TaskObject::class.java)
                .equalTo("userId", localStorage.user.id)
                .and()
                .greaterThan("createdTime", Date().time - timeLimit)
                .findAll()
                .forEach { task ->
                    taskIds.add(task.taskId)
                }
        }
        realm.close()
        return taskIds
    }

    /**
     * Each record is mapped to a TaskItem while the Realm is still open. Managed objects cannot be
     * read after close, but the mapped list can.
     */
    suspend fun getAllSavedTask(): List<TaskItem> {
        val realm = Realm.getInstance(config)
        val task = mutableListOf<TaskItem>()
        realm.executeTransactionAwait(dispatcher) {
            it.where(TaskObject::class.java)
                .equalTo("userId", localStorage.user.id)
                .findAll()
                .forEach {
                    task.add(TaskMapper.map(it))
                }
        }
        realm.close()
        return task
    }

    /**
     * Matches the stored taskType against the literal "accepting", while the saveTask overloads
     * store taskType.name.
     */
    suspend fun getAllAcceptingChallenge(): List<TaskItem> {
        val realm = Realm.getInstance(config)
        val task = mutableListOf<TaskItem>()
        realm.executeTransactionAwait(dispatcher) {
            it.where(TaskObject::class.java)
                .equalTo("userId", localStorage.user.id)
                .and()
                .equalTo("taskType", "accepting")
                .findAll()
                .forEach {
                    task.add(TaskMapper.map(it))
                }
        }
        realm.close()
        return task
    }

    /**
     * True when any of the user's tasks has both the same lineupHash and lineupOrder. There is no
     * age filter, so old entries count until clearExpiredObjects removes them.
     */
    suspend fun hasPendingChallenge(
        uniqueHash: Long,
        uniqueOrder: Long
    ): Boolean {
        val realm = Realm.getInstance(config)
        var b = false
        realm.executeTransactionAwait(dispatcher) {
            val size = it.where(TaskObject::class.java)
                .equalTo("userId", localStorage.user.id)
                .and()
                .equalTo("lineupHash", uniqueHash)
                .and()
                .equalTo("lineupOrder", uniqueOrder)
                .count()
            b = size > 0
        }
        realm.close()
        return b
    }

    /**
     * Only the overloads taking a Challenge or ChallengeInfo set challengeId, so only tasks saved
     * through them can match here.
     */
    suspend fun hasRaising(challengeId: Long, taskType: TaskTypePersist): Boolean {
        val realm = Realm.getInstance(config)
        var b = false
        realm.executeTransactionAwait(dispatcher) {
            val size =
                it.where(TaskObject::class.java)
                    .equalTo("userId", localStorage.user.id)
                    .and()
                    .equalTo("challengeId", challengeId)
                    .and()
                    .equalTo("taskType", taskType.name)
                    .count()
            b = size > 0
        }
        realm.close()
        return b
    }

    /**
     * Counts "buyCard" tasks from the first saveTask overload, whatever their age.
     */
    suspend fun hasPendingBuyCard(): Boolean {
        val realm = Realm.getInstance(config)
        var b = false
        realm.executeTransactionAwait(dispatcher) {
            val size = it.where(TaskObject::class.java)
                .equalTo("userId", localStorage.user.id)
                .and()
                .equalTo("taskType", "buyCard")
                .count()
            b = size > 0
        }
        realm.close()
        return b
    }

    /**
     * This is a callback version of the recent-task check. executeTransactionAsync runs the count
     * on a background thread. The success block then closes the Realm and delivers the result. No
     * error block is passed, so the callback is not invoked if the transaction fails.
     */
    fun hasReservingBalance(callback: ((Boolean) -> Unit) = {}) {
        val realm = Realm.getInstance(config)
        var b = false
        realm.executeTransactionAsync({
            val size = it.where(TaskObject::class.java)
                .equalTo("userId", localStorage.user.id)
                .and()
                .greaterThan("createdTime", Date().time - timeLimit)
                .count()
            b = size > 0
        }, {
            realm.close()
            callback(b)
        })
    }

    /**
     * Deletes by taskId alone, without a userId filter. Ids with no stored task match nothing and
     * are skipped. The callback runs only after a successful commit.
     */
    fun clearObject(taskIds: List<Long>, callback: (() -> Unit) = {}) {
        val realm = Realm.getInstance(config)
        realm.executeTransactionAsync({ realmInstance ->
            taskIds.forEach {
                realmInstance.where(TaskObject::class.java)
                    .equalTo("taskId", it)
                    .findAll()  //non-closable
                    .deleteAllFromRealm()
            }
        }, {
            realm.close()
            callback()
        })
    }

    /**
     * Removes the user's tasks older than two minutes. A task created exactly at the cutoff is
     * neither deleted here (lessThan) nor treated as recent elsewhere (greaterThan).
     */
    suspend fun clearExpiredObjects() {
        val realm = Realm.getInstance(config)
        realm.executeTransactionAwait(dispatcher) {
            val c = it.where(TaskObject::class.java)
                .equalTo("userId", localStorage.user.id)
                .and()
                .lessThan("createdTime", Date().time - timeLimit)
                .findAll()  //non-closable
            c.deleteAllFromRealm()
        }
        realm.close()
    }
}
