/*
 * Holds a user id and team name, both defaulting to empty strings.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengeCreator(
    @Json(name = "userId")
    val userId: String = "",

    @Json(name = "teamName")
    val teamName: String = ""
)
