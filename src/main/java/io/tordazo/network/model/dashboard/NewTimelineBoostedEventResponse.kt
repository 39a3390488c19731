/*
 * Holds an id, name, desc and point count read from JSON, each defaulting to zero or empty when
 * missing.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewTimelineBoostedEventResponse(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "points") val points: Int = 0
)
