package io.tordazo.data.dto.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Balances of the [coin] and [inr] wallets.
 */
@JsonClass(generateAdapter = true)
class WalletsResponse(
    @Json(name = "coin") val coin: WalletInfo,
    @Json(name = "inr") val inr: WalletInfo,
)
