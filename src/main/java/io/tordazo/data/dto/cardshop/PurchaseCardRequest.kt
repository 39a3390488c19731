/*
 * JSON form of a card purchase request, serialized by a Moshi-generated adapter under keys equal
 * to the property names. When parsing, absent keys take the Kotlin defaults shown.
 */
package io.tordazo.data.dto.cardshop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.utils.model.Currency

@JsonClass(generateAdapter = true)
class PurchaseCardRequest(
    @Json(name = "amount") val amount: Int,
    @Json(name = "cardId") val cardId: Int = 0,
    @Json(name = "totalPrice") val totalPrice: Double = 0.0,
    @Json(name = "currency") val currency: Currency = Currency.COINS,
    @Json(name = "countryCode") val countryCode: String?,
    @Json(name = "useWinningBalance") val useWinningBalance: Boolean = true
)
