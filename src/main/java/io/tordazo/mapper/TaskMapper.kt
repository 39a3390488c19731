/*
 * Copies a stored TaskObject into a TaskItem so the rest of the code works with the plain item
 * rather than the stored object.
 */
package io.tordazo.mapper

import io.tordazo.data.dto.realm.TaskItem
import io.tordazo.data.dto.realm.TaskObject

object TaskMapper {

    /**
     * Copies all eleven task fields one to one, with no defaults or conversion, so null values
     * pass through unchanged.
     */
    fun map(source: TaskObject): TaskItem {
        return TaskItem(
            taskId = source.taskId,
            userId = source.userId,
            taskType = source.taskType,
            createdTime = source.createdTime,
            challengeId = source.challengeId,
            challengeType = source.challengeType,
            lineupHash = source.lineupHash,
            lineupOrder = source.lineupOrder,
            stake = source.stake,
            payoutMethod = source.payoutMethod,
            currency = source.currency,
        )
    }

}
