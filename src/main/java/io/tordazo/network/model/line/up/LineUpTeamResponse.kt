/*
 * Holds one team's line-up as read from JSON: its name, formation, jersey, captain names, players
 * grouped by position, a bench keyed by string, and the last substitution event.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.enums.FormationType

/**
 * Every parameter has a default. A key missing from the JSON becomes an empty string, an empty
 * list or map, or null instead of failing.
 */
@JsonClass(generateAdapter = true)
class LineUpTeamResponse(
    @Json(name = "name") val name: String = "",
    @Json(name = "formation") val formation: FormationType = FormationType.DEFAULT,
    @Json(name = "jersey") val jersey: Jersey = Jersey(),
    @Json(name = "captain") val captain: String = "",
    @Json(name = "viceCaptain") val viceCaptain: String = "",
    @Json(name = "goalkeeper") val goalKeeper: PlayerResponse? = null,
    @Json(name = "defenders") val defenders: List<PlayerResponse> = listOf(),
    @Json(name = "midfielders") val midfielders: List<PlayerResponse> = listOf(),
    @Json(name = "forwards") val forwards: List<PlayerResponse> = listOf(),
    @Json(name = "bench") val bench: MutableMap<String, PlayerResponse> = mutableMapOf(),
    @Json(name = "lastSubstitution") val substitutionEvent: SubstitutionEventResponse? = null,
)
