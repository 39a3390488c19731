/*
 * Holds a user's choices while setting up a challenge and turns them into display strings. The
 * choices are currency, entry fee, seats, card rule, payout split and privacy. Entry fee lists,
 * seat lists and fees come from the challenge config in local storage, looked up by currency. When
 * that config or entry is missing, lists fall back to empty and fee text falls back to the free
 * title. Balance and prize text read the current selections, so set them before refreshing the
 * display.
 */
package io.tordazo.ui.component.challenge

import android.content.Context

import com.skydoves.bindables.BindingViewModel

import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.deposit.EntryFeeItem
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.extensions.displayCurrency
import io.tordazo.persistence.TaskDAO
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.task.TaskService
import io.tordazo.utils.DataManager
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency

import javax.inject.Inject

class CreateChallengeViewModel @Inject constructor(
    val localStorage: LocalStorage,
    val challengeService: ChallengeService,
    private val taskDAO: TaskDAO,
    val taskService: TaskService
) : BindingViewModel() {
    var selectedCurrency = Utils.defaultCurrencyShowInLobby()
    /**
     * Built from selectedCurrency, which is why it is declared after it.
     */
    var selectedEntryFeeObj = EntryFeeItem.defaultValue(selectedCurrency)
    private val defaultSeat = 5
    var selectedSeat = defaultSeat
    var cardAllowed = true
    var payOutMethod = PayoutMethod.SEPARATED_POT_100_0_0
    var privateChallenge: Boolean = false
    var uniqueHash: Long = 0
    var uniqueOrder: Long = 0

    /**
     * The currency argument only picks which balance is read: coins, or the INR main balance with
     * 0.0 when absent. Formatting always uses selectedCurrency.
     */
    fun getCurrentBalance(currency: Currency): String =
        if (currency == Currency.COINS) {
            Utils.displayStringWithCurrency(selectedCurrency, DataManager.balanceCards.coins, false)
        } else Utils.displayStringWithCurrency(selectedCurrency, DataManager.balanceCards.inr?.mainBalance ?: 0.0, false)

    fun getEntryFeeList(currency: Currency): ArrayList<EntryFeeItem> = localStorage.challengeConfig?.getConfig(currency)?.getEntryFeeList(selectedCurrency) ?: ArrayList()

    fun getSeatsList(currency: Currency): ArrayList<Int> = localStorage.challengeConfig?.getConfig(currency)?.getSeatsList() ?: ArrayList()

    fun calculateMaxPrize(currency: Currency): String {
        // Coin challenges pay out the full pot, other currencies 80% of it
        val fee: Double = if (currency == Currency.COINS) 1.0 else {
            0.8
        }
        // Example: an entry fee of 10 with 5 seats in a non-coin currency (0.8) and a
        // payOutMethod.value of 1.0 gives 10 * 5 * 0.8 * 1.0 = 40 before formatting.
        return selectedCurrency.symbol + " " + (selectedEntryFeeObj.value * selectedSeat * fee * payOutMethod.value).displayCurrency(false)
    }

    fun getPayoutFee(context: Context, method: PayoutMethod): String {
        val freeTitle = context.resources.getString(R.string.app_free_title)
        return localStorage.challengeConfig?.getConfig(selectedCurrency)?.payMethodFee(context, method, selectedCurrency) ?: freeTitle
    }

    fun getCardDisallowedFeeDisplay(context: Context): String {
        val freeTitle = context.resources.getString(R.string.app_free_title)
        return localStorage.challengeConfig?.getConfig(selectedCurrency)?.let { config ->
            config.feeDisplayedString(context, config.cardDisallowedFee, selectedCurrency)
        } ?: freeTitle
    }

    /**
     * Falls back to 0.0 when no config exists for selectedCurrency.
     */
    val cardDisallowedFee: Double get() = localStorage.challengeConfig?.getConfig(selectedCurrency)?.cardDisallowedFee ?: 0.0
}
