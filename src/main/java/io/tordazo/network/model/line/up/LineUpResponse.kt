/*
 * Holds one line-up record read from JSON with Moshi. Each property maps to the JSON key of the
 * same name, and each has a default: an empty string, false, zero, null, an empty list or
 * LineUpStatus.INVALID, with cardAllowed alone defaulting to true.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.dashboard.LineUpStatus
import io.tordazo.network.model.booster.cards.BoosterCardResponse

/**
 * Moshi handles this class through LineUpResponseJsonAdapter, which relies on this constructor's
 * parameter order and defaults. The last three properties are var, so callers can replace them
 * after decoding.
 */
@JsonClass(generateAdapter = true)
class LineUpResponse(
    @Json(name = "userId") val userId: String = "",
    @Json(name = "approximateLineupEndTime") val approximateLineupEndTime: String = "",
    @Json(name = "expired") val expired: Boolean = false,
    @Json(name = "finished") val finished: Boolean = false,
    @Json(name = "point") val point: Int = 0,
    @Json(name = "score") val score: Int = 0,
    @Json(name = "lineUpStatus") val lineUpStatus: LineUpStatus = LineUpStatus.INVALID,
    @Json(name = "lineUp") val lineUp: LineUpTeamResponse? = null,
    @Json(name = "challengeCount") val challengeCount: Int = 0,
    @Json(name = "existCardDisallowed") val existCardDisallowed: Boolean = false,
    @Json(name = "cardAllowed") val cardAllowed: Boolean = true,
    @Json(name = "uniqueOrder") var uniqueOrder: Long = 0L,
    @Json(name = "uniqueHash") var uniqueHash: Long = 0L,
    @Json(name = "playingCards") var playingCards: List<BoosterCardResponse> = emptyList(),
)
