/*
 * Holds one page of team colors, read from the JSON key "content" and empty when that key is
 * missing.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.network.PageWrapper

@JsonClass(generateAdapter = true)
class ColorWrapper(
    @Json(name = "content") val colors: List<TeamColorResponse> = emptyList(),
) : PageWrapper()
