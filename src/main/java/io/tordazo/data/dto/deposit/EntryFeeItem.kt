/*
 * Parcelable entry fee option pairing a key, an integer value and a currency.
 */
package io.tordazo.data.dto.deposit

import android.os.Parcelable
import io.tordazo.extensions.displayCurrency
import io.tordazo.utils.model.Currency
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntryFeeItem(
    val key: String,
    val value: Int,
    val currency: Currency
) : Parcelable {
    /**
     * Recomputed on each read as the currency symbol, a space, then the formatted value.
     */
    val displayValue get() = "${currency.symbol} ${value.displayCurrency()}"

    companion object {
        fun defaultValue(currency: Currency) = EntryFeeItem(
            key = "TWO_HUNDRED_FIFTY",
            value = 250,
            currency = currency
        )
    }
}
