/*
 * Pairs two mutable Longs, uniqueHash and uniqueOrder, each defaulting to 0.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LineUpInfo(
        @Json(name = "uniqueHash") var uniqueHash: Long = 0,
        @Json(name = "uniqueOrder") var uniqueOrder: Long = 0
)
