/*
 * Maps team-creation responses (jerseys, teams, team colors and leagues) into register-data
 * objects. A league's numeric id becomes a String, and its teams go through the list overload,
 * which maps each team response in turn.
 */
package io.tordazo.mapper

import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.dto.register.League
import io.tordazo.data.dto.register.Team
import io.tordazo.data.dto.register.TeamColor
import io.tordazo.network.model.create.team.JerseyResponse
import io.tordazo.network.model.create.team.LeagueResponse
import io.tordazo.network.model.create.team.TeamColorResponse
import io.tordazo.network.model.create.team.TeamResponse

object CreateTeamMapper {

    fun map(source: JerseyResponse) = with(source) {
        Jersey(colors)
    }

    fun map(source: TeamResponse) = with(source) {
        Team(id, name, jerseyUri)
    }

    fun map(source: LeagueResponse) = with(source) {
        // id.toString() gives the String id passed to League, so 7 becomes "7". The teams are
        // converted through map(List<TeamResponse>).
        League(id.toString(), name, leagueLogo, leagueCountry, map(teams))
    }

    fun map(source: TeamColorResponse) = with(source) {
        TeamColor(color)
    }

    fun map(source: List<TeamResponse>): List<Team> = source.map { map(it) }

    fun mapTeamColor(source: List<TeamColorResponse>) = source.map { map(it) }


    fun mapLeague(source: List<LeagueResponse>): List<League> {
        return source.map { map(it) }
    }
}
