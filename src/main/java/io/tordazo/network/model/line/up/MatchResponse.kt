/*
 * Holds one match read from JSON: its date and both teams' names and logos, each with a default
 * used when its key is absent.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class MatchResponse(

    @Json(name = "date")
    val date: Date = Date(),

    @Json(name = "away")
    val awayTeamName: String = "",

    @Json(name = "awayTeamLogo")
    val awayTeamLogo: String = "",

    @Json(name = "home")
    val homeTeamName: String = "",

    @Json(name = "homeTeamLogo")
    val homeTeamLogo: String = "",
) {
}
