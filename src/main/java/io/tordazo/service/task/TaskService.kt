/*
 * Polls a task API until server-side tasks settle, then broadcasts the outcome to the current top
 * activity. Each public method builds the API through the service generator and sends the stored
 * authorization through NetworkUtils.processCall. On a typed response it either finishes, or waits
 * and calls itself with retryCount plus one. Any other response is treated as a NetworkError and
 * returned as a DataError. Three private step tables map retryCount to a delay, so later polls are
 * spaced further apart, and the class sets no cap on the number of polls.
 */
package io.tordazo.service.task

import io.tordazo.TordaZoApplication
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.task.ChallengeTaskResponse
import io.tordazo.network.model.task.PremiumTaskResponse
import io.tordazo.network.model.task.TaskStatus
import io.tordazo.network.model.task.TaskStatusWrapper
import io.tordazo.network.model.task.TaskStatuses
import io.tordazo.service.api.TaskApi
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Holds only injected collaborators and no mutable state of its own; the subscription path writes
 * to the shared DataManager flags instead.
 */
class TaskService @Inject constructor(
    private val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
    ) : TaskServiceDataSource {

    /**
     * taskIds is the subset still being polled, while allTaskIds passes unchanged through every
     * recursion so the final broadcast names the whole batch. Example: polling [1,2,3] with
     * {1:SUCCESS, 2:IN_PROGRESS, 3:IN_PROGRESS} recurses with taskIds [2,3]; if 3 later reports
     * FAIL, the broadcast carries [1,2,3] with success false.
     */
    override suspend fun checkTaskStatus(
        taskIds:List<Long>,
        allTaskIds:List<Long>,
        taskType: ProcessingTaskType,
        retryCount: Int,
        data: Any?
    ): Result<Boolean> {
        val service = serviceGenerator.createService(TaskApi::class.java)
        val response = NetworkUtils.processCall(
            responseCall = {
                service.checkTaskStatus(
                    KeyStoreManager.getAuthorization(localStorage),
                    TaskStatusWrapper(
                        taskIds = taskIds,
                    )
                )
            },
            networkConnectivity = networkConnectivity
        )
        when (response) {
            is TaskStatuses -> {
                // Tasks that have failed
                val failedTasks = response.taskStatuses.filterValues { it == "FAIL" }.keys


                // Continue polling only for "IN_PROGRESS" tasks
                val inProgressTasks = response.taskStatuses.filterValues { it != "SUCCESS"}.keys.toList()

                // Without a top activity, polling stops and reports Success(true) with no
                // broadcast, so no receiver hears the outcome.
                val activity = TordaZoApplication.instance?.topActivity ?: return Result.Success(true)

                // One FAIL ends polling for the whole batch even while others still run. This
                // check must come before the empty check, because inProgressTasks keeps every
                // non-SUCCESS status, FAIL included.
                if (failedTasks.isNotEmpty()){
                    BroadcastManager.sendNotifyTaskPollComplete(activity,allTaskIds, taskType, false, null, data = data)
                    return Result.Success(true)
                }

                // If there are no more IN_PROGRESS tasks, we can stop polling
                if (inProgressTasks.isEmpty()) {
                    BroadcastManager.sendNotifyTaskPollComplete(activity,allTaskIds, taskType, true, null, data = data)
                    return Result.Success(true)
                }

                // deposit and buyCard use the short wallet table, so retryCount 0 waits 100 ms and
                // 3 or more waits 1000 ms; every other type follows retryDelayTime.
                val delayTime = when (taskType) {
                    ProcessingTaskType.deposit, ProcessingTaskType.buyCard -> {
                        retryDelayTimeForWallet(retryCount)
                    }
                    else -> {
                        retryDelayTime(retryCount)
                    }
                }
                // Wait before next poll
                delay(delayTime)

                // Recursive call for the next polling iteration
                val nextResult = checkTaskStatus(
                    taskIds = inProgressTasks,
                    allTaskIds = allTaskIds,
                    taskType = taskType,
                    retryCount = retryCount + 1,
                    data = data
                )

                // The nested poll's result is returned, so a DataError from a later poll reaches
                // the caller.
                return nextResult
            }
            else -> {
                // Relies on processCall yielding either the expected model or a NetworkError,
                // since any other type is cast here.
                return Result.DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * Example: retryCount 3 gives 500 ms, 10 gives 1000 ms, 25 gives 5000 ms, and 31 or more gives
     * 10000 ms.
     */
    private fun retryDelayTime(retryCount: Int): Long {
        val delayTime = when (retryCount) {
            in 0..5 -> 500L
            in 6..20 -> 1000L
            in 21..30 -> 5000L
            else -> 10000L
        }
        return delayTime
    }

    private fun retryDelayTimeForWallet(retryCount: Int): Long {
        val delayTime = when (retryCount) {
            0 -> 100L
            1 -> 200L
            2 -> 500L
            else -> 1000L
        }
        return delayTime
    }

    /**
     * Callers pass retryCount + 1, so a poll made with retryCount 3 reads index 4 and waits 500 ms
     * before the next request.
     */
    private fun challengeRetryDelayTime(retryCount: Int): Long {
        val delayTime = when (retryCount) {
            in 0..3 -> 200L
            in 4..10 -> 500L
            else -> 1000L
        }
        return delayTime
    }

    /**
     * Polls a single challenge task. SUCCESS and FAIL both broadcast the full response with a
     * one-element id list, and any other status waits and recurses.
     */
    override suspend fun checkChallengeTaskStatus(
        taskId: Long,
        taskType: ProcessingTaskType,
        retryCount: Int
    ): Result<ChallengeTaskResponse?> {
        val service = serviceGenerator.createService(TaskApi::class.java)
        val response = NetworkUtils.processCall(
            responseCall = {
                service.checkChallengeTaskStatus(
                    KeyStoreManager.getAuthorization(localStorage),
                    taskId
                )
            },
            networkConnectivity = networkConnectivity
        )
        when (response) {
            is ChallengeTaskResponse -> {
                // Without a top activity, the first response is returned as it is, even when it is
                // still in progress.
                val activity = TordaZoApplication.instance?.topActivity ?: return Result.Success(data = response)
                when(response.taskStatus){
                    TaskStatus.SUCCESS -> {
                        BroadcastManager.sendNotifyTaskPollComplete(activity,listOf(taskId), taskType, true, response, null)
                    }
                    TaskStatus.FAIL -> {
                        BroadcastManager.sendNotifyTaskPollComplete(activity,listOf(taskId), taskType, false, response, null)
                    }
                    else -> {
                        // The delay is chosen from the incremented count, the same value handed to
                        // the nested call.
                        val delayTime = challengeRetryDelayTime(retryCount +1)
                        delay(delayTime)
                        return checkChallengeTaskStatus(taskId, taskType,  retryCount+1)
                    }
                }

                // A settled response is returned here. While still in progress, the result of the
                // later poll is returned instead.
                return Result.Success(data = response)
            }
            else -> {
                return Result.DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * Unlike the challenge poll, this one updates DataManager state when a task settles instead of
     * always broadcasting.
     */
    override suspend fun checkSubscriptionTaskStatus(
        taskId: Long,
        taskType: ProcessingTaskType,
        retryCount: Int
    ): Result<PremiumTaskResponse?> {
        val service = serviceGenerator.createService(TaskApi::class.java)
        val response = NetworkUtils.processCall(
            responseCall = {
                service.checkSubscriptionTaskStatus(
                    KeyStoreManager.getAuthorization(localStorage),
                    taskId
                )
            },
            networkConnectivity = networkConnectivity
        )
        when (response) {
            is PremiumTaskResponse -> {
                val activity = TordaZoApplication.instance?.topActivity ?: return Result.Success(data = response)
                when(response.taskStatus){
                    TaskStatus.FAIL -> {
                        // On failure, only the processing flag is reset; the stored processing
                        // data is left in place.
                        DataManager.hasSubscriptionProcessing = false
                    }
                    TaskStatus.SUCCESS -> {
                        // The processing data is keyed by the task id converted to a string, so it
                        // must have been stored under that same form.
                        DataManager.clearProcessingData(taskId.toString())
                        DataManager.hasSubscriptionProcessing = false
                        when (taskType) {
                            ProcessingTaskType.subscription -> {
                                // Only the subscription type broadcasts, and only when results is
                                // non-null; other types just clear state.
                                response.results?.let {
                                    BroadcastManager.sendNotifySubscriptionTaskPollComplete(
                                        context = activity,
                                        questResults = it
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                    else -> {
                        // Uses the challenge table, so the wait grows from 200 ms to 1000 ms as
                        // retryCount rises past 10.
                        val delayTime = challengeRetryDelayTime(retryCount+1)
                        delay(delayTime)
                        checkSubscriptionTaskStatus(taskId, taskType, retryCount = retryCount+1)
                    }
                }

                return Result.Success(data = response)
            }
            else -> {
                return Result.DataError((response as NetworkError).errorCode)
            }
        }
    }
}
