/*
 * Payment methods, each paired with a display name string.
 */
package io.tordazo.enums

enum class PaymentMethod(val displayName: String) {
    CARD("Card"),
    UPI_INTENT("UPI"),
    WALLET("Wallet"),
    NETBANKING("Net banking");
}
