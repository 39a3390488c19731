/*
 * Groups four string lists under the keys fw, def, mid and gk, each defaulting to an empty list
 * when its key is absent.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimelineEventMatchPlayerResponse(
    @Json(name = "fw")
    val fw: List<String> = listOf(),

    @Json(name = "def")
    val def: List<String> = listOf(),

    @Json(name = "mid")
    val mid: List<String> = listOf(),

    @Json(name = "gk")
    val gk: List<String> = listOf(),
)
