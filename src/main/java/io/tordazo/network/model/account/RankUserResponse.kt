/*
 * A Moshi model for one user's ranking details; every property has a default, so a key missing
 * from the JSON yields an empty string, zero or Jersey().
 */
package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.data.dto.register.Jersey

@JsonClass(generateAdapter = true)
class RankUserResponse(
    @Json(name = "userId") val userId: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "teamName") val teamName: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "score") val score: Int = 0,
    @Json(name = "jersey") val jersey: Jersey = Jersey(),
    @Json(name = "rankPlace") val rankPlace: Int = 0,
)
