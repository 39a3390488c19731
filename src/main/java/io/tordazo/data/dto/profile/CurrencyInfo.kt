/*
 * Holds per-currency challenge statistics for a profile and moves them across Android Parcels.
 * writeToParcel writes six fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must change together.
 */
package io.tordazo.data.dto.profile

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.utils.model.Currency

/**
 * currencySymbol defaults from currency but is parceled on its own, so a restored instance keeps
 * whatever symbol was written, even if it differs from currency.symbol.
 */
class CurrencyInfo(
        val betted: Int = 0,
        val won: String = "0",
        val playedChallenges: Int = 0,
        val currency: Currency = Currency.COINS,
        val currencySymbol: String = currency.symbol,
        val wonChallenges: Int = 0
) : Parcelable  {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyInfo> = object : Parcelable.Creator<CurrencyInfo> {
            override fun createFromParcel(parcel: Parcel): CurrencyInfo {
                return CurrencyInfo(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readParcelable<Currency>(CurrencyInfo::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CurrencyInfo?> {
                return arrayOfNulls(size)
            }
        }

        val empty = CurrencyInfo()
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(betted)
        parcel.writeString(won)
        parcel.writeInt(playedChallenges)
        // Currency is nested as a Parcelable, and the reader resolves it with this class's class
        // loader.
        parcel.writeParcelable(currency, flags)
        parcel.writeString(currencySymbol)
        parcel.writeInt(wonChallenges)
    }

    override fun describeContents(): Int {
        return 0
    }
}
