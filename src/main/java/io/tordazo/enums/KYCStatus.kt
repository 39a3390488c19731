/*
 * Enumerates the states a KYC check can be in, including NONE.
 */
package io.tordazo.enums

enum class KYCStatus {
    UNVERIFIED,
    VERIFYING,
    RECAPTURE,
    RECAPTURE_DOC_USED,
    VERIFIED,
    REJECTED,
    FAILED,
    MANUAL_VERIFIED,
    NONE
}
