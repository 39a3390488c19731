/*
 * Holds one page of matches with a count, page number and page size, each defaulting to empty or
 * zero.
 */
package io.tordazo.network.model.matches

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FixtureResponse(
    @Json(name="matches") val matches: List<Match> = emptyList(),
    @Json(name="count") val count: Int = 0,
    @Json(name="page") val page: Int = 0,
    @Json(name="pageSize") val pageSize: Int = 0,
)
