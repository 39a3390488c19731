/*
 * Holds a list of Prices, which is empty when the JSON omits prices.
 */
package io.tordazo.network.model.booster.cards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardPrices(
    @Json(name = "prices")
    val prices: List<Prices> = emptyList(),
)
