/*
 * Publishes Loading and fetches the balance. On success with data, it caches and saves the
 * balance, broadcasts a refresh and reports wallet properties before publishing the result.
 */
package io.tordazo.ui.component.main

import android.content.Context

import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.network.model.account.BalanceCards
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager

suspend fun TordaZoBaseViewModel.loadUserBalance(context: Context) {
    userBalanceStatus.value = Result.Loading()

    val result = userService.getUserBalance()

    if (result is Result.Success) {
        // This is cleared on any success, even when the data is null.
        DataManager.isReservingBalance = false
        result.data?.let { balanceData: BalanceCards ->
            DataManager.balanceCards = balanceData
            DataManager.saveBalanceCard(localStorage)

            BroadcastManager.sendNotifyRefreshBalanceView(context)

            // The main balance counts as 0.0 when inr or mainBalance is null, and toLong truncates
            // it, so 12.9 becomes 12.
            AnalyticsManager.shared.sendUserWalletProperties(
                context,
                balanceData.coins,
                (balanceData.inr?.mainBalance ?: 0.0).toLong()
            )
        }
    }

    userBalanceStatus.value = result
}
