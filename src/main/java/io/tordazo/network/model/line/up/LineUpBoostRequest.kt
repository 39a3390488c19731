/*
 * Mutable request body with a boosterCardId defaulting to 0 and three nullable fields, two Longs
 * and a String list, that default to null.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LineUpBoostRequest(
    @Json(name = "boosterCardId") var boosterCardId: Long = 0,
    @Json(name = "lineUpUniqueHash") var lineUpUniqueHash: Long? = null,
    @Json(name = "lineUpUniqueOrder") var lineUpUniqueOrder: Long? = null,
    @Json(name = "boostedPlayers") var boostedPlayers: List<String>? = null
)
