/*
 * Describes a league with its logo, country and teams, defaulting to empty values.
 */
package io.tordazo.data.dto.register

class League(
    val id: String = "",
    val name: String = "",
    val leagueLogo: String? = null,
    val leagueCountry: String = "",
    val teams: List<Team> = listOf()
)
