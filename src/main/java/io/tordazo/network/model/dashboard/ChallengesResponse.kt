/*
 * Moshi JSON model for one page of challenges with total count, page number and page size,
 * defaulting missing fields.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengesResponse(
  @Json(name = "challenges")
  val challenges: List<ChallengeInfo> = emptyList(),
  @Json(name = "count")
  val count: Int = 0,
  @Json(name = "page")
  val page: Int = 0,
  @Json(name = "pageSize")
  val pageSize: Int = 0
)
