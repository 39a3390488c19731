/*
 * Wraps upcomingMatchTime as a Long, defaulting to 0 when the key is missing.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpcomingMatchResponse(
  @Json(name = "upcomingMatchTime") val upcomingMatchTime: Long = 0
)
