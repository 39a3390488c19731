/*
 * Holds line-up responses and a flag; each falls back to a default when its key is absent from the
 * JSON.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LineUpInfos(
    @Json(name = "lineUpInfos") val lineUpInfos: List<LineUpResponse> = emptyList(),
    @Json(name = "hasLineUp") val hasLineUp: Boolean = false,
)
