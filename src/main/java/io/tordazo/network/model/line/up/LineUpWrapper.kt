/*
 * Extends PageWrapper with a players list that defaults to empty when absent.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.network.PageWrapper

@JsonClass(generateAdapter = true)
class LineUpWrapper(
    @Json(name = "players") val players: List<PlayerResponse> = listOf(),
) : PageWrapper()
