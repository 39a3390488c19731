/*
 * A Moshi-mapped purchasable package whose JSON keys equal its property names; every parameter
 * defaults to an empty string or zero.
 */
package io.tordazo.network.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PurchasePackage(
    @Json(name ="productId") val productId: String = "",
    @Json(name ="coinsAmount") val coinsAmount: Int = 0,
    @Json(name ="cardAmount") val cardAmount: Int = 0,
    @Json(name ="name") val name: String = "",
    @Json(name ="type") val type: String = "",
)
