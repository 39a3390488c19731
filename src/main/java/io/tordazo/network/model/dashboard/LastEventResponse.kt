/*
 * Describes one event read from JSON: a jersey, an optional event type, the event name and score,
 * team and player identity, and an optional known name. Every property has a default, so any key
 * may be omitted.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.dashboard.TimelineEventType
import io.tordazo.data.dto.register.Jersey

@JsonClass(generateAdapter = true)
class LastEventResponse(
    @Json(name = "jersey") val jersey: Jersey = Jersey(),
    @Json(name = "eventType") val eventType: TimelineEventType? = null,
    @Json(name = "eventName") val eventName: String = "",
    @Json(name = "eventScore") val eventScore: Int = 0,
    @Json(name = "teamName") val teamName: String = "",
    @Json(name = "playerId") val playerId: String = "",
    @Json(name = "playerFirstName") val playerFirstName: String = "",
    @Json(name = "playerSecondName") val playerSecondName: String = "",
    @Json(name = "playerKnownName") val playerKnownName: String? = null
)
