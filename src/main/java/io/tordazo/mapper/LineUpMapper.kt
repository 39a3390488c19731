/*
 * Converts lineup network responses into the app's lineup DTOs. The flow goes from a list of
 * LineUpResponse, through each lineup's team, down to players, the bench map, the substitution
 * event, per-player statistics and matches. The object holds no state, so calls can come in any
 * order. Kotlin picks among the many map overloads by argument type. Each nullable overload has
 * its own rule for null input: some give null, some an empty value, and some a default.
 */
package io.tordazo.mapper

import io.tordazo.data.dto.dashboard.SubstitutionEvent
import io.tordazo.data.dto.myteam.LineUp
import io.tordazo.data.dto.myteam.LineUpTeam
import io.tordazo.data.dto.myteam.Match
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.myteam.PlayerStats
import io.tordazo.data.dto.myteam.StatisticInfo
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.network.model.line.up.LineUpTeamResponse
import io.tordazo.network.model.line.up.MatchResponse
import io.tordazo.network.model.line.up.PlayerResponse
import io.tordazo.network.model.line.up.PlayerStatsResponse
import io.tordazo.network.model.line.up.StatisticInfoResponse
import io.tordazo.network.model.line.up.SubstitutionEventResponse

/**
 * Every method builds new DTOs and never changes its input, so mapping the same response twice
 * gives two equal but separate results.
 */
object LineUpMapper {

    /**
     * A null team still yields a LineUpTeam rather than null. Its scalar fields, goalKeeper,
     * substitutionEvent and the three position lists are then null, but bench is an empty map.
     * Callers can therefore iterate the bench without a null check but must check the position
     * lists.
     */
    fun map(source: LineUpTeamResponse?): LineUpTeam {
        return LineUpTeam(
            name = source?.name,
            formation = source?.formation,
            jersey = source?.jersey,
            captain = source?.captain,
            viceCaptain = source?.viceCaptain,
            goalKeeper = source?.goalKeeper?.let { map(it) },
            defenders = mapPlayers(source?.defenders),
            midfielders = mapPlayers(source?.midfielders),
            forwards = mapPlayers(source?.forwards),
            bench = map(source?.bench),
            substitutionEvent = source?.substitutionEvent?.let { map(it) },
        )
    }

    /**
     * approximateLineupEndTime is stored as challengeEndTime. The nested lineUp goes through the
     * nullable team overload and is stored as team.
     */
    fun map(source: LineUpResponse): LineUp {
        return LineUp(
            userId = source.userId,
            challengeEndTime = source.approximateLineupEndTime,
            point = source.point,
            expired = source.expired,
            finished = source.finished,
            lineUpStatus = source.lineUpStatus,
            team = map(source.lineUp),
            challengeCount = source.challengeCount,
            existCardDisallowed = source.existCardDisallowed,
            cardAllowed = source.cardAllowed,
            uniqueOrder = source.uniqueOrder,
            uniqueHash = source.uniqueHash,
            playingCards = source.playingCards,
        )
    }

    /**
     * A one-to-one copy of every player field. Only the nested values are converted: statisticInfo
     * is mapped only when present (null stays null), and matches goes through mapMatches, so a
     * null list stays null instead of becoming empty.
     */
    fun map(source: PlayerResponse): Player {
        return Player(
            id = source.id,
            firstName = source.firstName,
            lastName = source.lastName,
            knownName = source.knownName,
            country = source.country,
            jerseyUri = source.jerseyUri,
            clubTeamId = source.clubTeamId,
            clubJerseyUri = source.clubJerseyUri,
            nationJerseyUri = source.nationJerseyUri,
            teamLogo = source.teamLogo,
            clubTeamLogo = source.clubTeamLogo,
            nationTeamId = source.nationTeamId,
            nationTeamCode = source.nationTeamCode,
            weight = source.weight,
            height = source.height,
            age = source.age,
            teamId = source.teamId,
            teamName = source.teamName,
            clubTeamName = source.clubTeamName,
            nationTeamName = source.nationTeamName,
            point = source.point,
            isSaved = source.isSaved,
            isBoosted = source.isBoosted,
            isAvailable = source.isAvailable,
            timeOnField = source.timeOnField,
            realPosition = source.realPosition,
            statisticInfo = source.statisticInfo?.let { map(it) },
            matches = mapMatches(source.matches),
            substitutionReason = source.substitutionReason,
            hasRedCard = source.hasRedCard,
            hasSecondYellowCard = source.hasSecondYellowCard,
            isSubstituted = source.isSubstituted,
            notStarted = source.notStarted,
            hasYellowCard = source.hasYellowCard,
            substituteNotStarted = source.substituteNotStarted,
            playedMinuteOnMatch = source.playedMinuteOnMatch,
            cards = source.cards,
        )
    }

