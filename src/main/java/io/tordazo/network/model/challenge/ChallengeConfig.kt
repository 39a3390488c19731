/*
 * Holds the challenge settings for the two currencies, a config timestamp and a friendly-mode
 * flag, and passes them between components as a Parcelable. getConfig picks the per-currency
 * settings. writeToParcel and CREATOR.createFromParcel must write and read the same fields in the
 * same order, and each nullable currency config is preceded by a 0/1 presence flag.
 */
package io.tordazo.network.model.challenge

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.utils.model.Currency

@JsonClass(generateAdapter = true)
class ChallengeConfig(
    @Json(name = "inr") val inr: ChallengeCurrencyConfig?,
    @Json(name = "coin") val coin: ChallengeCurrencyConfig?,
    var latestConfigTime: Long = 0L,
    var isFriendlyMode: Boolean = false
) : Parcelable {

    fun getConfig(currency: Currency): ChallengeCurrencyConfig? {
        // Only Currency.COINS maps to coin. Every other currency value falls back to inr, so a
        // null inr is returned for those currencies even when coin is set.
        return when(currency) {
            Currency.COINS -> coin
            else -> inr
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marks a missing config and a 1 means a nested config follows. createFromParcel reads
        // this flag before deciding whether to read the nested fields.
        if (inr == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            inr.writeToParcel(parcel, flags)
        }

        if (coin == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            coin.writeToParcel(parcel, flags)
        }
        parcel.writeLong(latestConfigTime)
        parcel.writeInt(if (isFriendlyMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengeConfig> {
        override fun createFromParcel(parcel: Parcel): ChallengeConfig {

            return ChallengeConfig(
                inr = if (parcel.readInt() == 0) {
                    null
                } else {
                    ChallengeCurrencyConfig.createFromParcel(parcel)
                },
                coin = if (parcel.readInt() != 0)
                    ChallengeCurrencyConfig.createFromParcel(parcel)
                else
                    null,
                latestConfigTime = parcel.readLong(),
                isFriendlyMode = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChallengeConfig?> {
            return arrayOfNulls(size)
        }
    }

}
