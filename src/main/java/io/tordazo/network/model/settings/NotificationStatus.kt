/*
 * Statuses a notification response can carry, read by the adapter from the "status" key.
 */
package io.tordazo.network.model.settings

enum class NotificationStatus {
    INVITED,
    ACCEPTED,
    EXPIRED,
    CHALLENGE_SHARED,
    CHALLENGE_FULL,
    RECEIVER_ACCEPTED,
    RECEIVER_DENIED,
    DENIED,
    MATCH_CANCELLED,
    MATCH_START_ERROR,
    MATCH_FINISH_ERROR
}
