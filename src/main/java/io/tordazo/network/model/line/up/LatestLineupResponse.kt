/*
 * Carries a LineUpInfo list, an optional LineUpResponse and an Int maxLineups defaulting to 7;
 * JSON may omit any of them.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LatestLineupResponse(
    @Json(name = "latestLineUpInfos") val latestLineUpInfos: List<LineUpInfo> = listOf(),
    @Json(name = "lineUpContent") val lineUpContent: LineUpResponse? = null,
    @Json(name = "maxLineups") val maxLineups: Int = 7
)
