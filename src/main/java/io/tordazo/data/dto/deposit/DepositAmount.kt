/*
 * Parcelable deposit amount with display formatting and a selectability rule.
 */
package io.tordazo.data.dto.deposit

import android.os.Parcelable
import io.tordazo.extensions.displayCurrency
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositAmount(
    val amount: Int
) : Parcelable {
    fun amountDisplay() = amount.displayCurrency()

    /**
     * In withdraw mode an amount is selectable only if winningBalance covers it, so 200 needs at
     * least 200.0; otherwise it is always selectable.
     */
    fun canSelect(isFromWithdraw: Boolean, winningBalance: Double): Boolean =
        !isFromWithdraw || winningBalance >= amount

    companion object {
        fun defaultSelectedAmount() = DepositAmount(
            amount = 200
        )
    }
}
