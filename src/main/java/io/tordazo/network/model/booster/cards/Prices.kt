/*
 * One price tier holds an amount with its price, and both are zero when absent.
 */
package io.tordazo.network.model.booster.cards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Prices(
    @Json(name = "amount")
    val amount: Int = 0,
    @Json(name = "price")
    val price: Double = 0.0,
)
