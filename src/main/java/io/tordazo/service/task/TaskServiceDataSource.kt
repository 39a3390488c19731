/*
 * Declares suspend calls that check the status of processing tasks by id and ProcessingTaskType,
 * taking a retryCount from the caller. The challenge and subscription variants return nullable
 * responses.
 */
package io.tordazo.service.task

import io.tordazo.data.Result
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.network.model.task.ChallengeTaskResponse
import io.tordazo.network.model.task.PremiumTaskResponse

interface TaskServiceDataSource {
    suspend fun checkChallengeTaskStatus(
        taskId: Long,
        taskType: ProcessingTaskType,
        retryCount: Int
    ): Result<ChallengeTaskResponse?>

    suspend fun checkSubscriptionTaskStatus(
        taskId: Long,
        taskType: ProcessingTaskType,
        retryCount: Int
    ): Result<PremiumTaskResponse?>
    /**
     * Takes both taskIds and allTaskIds and reports only a Boolean outcome.
     */
    suspend fun checkTaskStatus(
        taskIds: List<Long>,
        allTaskIds: List<Long>,
        taskType: ProcessingTaskType,
        retryCount: Int,
        data: Any?
    ): Result<Boolean>
}
