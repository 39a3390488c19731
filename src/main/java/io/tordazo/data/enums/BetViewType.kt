/*
 * Chooses which bet screen to show, either from a name string or from a dashboard ChallengeType.
 */
package io.tordazo.data.enums

import io.tordazo.data.dto.dashboard.ChallengeType

enum class BetViewType {
    CREATE_RANDOM,
    CREATE_HEAD_TO_HEAD,
    CREATE_GROUP,
    JOIN_RANDOM,
    JOIN_GROUP,
    NONE;

    companion object {
        fun fromString(type: String): BetViewType {
            // The match is case-insensitive, and any unrecognised string yields NONE.
            return values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: NONE
        }

        fun fromBetType(type: ChallengeType): BetViewType {
            // This when has no else branch, so a new ChallengeType constant won't compile until it
            // is mapped here.
            return when (type) {
                ChallengeType.HEAD_TO_HEAD -> CREATE_HEAD_TO_HEAD
                ChallengeType.RANDOM -> CREATE_RANDOM
                ChallengeType.GROUP -> CREATE_GROUP
                ChallengeType.NONE -> NONE
            }
        }
    }
}
