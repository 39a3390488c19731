/*
 * One pack offered to the user, where price and productDetails start empty and can be set after
 * construction.
 */
package io.tordazo.data.billing

import com.android.billingclient.api.ProductDetails

class PackageItem(
    val productId: String,
    var productDetails: ProductDetails? = null,
    var price: String = "",
    val value: Int,
    var type: PackageType
)
