/*
 * Holds LeagueBasicResponse entries from the JSON key "leagues", defaulting to an empty list;
 * extends PageWrapper.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.network.PageWrapper

@JsonClass(generateAdapter = true)
class LeaguesBasicWrapper(
  @Json(name = "leagues") val leagues : List<LeagueBasicResponse> = listOf()
): PageWrapper()
