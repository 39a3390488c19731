/*
 * Card count, coin total and optional wallet info, with defaults Moshi applies when a JSON key is
 * missing.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.data.dto.wallet.WalletInfo

@JsonClass(generateAdapter = true)
class BalanceCards(
  @Json(name = "cards") var cards: Int = 0,
  @Json(name = "coins") var coins: Long = 0,
  @Json(name = "inr") var inr: WalletInfo? = null
)
