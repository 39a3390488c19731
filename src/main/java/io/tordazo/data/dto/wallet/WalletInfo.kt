package io.tordazo.data.dto.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One wallet's balances.
 *
 * All fields default to 0/empty so partially-populated responses still deserialize.
 */
@JsonClass(generateAdapter = true)
class WalletInfo(
    @Json(name = "totalBalance") val totalBalance: Double = 0.0,
    @Json(name = "mainBalance") val mainBalance: Double = 0.0,
    @Json(name = "winningBalance") val winningBalance: Double = 0.0,
    @Json(name = "bonusBalance") val bonusBalance: Double = 0.0,
    @Json(name = "currencySymbol") val currencySymbol: String = "",
)
