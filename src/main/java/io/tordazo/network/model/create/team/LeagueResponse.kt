/*
 * Describes a league by id, name, optional logo, country and teams; unlike LeagueBasicResponse,
 * its identifier comes from the "id" key.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LeagueResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "leagueLogo") val leagueLogo: String? = null,
    @Json(name = "leagueCountry") val leagueCountry: String = "",
    @Json(name = "teams") val teams: List<TeamResponse> = emptyList(),
)
