/*
 * Lists the in-app coin packs, each tying a store product ID to the coin amount it grants and a
 * comma-grouped label, for example 25000 shown as "25,000".
 */
package io.tordazo.data.billing

enum class BillingProduct(val productId: String, val value: Int, val displayValue: String) {
    COIN_1000("io.tordazo.1000_coins", 1000, "1,000"),
    COIN_5000("io.tordazo.5000_coins", 5000, "5,000"),
    COIN_10000("io.tordazo.10000_coins", 10000, "10,000"),
    COIN_20000("io.tordazo.20000_coins", 20000, "20,000"),
    COIN_25000("io.tordazo.25000_coins", 25000, "25,000"),
    COIN_50000("io.tordazo.50000_coins", 50000, "50,000"),
    COIN_100000("io.tordazo.100000_coins", 100000, "100,000"),
    COIN_500000("io.tordazo.500000_coins", 500000, "500,000")
}
