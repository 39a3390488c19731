/*
 * Holds one timeline event as decoded from JSON, including its list of boosted cards and an
 * optional match; NewTimelineEventResponseJsonAdapter reads and writes it.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.dashboard.TimelineEventType

/**
 * match is the only parameter without a default, so the adapter never tracks it in its mask and
 * leaves it null when the key is absent.
 */
@JsonClass(generateAdapter = true)
class NewTimelineEventResponse(
    @Json(name = "id")
    val id: String? = "",

    @Json(name = "type")
    val type: TimelineEventType? = null,

    @Json(name = "name")
    val name: String = "",

    @Json(name = "sort")
    val sort: Int = 0,

    @Json(name = "time")
    val time: Long = 0L,

    @Json(name = "expiredTime")
    val expiredTime: Long = 0L,

    @Json(name = "points")
    val points: Int = 0,

    @Json(name = "player")
    val player: String = "",

    @Json(name = "img")
    val img: String = "",

    @Json(name = "cards")
    val cards: List<NewTimelineBoostedEventResponse> = emptyList(),

    @Json(name = "match")
    val match: TimelineEventMatchResponse?,
)