    /**
     * Unlike the PlayerStats overload, this one passes null through, so a team with no
     * substitution has a null substitutionEvent rather than an empty event.
     */
    fun map(source: SubstitutionEventResponse?): SubstitutionEvent? {
        return if (source != null) {
            SubstitutionEvent(
                subOn = source.subOn,
                subOnLastName = source.subOnLastName,
                subOff = source.subOff,
                subOffLastName = source.subOffLastName,
                reason = source.reason,
            )
        } else {
            null
        }
    }

    /**
     * date is copied as is, but the four team name and logo strings fall back to "" when missing.
     * So a response with no awayTeamName produces a Match whose awayTeamName is "".
     */
    fun map(source: MatchResponse): Match {
        return Match(
            date = source.date,
            awayTeamName = source.awayTeamName ?: "",
            awayTeamLogo = source.awayTeamLogo ?: "",
            homeTeamName = source.homeTeamName ?: "",
            homeTeamLogo = source.homeTeamLogo ?: "",
        )
    }

    /**
     * Keeps the input order one to one. An empty list gives an empty list, so the result size
     * always equals the input size.
     */
    fun mapLineUpBundle(source: List<LineUpResponse>): List<LineUp> {
        return source.map { map(it) }
    }

    /**
     * Keeps null as null, which is what LineUpTeam's position lists expect. An empty list still
     * maps to an empty list.
     */
    fun mapPlayers(players: List<PlayerResponse>?): List<Player>? {
        return players?.map { map(it) }
    }

    /**
     * The non-null variant of mapPlayers, for callers that always have a list. It gives the same
     * per-player result.
     */
    fun mapPlayers2(players: List<PlayerResponse>): List<Player> {
        return players.map { map(it) }
    }

    /**
     * Used for Player.matches. A null list stays null, and each element goes through the
     * MatchResponse overload, so its strings get the "" defaults.
     */
    fun mapMatches(matches: List<MatchResponse>?): List<Match>? {
        return matches?.map { map(it) }
    }

    /**
     * All three periods go through the nullable PlayerStats overload. A period missing from the
     * response becomes PlayerStats.empty instead of null. For example, a newcomer with no
     * lastSeason still gets a non-null lastSeason.
     */
    fun map(source: StatisticInfoResponse): StatisticInfo {
        return StatisticInfo(
            lastGame = map(source.lastGame),
            currentSeason = map(source.currentSeason),
            lastSeason = map(source.lastSeason),
        )
    }

    /**
     * Returns PlayerStats.empty for null input, so StatisticInfo never holds a null period.
     * Otherwise all fourteen counters are copied unchanged.
     */
    fun map(source: PlayerStatsResponse?): PlayerStats {
        return if (source != null) {
            PlayerStats(
                matches = source.matches,
                matchesStart = source.matchesStart,
                minsPlayed = source.minsPlayed,
                goals = source.goals,
                ownGoals = source.ownGoals,
                assists = source.assists,
                redCards = source.redCards,
                yellowCards = source.yellowCards,
                shots = source.shots,
                shotsBlocked = source.shotsBlocked,
                freeKicks = source.freeKicks,
                chancesCreated = source.chancesCreated,
                defCleanSheet = source.defCleanSheet,
                gkCleanSheet = source.gkCleanSheet,
            )
        } else {
            PlayerStats.empty
        }
    }

    /**
     * Keys are copied unchanged and each value is mapped with the player overload. mutableMapOf
     * keeps insertion order, so the result lists players in the source map's iteration order. A
     * null bench returns the empty map created here.
     */
    private fun map(bench: Map<String, PlayerResponse>?): Map<String, Player> {
        val newBench = mutableMapOf<String, Player>()
        bench?.let {
            it.entries.forEach { (key, response) ->
                newBench.put(key, map(response))
            }
        }
        return newBench
    }

}
