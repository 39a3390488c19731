/*
 * Immutable holder for five values; unlike its sibling request types it carries no Moshi
 * annotation.
 */
package io.tordazo.model.request

class AcceptChallengeRequest(
    val challengeId: Long,
    val uniqueHash: Long,
    val uniqueOrder: Long,
    val useWinningBalance: Boolean,
    val bonusUsed: Double
)
