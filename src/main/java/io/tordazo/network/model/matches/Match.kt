/*
 * Holds one match as read from JSON, with a default for every property so absent keys still yield
 * an instance. isMatchNotFinish combines the status string with the match date to decide whether
 * the match is still pending or in play.
 */
package io.tordazo.network.model.matches

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.utils.Utils

@JsonClass(generateAdapter = true)
class Match(
    @Json(name = "away")
    val away: String = "",
    @Json(name = "awayTeamId")
    val awayTeamId: Long = 0,
    @Json(name = "awayTeamLogo")
    val awayTeamLogo: String = "",
    @Json(name = "date")
    val date: Long = 0,
    @Json(name = "home")
    val home: String = "",
    @Json(name = "homeTeamId")
    val homeTeamId: Long = 0,
    @Json(name = "homeTeamLogo")
    val homeTeamLogo: String = "",
    @Json(name = "leagueId")
    val leagueId: Long = 0,
    @Json(name = "matchStatus")
    val matchStatus: String = "",
    @Json(name = "homeGoals")
    val homeGoals: Int = 0,
    @Json(name = "awayGoals")
    val awayGoals: Int = 0,
    @Json(name = "matchId")
    val matchId: Long = 0,
    @Json(name = "friendly")
    val friendly: Boolean? = false,
    @Json(name = "playable")
    val playable: Boolean? = false,
    @Json(name = "currentMinute")
    val currentMinute: String? = ""
) {
    /**
     * Returns true for a LIVE match, or for a NOT_STARTED one when Utils.getDay(date) equals
     * Utils.currentDay. FINISHED, TBC, any unrecognised status, and a NOT_STARTED match on another
     * day all give false.
     */
    fun isMatchNotFinish(): Boolean {
        val currentDay = Utils.currentDay
        val matchDay = Utils.getDay(date)
        // The status is compared with the enum constant's name, so matchStatus must spell it
        // exactly, case included.
        val matchNotStart = currentDay == matchDay && matchStatus == MatchStatus.NOT_STARTED.name
        val matchLive = matchStatus == MatchStatus.LIVE.name
        return matchNotStart || matchLive
    }
}
