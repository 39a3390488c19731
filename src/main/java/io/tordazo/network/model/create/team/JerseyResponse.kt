/*
 * Holds jersey color strings from key "colors", empty when absent.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JerseyResponse(
    @Json(name = "colors") val colors: List<String> = emptyList(),
)
