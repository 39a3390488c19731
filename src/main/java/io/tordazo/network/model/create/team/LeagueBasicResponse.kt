/*
 * Describes a league by competition id, name, optional logo, country and team list, each defaulted
 * when missing from JSON.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LeagueBasicResponse(
    @Json(name = "competitionId") val competitionId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "leagueLogo") val leagueLogo: String? = null,
    @Json(name = "leagueCountry") val leagueCountry: String = "",
    @Json(name = "teams") val teams: List<TeamResponse> = emptyList(),
)
