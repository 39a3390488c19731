package io.tordazo.network.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AdMob reward data
 */
@JsonClass(generateAdapter = true)
class AdMobReward(
    @Json(name = "adUnit") val adUnit: String = "",
    @Json(name = "coinsAmount") val coinsAmount: Int = 0,
    @Json(name = "adTransactionId") val adTransactionId: Long = 0,
)
