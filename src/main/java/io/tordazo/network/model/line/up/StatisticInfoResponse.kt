/*
 * Holds three optional PlayerStatsResponse values read from lastGame, lastSeason and
 * currentSeason, each null when its key is missing.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StatisticInfoResponse(
  @Json(name = "lastGame") val lastGame: PlayerStatsResponse? = null,
  @Json(name = "lastSeason") val lastSeason: PlayerStatsResponse? = null,
  @Json(name = "currentSeason") val currentSeason: PlayerStatsResponse? = null
)
