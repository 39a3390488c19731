/*
 * Purchase details sent as JSON; purchaseToken travels under the key "token", and every field
 * defaults to empty.
 */
package io.tordazo.network.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PurchaseRequest(
    @Json(name ="type") val type: String = "",
    @Json(name ="token") val purchaseToken: String = "",
    @Json(name ="productId") val productId: String = "",
    @Json(name ="orderId") val orderId: String = "",
)
