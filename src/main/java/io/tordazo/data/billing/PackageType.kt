/*
 * Marks a pack as either the ADMOB kind or a purchase item.
 */
package io.tordazo.data.billing

enum class PackageType {
    ADMOB,
    PURCHASE_ITEM
}
