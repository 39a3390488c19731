/*
 * Mutable holder for a deposit's two balances, payment choices, amount and count; only the two
 * balances lack defaults.
 */
package io.tordazo.model

class DepositFirebaseParams (
    var balanceINR: Double,
    var balanceCoins: Long,
    var paymentGateway: String = "",
    var paymentCurrency: String = "",
    var finalCurrency: String = "",
    var paymentMethod: String = "",
    var paymentBank: String = "",
    var paymentWallet: String = "",
    var paymentCard: String = "",
    var depositAmount: Int = 0,
    var depositCount: Int = 0
)
