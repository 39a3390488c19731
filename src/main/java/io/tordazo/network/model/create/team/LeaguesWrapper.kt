/*
 * Holds LeagueResponse entries from the JSON key "leagues", empty unless supplied; extends
 * PageWrapper.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.network.PageWrapper

@JsonClass(generateAdapter = true)
class LeaguesWrapper(
  @Json(name = "leagues") val leagues : List<LeagueResponse> = listOf()
): PageWrapper()
