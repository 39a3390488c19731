/*
 * Team record holding an optional jersey and a team name that appears in JSON as "name".
 */
package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserTeam(
    @Json(name = "jersey") val jersey: io.tordazo.data.dto.register.Jersey? = io.tordazo.data.dto.register.Jersey(),
    @Json(name = "name") val teamName: String = ""
)
