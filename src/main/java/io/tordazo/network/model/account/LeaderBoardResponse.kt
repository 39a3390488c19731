/*
 * Holds a rank limit and three Rank lists read from JSON; absent keys give 0 or an empty list.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LeaderBoardResponse(
    @Json(name = "rankLimit")
    val rankLimit: Int = 0,

    @Json(name = "allTime")
    val allTime: List<Rank> = emptyList(),

    @Json(name = "lastWeek")
    val lastWeek: List<Rank> = emptyList(),

    @Json(name = "thisWeek")
    val thisWeek: List<Rank> = emptyList()
)
