/*
 * Holds one player read from JSON: identity, club and nation team details, physical data, points,
 * match-day status, and card and substitution flags, plus nested statistics, matches and cards.
 * Every property has a default, so a missing key yields an empty string, zero, false, an empty
 * list, null statistics or SubstitutionReason.NONE.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.utils.model.SubstitutionReason

/**
 * Several properties use names unlike their JSON keys, such as "saved" for isSaved,
 * "availableForMatchDay" for isAvailable and "personStatistics" for statisticInfo. Only isSaved
 * and isBoosted are var, so callers can change them after parsing while every other property stays
 * fixed. statisticInfo is the only nullable property.
 */
@JsonClass(generateAdapter = true)
class PlayerResponse(

    @Json(name = "id")
    val id: String = "",

    @Json(name = "firstName")
    val firstName: String = "",

    @Json(name = "lastName")
    val lastName: String = "",

    @Json(name = "knownName")
    val knownName: String = "",

    @Json(name = "country")
    val country: String = "",

    @Json(name = "jerseyUri")
    val jerseyUri: String = "",

    @Json(name = "clubJerseyUri")
    val clubJerseyUri: String = "",

    @Json(name = "nationJerseyUri")
    val nationJerseyUri: String = "",

    @Json(name = "teamLogo")
    val teamLogo: String = "",

    @Json(name = "clubTeamLogo")
    val clubTeamLogo: String = "",

    @Json(name = "nationTeamCode")
    val nationTeamCode: String = "",

    @Json(name = "weight")
    val weight: Int = 0,

    @Json(name = "height")
    val height: Int = 0,

    @Json(name = "age")
    val age: Int = 0,

    @Json(name = "teamId")
    val teamId: Long = 0,

    @Json(name = "clubTeamId")
    val clubTeamId: Long = 0,

    @Json(name = "nationTeamId")
    val nationTeamId: Long = 0,

    @Json(name = "teamName")
    val teamName: String = "",

    @Json(name = "clubTeamName")
    val clubTeamName: String = "",

    @Json(name = "nationTeamName")
    val nationTeamName: String = "",

    @Json(name = "point")
    val point: Int = 0,

    @Json(name = "score")
    val score: Int = 0,

    @Json(name = "saved")
    var isSaved: Boolean = false,

    @Json(name = "boosted")
    var isBoosted: Boolean = false,

    @Json(name = "availableForMatchDay")
    val isAvailable: Boolean = false,

    @Json(name = "timeOnField")
    val timeOnField: Int = 0,

    @Json(name = "playedMinuteOnMatch")
    val playedMinuteOnMatch: Int = 0,

    @Json(name = "realPosition")
    val realPosition: List<String> = emptyList(),

    @Json(name = "personStatistics")
    val statisticInfo: StatisticInfoResponse? = null,

    @Json(name = "matches")
    val matches: List<MatchResponse> = emptyList(),

    @Json(name = "substituted")
    val isSubstituted: Boolean = false,

    @Json(name = "hasRedCard")
    val hasRedCard: Boolean = false,

    @Json(name = "hasSecondYellowCard")
    val hasSecondYellowCard: Boolean = false,

    @Json(name = "substituteNotStarted")
    val substituteNotStarted: Boolean = false,

    @Json(name = "notStarted")
    val notStarted: Boolean = false,

    @Json(name = "hasYellowCard")
    val hasYellowCard: Boolean = false,

    @Json(name = "substitutionReason")
    val substitutionReason: SubstitutionReason = SubstitutionReason.NONE,

    @Json(name = "cards")
    val cards: List<Card> = emptyList()
)
