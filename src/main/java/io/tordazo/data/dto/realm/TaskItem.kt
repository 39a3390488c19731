/*
 * Plain unmanaged task record with the same fields and defaults as TaskObject.
 */
package io.tordazo.data.dto.realm

import io.tordazo.data.enums.PayoutMethod

/**
 * payoutMethod holds an enum name, defaulting to PayoutMethod.SEPARATED_POT_100_0_0.name.
 */
class TaskItem(
    var taskId: Long = 0,
    var userId: String = "",
    var taskType: String = "none",
    var createdTime: Long? = 0,

    // challenge
    var challengeId: Long = 0,
    var challengeType: String = "HEAD_TO_HEAD",
    var lineupHash: Long = 0,
    var lineupOrder: Long = 0,
    var stake: Int = 0,
    var payoutMethod: String = PayoutMethod.SEPARATED_POT_100_0_0.name,
    var currency: String = "COINS"
)
