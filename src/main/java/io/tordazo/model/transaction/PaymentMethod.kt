/*
 * Lists payment methods; UNKNOW is PaymentInfo's default, and constant names are what parcels
 * store.
 */
package io.tordazo.model.transaction

enum class PaymentMethod {
    WALLET,
    UPI,
    NETBANKING,
    CARD,
    EMI,
    PAYLATER,
    COINS,
    UNKNOW;
}
