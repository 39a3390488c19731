/*
 * Enumerates the status values a payout can have, from NONE to FAILED.
 */
package io.tordazo.enums

enum class PayoutStatus {
    NONE,
    CREATED,
    VALIDATION_FAILED,
    QUEUED,
    PENDING,
    PROCESSING,
    PROCESSED,
    REJECTED,
    CANCELLED,
    REVERSED,
    FAILED
}
