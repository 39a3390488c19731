/*
 * Gives the action a challenge-list row offers. fromString parses a constant name
 * case-insensitively, and fromStatus translates a PotentialChallenge.Status, so both paths end in
 * one of these six constants.
 */
package io.tordazo.data.enums

import io.tordazo.data.dto.challenge.PotentialChallenge

enum class ActionType {
    CREATE_HEAD_TO_HEAD,
    CREATE_RANDOM,
    CREATE_GROUP,
    JOIN_TO_BET,
    JOIN_TO_RANDOM,
    HEADER;

    companion object {
        /**
         * An unknown or misspelled name falls back to CREATE_HEAD_TO_HEAD instead of throwing. For
         * example, "join_to_bet" gives JOIN_TO_BET, and "xyz" gives CREATE_HEAD_TO_HEAD.
         */
        fun fromString(type: String): ActionType {
            return values().firstOrNull { it.name.equals(type, ignoreCase = true) }
                ?: CREATE_HEAD_TO_HEAD
        }

        /**
         * FRIEND_PENDING, GROUP and GROUP_PENDING all map to JOIN_TO_BET. Any status not matched
         * below yields HEADER.
         */
        fun fromStatus(status: PotentialChallenge.Status): ActionType {
            return when (status) {
                PotentialChallenge.Status.FRIEND -> CREATE_HEAD_TO_HEAD
                PotentialChallenge.Status.FRIEND_PENDING -> JOIN_TO_BET
                PotentialChallenge.Status.RANDOM -> JOIN_TO_RANDOM
                PotentialChallenge.Status.CREATE_RANDOM -> CREATE_RANDOM
                PotentialChallenge.Status.GROUP -> JOIN_TO_BET
                PotentialChallenge.Status.GROUP_PENDING -> JOIN_TO_BET
                PotentialChallenge.Status.CREATE_GROUP -> CREATE_GROUP
                else -> HEADER
            }
        }
    }
}
