/*
 * Wraps a saved lineup, which is null when absent, with a pending-challenge flag and its currency,
 * defaulting to false and Currency.COINS.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.utils.model.Currency

@JsonClass(generateAdapter = true)
class SavedLineupResponse(
   @Json(name = "lineUpContent")
   val lineUpContent: LineUpResponse? = null,

   @Json(name = "userHasPendingChallenge")
   val userHasPendingChallenge: Boolean = false,

   @Json(name = "pendingChallengeCurrency")
   val pendingChallengeCurrency: Currency = Currency.COINS
)
