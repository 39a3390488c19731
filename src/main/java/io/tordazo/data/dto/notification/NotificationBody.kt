/*
 * Holds the details for a challenge notification. Every field except creatorId has a default, so a
 * caller can pass only creatorId.
 */
package io.tordazo.data.dto.notification

import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.data.dto.dashboard.ChallengeType
import io.tordazo.utils.model.Currency

/**
 * obsoleteReason is the only var, so it can be set after construction.
 */
class NotificationBody(
    val challengeId: Long = 0,
    val currency: Currency = Currency.COINS,
    val challengeAmount: Int = 0,
    val raiseAmount: Int = 0,
    val challengeType: ChallengeType = ChallengeType.NONE,
    val groupName: String? = null,
    var obsoleteReason: ObsoleteReason? = null,
    val opponents: List<Opponent> = emptyList(),
    val creatorId: String
)
