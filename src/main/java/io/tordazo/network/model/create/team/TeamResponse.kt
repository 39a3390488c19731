/*
 * Holds a team's id, name and jersey URI as read from JSON, with 0 and null used when a field is
 * absent.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TeamResponse(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "jerseyUri")
    val jerseyUri: String? = null
)
