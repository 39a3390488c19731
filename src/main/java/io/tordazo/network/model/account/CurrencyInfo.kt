/*
 * Challenge results for one currency, read from JSON by Moshi and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must use the same field
 * order, and CREATOR exposes the creator that the platform looks up.
 */
package io.tordazo.network.model.account

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.utils.model.Currency

@JsonClass(generateAdapter = true)
class CurrencyInfo(
    @Json(name = "wonChallenges") val wonChallenges: Int = 0,
    @Json(name = "lossChallenges") val lossChallenges: Int = 0,
    @Json(name = "tieChallenges") val tieChallenges: Int = 0,
    @Json(name = "currency") val currency: Currency = Currency.COINS,
    @Json(name = "fundsWon") val fundsWon: Long = 0L,
    @Json(name = "fundsLost") val fundsLost: Long = 0L
) : Parcelable {

    /**
     * Sum of the three outcome counts; for example, 3 won, 1 lost and 2 tied gives 6.
     */
    val playedChallenge
        get() = wonChallenges + lossChallenges + tieChallenges

    /**
     * Order here must match the reads in createFromParcel: three ints, the currency, then two
     * longs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.wonChallenges)
        parcel.writeInt(this.lossChallenges)
        parcel.writeInt(this.tieChallenges)
        parcel.writeParcelable(this.currency, flags)
        parcel.writeLong(this.fundsWon)
        parcel.writeLong(this.fundsLost)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CurrencyInfo> {
        override fun createFromParcel(parcel: Parcel): CurrencyInfo {
            return CurrencyInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<Currency>(CurrencyInfo::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CurrencyInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyInfo> = Creator()
    }

}
