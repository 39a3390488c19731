/*
 * Carries one set of challenge totals (the challenge count, top prize, net, won and entry-fee
 * amounts) with optional win, loss and tie breakdowns, read from JSON through Moshi and passable
 * as a Parcelable.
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
class ChallengeResult(
    @Json(name = "totalChallenge")
    val totalChallenge: Int = 0,

    @Json(name = "topPrize")
    val topPrize: Double = 0.0,

    @Json(name = "totalNet")
    val totalNet: Double = 0.0,

    @Json(name = "totalWon")
    val totalWon: Double = 0.0,

    @Json(name = "totalEntryFee")
    val totalEntryFee: Double = 0.0,

    @Json(name = "win")
    val win: ChallengeResultDetail?,

    @Json(name = "loss")
    val loss: ChallengeResultDetail?,

    @Json(name = "tie")
    val tie: ChallengeResultDetail?

) : Parcelable {
    /**
     * Each of the three display methods passes the absolute value, so a totalWon of -250.0 formats
     * the same as 250.0. Any sign must be shown by the caller.
     */
    fun getTotalWonDisplay(currency: Currency) =
        Utils.displayStringWithCurrency(currency, abs(totalWon))

    fun getTotalEntryFeeDisplay(currency: Currency) =
        Utils.displayStringWithCurrency(currency, abs(totalEntryFee))

    fun getTotalNetDisplay(currency: Currency) =
        Utils.displayStringWithCurrency(currency, abs(totalNet))
}
