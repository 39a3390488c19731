/*
 * Holds a single bonus amount read from the JSON field usableBonus.
 */
package io.tordazo.network.model.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UsableBonus(
        @Json(name = "usableBonus")
        val usableBonus: Double
)
