package io.tordazo.network.model.achievement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Results per currency. Either bucket is null when its key is missing or null.
 */
@JsonClass(generateAdapter = true)
open class ChallengeResults (
    @Json(name = "coin")
    val coin: ChallengeResult?,

    @Json(name = "inr")
    val inr: ChallengeResult?
)
