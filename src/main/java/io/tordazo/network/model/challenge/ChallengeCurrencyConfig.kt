/*
 * Holds one currency's challenge pricing rules (entry fees keyed by name, seat counts and several
 * fee amounts) and turns them into display strings and sorted lists. payMethodFee chooses one of
 * three payout fees, and feeDisplayedString formats it, showing a free label for non-positive
 * values. The Parcelable pair writes each collection as a size followed by its elements, then the
 * six doubles, and createFromParcel must read them back in exactly that order.
 */
package io.tordazo.network.model.challenge

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.R
import io.tordazo.data.dto.deposit.EntryFeeItem
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency

@JsonClass(generateAdapter = true)
class ChallengeCurrencyConfig(
    @Json(name = "currency") val currency: Currency,
    @Json(name = "entryFees") val entryFees: Map<String, Int> = HashMap(),
    @Json(name = "maxSeats") val maxSeats: List<Int> = emptyList(),
    @Json(name = "platformFeePercent") val platformFeePercent: Double = 0.0,
    @Json(name = "cardDisallowedFee") val cardDisallowedFee: Double = 0.0,
    @Json(name = "featuredFee") val featuredFee: Double = 0.0,
    @Json(name = "payMethod100Fee") val payMethod100Fee: Double = 0.0,
    @Json(name = "payMethod70Fee") val payMethod70Fee: Double = 0.0,
    @Json(name = "payMethod50Fee") val payMethod50Fee: Double = 0.0
) : Parcelable {


    /**
     * Will return payout method fee for the given payout method depending upon pay out method enum
     *
     * @param context Context
     * @param method PayoutMethod, payout method for which need fees
     * @param currency Currency
     * @return String, given method fees
     */
    fun payMethodFee(context: Context,
                     method: PayoutMethod,
                     currency: Currency): String {
        // SEPARATED_POT_100_0_0 uses payMethod100Fee and SEPARATED_POT_70_20_10 uses
        // payMethod70Fee. Every other payout method is priced with payMethod50Fee.
        return when (method) {
            PayoutMethod.SEPARATED_POT_100_0_0 -> {
                return feeDisplayedString(
                    context = context,
                    fee = payMethod100Fee,
                    currency = currency)
            }

            PayoutMethod.SEPARATED_POT_70_20_10 -> {
                return feeDisplayedString(
                    context = context,
                    fee = payMethod70Fee,
                    currency = currency)
            }

            else -> {
                return feeDisplayedString(
                    context = context,
                    fee = payMethod50Fee,
                    currency = currency)
            }
        }
    }

    /**
     * Zero and negative fees both show the localized free title instead of an amount. For example,
     * a fee of 0.0 yields the app_free_title string, while 25.0 is formatted with the given
     * currency.
     */
    fun feeDisplayedString(context: Context, fee: Double, currency: Currency) = if (fee > 0) {
        Utils.displayStringWithCurrency(currency = currency, amount = fee)
    } else {
        context.resources.getString(R.string.app_free_title)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(currency, flags)
        // After the count, each map entry is written as key then value, in the map's iteration
        // order.
        parcel.writeInt(entryFees.size)
        entryFees.forEach {
            parcel.writeString(it.key)
            parcel.writeInt(it.value)
        }
        parcel.writeInt(maxSeats.size)
        maxSeats.forEach {
            parcel.writeInt(it)
        }

        parcel.writeDouble(platformFeePercent)
        parcel.writeDouble(cardDisallowedFee)
        parcel.writeDouble(featuredFee)
        parcel.writeDouble(payMethod100Fee)
        parcel.writeDouble(payMethod70Fee)
        parcel.writeDouble(payMethod50Fee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengeCurrencyConfig> {
        override fun createFromParcel(parcel: Parcel): ChallengeCurrencyConfig {

            // Arguments are evaluated left to right, so the reads happen in the same order the
            // fields were written. A null currency or key in the parcel throws through the !!
            // checks.
            return ChallengeCurrencyConfig(
                parcel.readParcelable(ChallengeCurrencyConfig::class.java.classLoader)!!,
                LinkedHashMap<String, Int>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, parcel.readInt())
                    }
                },
                ArrayList<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                platformFeePercent = parcel.readDouble(),
                cardDisallowedFee = parcel.readDouble(),
                featuredFee = parcel.readDouble(),
                payMethod100Fee = parcel.readDouble(),
                payMethod70Fee = parcel.readDouble(),
                payMethod50Fee = parcel.readDouble())
        }

        override fun newArray(size: Int): Array<ChallengeCurrencyConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds a new list on each call, ordered by fee value ascending. sortedBy is stable, so equal
     * fees keep the map's iteration order. For example, {"a":50, "b":10} gives b(10) then a(50).
     * The currency parameter, not the currency field, is put on every item.
     */
    fun getEntryFeeList(currency: Currency): ArrayList<EntryFeeItem> {
        val defaultEntryFees = ArrayList<EntryFeeItem>()

        entryFees.entries.sortedBy {
            it.value
        }.forEach {
            defaultEntryFees.add(
                EntryFeeItem(
                    key = it.key,
                    value = it.value,
                    currency = currency))
        }

        return defaultEntryFees
    }

    /**
     * Returns a fresh ascending copy and leaves maxSeats unchanged. For example, [6, 2, 4] yields
     * [2, 4, 6].
     */
    fun getSeatsList(): ArrayList<Int> {
        val defaultSeats = ArrayList<Int>()

        maxSeats.sorted()
            .forEach {
                defaultSeats.add(it)
            }

        return defaultSeats
    }
}
