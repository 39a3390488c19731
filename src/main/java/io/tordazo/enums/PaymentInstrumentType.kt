/*
 * Enumerates the ways a payment can be made: UPI variants, pay page, cards and tokens.
 */
package io.tordazo.enums

enum class PaymentInstrumentType {
    UPI_INTENT,
    UPI_COLLECT,
    UPI_QR,
    PAY_PAGE,
    CARD,
    SAVED_CARD,
    TOKEN
}
