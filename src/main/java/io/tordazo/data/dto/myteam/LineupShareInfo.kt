/*
 * Carries header texts and background image choices for sharing a lineup, parsed by a
 * Moshi-generated adapter; absent keys give empty lists.
 */
package io.tordazo.data.dto.myteam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LineupShareInfo(
    @Json(name = "headers")
    val headers: List<String> = listOf(),
    @Json(name = "bgImages")
    val bgImages: List<LineupShareBGImage> = listOf(),
    )
