/*
 * Stores one task in Realm, keyed by taskId, mirroring TaskItem's fields and defaults.
 */
package io.tordazo.data.dto.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import io.tordazo.data.enums.PayoutMethod

/**
 * Open with defaults on every field, since Realm subclasses model classes and needs a no-argument
 * constructor.
 */
open class TaskObject(
    @PrimaryKey
    var taskId: Long = 0,
    @Required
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
) : RealmObject()
