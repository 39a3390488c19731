/*
 * Holds a team color read from the JSON "hex" field, defaulting to an empty string.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TeamColorResponse(
    @Json(name = "hex")
    val color: String = ""
)
