/*
 * Wraps a team name sent as the JSON "teamName" field, defaulting to an empty string.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TeamRequest(
    @Json(name = "teamName")
    val teamName: String = ""
)
