/*
 * Holds a player's statistics counters, each read from the JSON key of the same name. Any key
 * missing from the payload leaves its counter at -1, so -1 separates an absent value from a real
 * zero. The companion Moshi adapter builds and writes it.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlayerStatsResponse(
    @Json(name="matches")
    val matches: Int = -1,

    @Json(name="matchesStart")
    val matchesStart: Int = -1,

    @Json(name="minsPlayed")
    val minsPlayed: Int = -1,

    @Json(name="goals")
    val goals: Int = -1,

    @Json(name="ownGoals")
    val ownGoals: Int = -1,

    @Json(name="assists")
    val assists: Int = -1,

    @Json(name="redCards")
    val redCards: Int = -1,

    @Json(name="yellowCards")
    val yellowCards: Int = -1,

    @Json(name="shots")
    val shots: Int = -1,

    @Json(name="shotsBlocked")
    val shotsBlocked: Int = -1,

    @Json(name="freeKicks")
    val freeKicks: Int = -1,

    @Json(name="chancesCreated")
    val chancesCreated: Int = -1,

    @Json(name="defCleanSheet")
    val defCleanSheet: Int = -1,

    @Json(name="gkCleanSheet")
    val gkCleanSheet: Int = -1
)
