/*
 * Groups the token, product, order and user IDs of one purchase, as kept in local storage's
 * processing list.
 */
package io.tordazo.data.billing

class PurchaseProcessingItem(
    val purchaseToken: String,
    val productId: String,
    val orderId: String,
    val userId: String
)
