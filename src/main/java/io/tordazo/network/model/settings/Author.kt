/*
 * Holds a user id and team name, both defaulting to empty, plus a required Jersey, read and
 * written as JSON.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.data.dto.register.Jersey

@JsonClass(generateAdapter = true)
class Author(
    @Json(name = "userId")
    val userId: String = "",

    @Json(name = "teamName")
    val teamName: String = "",

    @Json(name = "jersey")
    val jersey: Jersey
)
