/*
 * Holds one participant's entry parsed from dashboard timeline JSON: user id, place, points and
 * their timeline events, each falling back to its default when the key is absent.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's adapter, so any key missing from the JSON gets the Kotlin
 * default declared below.
 */
@JsonClass(generateAdapter = true)
class TimelineParticipantResponse(
        @Json(name = "userId")
        val userId: String = "",
        @Json(name = "place")
        val place: Int = 0,
        @Json(name = "points")
        val points: Int = 0,
        @Json(name = "timelines")
        val timelines: List<NewTimelineEventResponse> = mutableListOf()
)
