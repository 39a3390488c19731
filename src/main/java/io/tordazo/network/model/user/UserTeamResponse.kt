/*
 * Holds a user team's name and jersey, each with a default when JSON omits it.
 */
package io.tordazo.network.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.register.Jersey

@JsonClass(generateAdapter = true)
class UserTeamResponse(
    @Json(name = "name") val name: String = "",
    @Json(name = "jersey") val jersey: Jersey = Jersey()
)
