/*
 * Describes one match by id plus home and away strings, with nested player lists that alone have
 * no default and may be null.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimelineEventMatchResponse(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "home")
    val home: String = "",

    @Json(name = "away")
    val away: String = "",

    @Json(name = "players")
    val players: TimelineEventMatchPlayerResponse?,
)
