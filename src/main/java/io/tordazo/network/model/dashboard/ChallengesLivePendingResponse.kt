/*
 * Moshi JSON model holding the live and pending challenge lists, each defaulting to empty when its
 * key is absent.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengesLivePendingResponse(
  @Json(name = "liveChallenges")
  val liveChallenges: List<ChallengeInfo> = emptyList(),
  @Json(name = "pendingChallenges")
  val pendingChallenges: List<ChallengeInfo> = emptyList()
)
