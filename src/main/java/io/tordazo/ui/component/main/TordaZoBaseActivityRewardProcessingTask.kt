/*
 * Delayed follow-up for a reward transfer, run as a suspend call inside a coroutine.
 */
package io.tordazo.ui.component.main

import io.tordazo.model.transaction.TransactionType
import io.tordazo.ui.custom.DepositProcessingDialog
import io.tordazo.utils.DataManager
import io.tordazo.utils.Utils
import kotlinx.coroutines.delay

// Shows the processing dialog if the reward is still pending after the delay
internal suspend fun processRewardTask(transferId: String) {
    // Waits 5000 ms. If the coroutine is cancelled during the wait, nothing below runs.
    delay(5000)

    if(DataManager.isRewardProcessing(transferId)) {
        Utils.currentFragmentManager?.let {
            DepositProcessingDialog.newInstance(type = TransactionType.REWARD)
                .showNow(
                    it,
                    DepositProcessingDialog::class.java.name
                )
        }

        // Runs even when no fragment manager was available and no dialog appeared. A transfer that
        // finished within the delay is never cleared here.
        DataManager.clearProcessingData(transferId)
    }
}
