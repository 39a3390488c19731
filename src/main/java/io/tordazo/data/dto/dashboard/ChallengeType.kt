/*
 * Maps a type string to a challenge kind, ignoring letter case; any unmatched string gives NONE.
 */
package io.tordazo.data.dto.dashboard

enum class ChallengeType {
    RANDOM,
    HEAD_TO_HEAD,
    GROUP,
    NONE;

    companion object {
        fun fromString(type: String): ChallengeType {
            return enumValues<ChallengeType>().find { it.name.equals(type, true) } ?: NONE
        }
    }

}
