/*
 * Holds a user's team name and jersey, both defaulted, with Moshi building its JSON adapter.
 */
package io.tordazo.network.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.register.Jersey

@JsonClass(generateAdapter = true)
class UserTeam(
    @Json(name = "name") var name: String = "",
    @Json(name = "jersey") val jersey: Jersey = Jersey()
)
