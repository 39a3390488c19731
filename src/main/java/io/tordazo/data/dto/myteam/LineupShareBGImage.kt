/*
 * Describes one background image option for a shared lineup, with name, full URL and thumbnail
 * URL, read from JSON by Moshi.
 */
package io.tordazo.data.dto.myteam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LineupShareBGImage(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "thumbUrl")
    val thumbUrl: String = ""
)
