/*
 * Purchase categories, each carrying its own name as a string value.
 */
package io.tordazo.network.model.wallet

public enum class PurchaseType(public val value: String) {
    SUBSCRIPTION("SUBSCRIPTION"),
    CONSUMABLE("CONSUMABLE"),
    NON_CONSUMABLE("NON_CONSUMABLE");
}
