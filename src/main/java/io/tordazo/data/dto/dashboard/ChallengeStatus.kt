package io.tordazo.data.dto.dashboard

/**
 * Statuses that can be applied to a challenge
 */
enum class ChallengeStatus {
    ACTIVE,
    ACCEPTED,
    PENDING,
    PAST,
    UNFINISHED,
    NOT_STARTED,
    IN_REVIEW,
    CANCELLED;

    companion object {
        /**
         * Case-insensitive. Unknown input falls back to NOT_STARTED.
         */
        fun fromString(status: String): ChallengeStatus {
            return values().firstOrNull { it.name.equals(status, true) } ?: NOT_STARTED
        }
    }
}
