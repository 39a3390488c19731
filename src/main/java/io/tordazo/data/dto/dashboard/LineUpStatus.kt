/*
 * Enumerates the states a line-up can be in, from INVALID through CANCELLED.
 */
package io.tordazo.data.dto.dashboard

enum class LineUpStatus {
    INVALID,
    LIVE,
    FINISHED,
    IN_REVIEW,
    NOT_STARTED,
    CANCELLED
}
