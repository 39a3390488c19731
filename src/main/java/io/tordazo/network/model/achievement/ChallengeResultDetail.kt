/*
 * Holds the stake, prize, entry fee, net amount and challenge count for one outcome of a challenge
 * result. Every field defaults to zero when its key is absent from the JSON.
 */
package io.tordazo.network.model.achievement

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency

import kotlin.math.abs

@Parcelize
@JsonClass(generateAdapter = true)
class ChallengeResultDetail(
    @Json(name = "stake")
    val stake: Double = 0.0,

    @Json(name = "prize")
    val prize: Double = 0.0,

    @Json(name = "entryFee")
    val entryFee: Double = 0.0,

    @Json(name = "net")
    val net: Double = 0.0,

    @Json(name = "totalChallenge")
    val totalChallenge: Int = 0

) : Parcelable {
    fun getPrizeDisplay(currency: Currency) =
        Utils.displayStringWithCurrency(currency, abs(prize))

    fun getEntryFeeDisplay(currency: Currency) =
        Utils.displayStringWithCurrency(currency, abs(entryFee))

    /**
     * As with the prize and entry-fee displays, the sign is dropped before formatting, so a
     * negative net reads as a positive amount.
     */
    fun getNetResultDisplay(currency: Currency) =
        Utils.displayStringWithCurrency(currency, abs(net))
}
