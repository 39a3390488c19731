/*
 * Names six challenge states: none, creating, accepting, raising, acceptingRaise, decliningRaise.
 */
package io.tordazo.data.dto.realm

enum class ChallengeProcessingStatus {

    none,
    creating,
    accepting,
    raising,
    acceptingRaise,
    decliningRaise
}
