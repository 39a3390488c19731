/*
 * Request body naming the captain, vice-captain, goalkeeper, outfield lists and a bench map; no
 * property has a default, so every key must be present when parsed.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LineUpRequest(
    @Json(name = "captain") var captain: String,
    @Json(name = "viceCaptain") var viceCaptain: String,
    @Json(name = "goalkeeper") var goalKeeper: String,
    @Json(name = "defenders") var defenders: List<String>,
    @Json(name = "midfielders") var midfielders: List<String>,
    @Json(name = "forwards") var forwards: List<String>,
    @Json(name = "bench") var bench: Map<String, String>,
)
