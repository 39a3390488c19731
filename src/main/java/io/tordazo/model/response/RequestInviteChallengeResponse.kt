/*
 * Holds a challenge id and its currency, each with a default the JSON may omit.
 */
package io.tordazo.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.utils.model.Currency

@JsonClass(generateAdapter = true)
class RequestInviteChallengeResponse(
    @Json(name = "challengeId")
    val challengeId: Long = 0L,
    @Json(name = "currency")
    val currency: Currency = Currency.COINS
)
