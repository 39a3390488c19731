/*
 * Holds a start and end value as longs plus a list of competition ids, read and written by a
 * generated Moshi adapter.
 */
package io.tordazo.network.model.matches

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FilterMatchRequest(
    @Json(name="startDate") val startDate: Long = 0,
    @Json(name="endDate") val endDate: Long = 0,
    @Json(name="competitionIds") val competitionIds: List<String> = emptyList()
)
