package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.utils.model.Currency

/**
 * Model class used to store the user balance on a particular currency
 *
 * @property [betted] The balance that the user invested in total.
 * @property [won] The balance that the user won or lost in total.
 * @property [wonChallenges] The total number of challenges the user has won.
 * @property [playedChallenges] The total number of wagers the user has played.
 * @property [currency] The currency represented by the values.
 * @property [currencySymbol] The symbol of the currency.
 */
@JsonClass(generateAdapter = true)
class CurrencyInfoResponse(
    @Json(name = "betted")
    val betted: Int = 0,
    @Json(name = "won")
    val won: String = "",
    @Json(name = "playedChallenges")
    val playedChallenges: Int = 0,
    @Json(name = "currency")
    val currency: Currency = Currency.COINS,
    @Json(name = "currencySymbol")
    val currencySymbol: String = currency.symbol,
    @Json(name = "wonChallenges")
    val wonChallenges: Int = 0
)
