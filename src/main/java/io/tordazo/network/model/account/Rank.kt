/*
 * A Moshi model for one ranked entry; every property has a default, so a key missing from the JSON
 * yields an empty string, zero or Jersey().
 */
package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.data.dto.register.Jersey

/**
 * The annotation makes Moshi use RankJsonAdapter from this package for this class.
 */
@JsonClass(generateAdapter = true)
class Rank(
    @Json(name = "userId") val userId: String = "",
    @Json(name = "score") val score: Int = 0,
    @Json(name = "point") val point: Int = 0,
    @Json(name = "teamName") val teamName: String = "",
    @Json(name = "countryCode") val countryCode: String = "",
    @Json(name = "jersey") val jersey: Jersey = Jersey(),
    @Json(name = "rankPlace") val rankPlace: Int = 0,
    @Json(name = "rankChanged") var rankChanged: Int = 0,
)
