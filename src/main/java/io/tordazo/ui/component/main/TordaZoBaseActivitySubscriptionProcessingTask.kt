/*
 * Delayed follow-up for a subscription transfer. It waits, then checks DataManager again before
 * prompting the user.
 */
package io.tordazo.ui.component.main

import io.tordazo.R
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.Utils
import kotlinx.coroutines.delay

// Shows a prompt if the subscription is still pending after the delay
internal suspend fun processSubscriptionTask(transferId: String) {
    // Waits 5000 ms. If the coroutine is cancelled during the wait, nothing below runs.
    delay(5000)

    if(DataManager.isSubscriptionProcessing(transferId)) {
        Utils.currentFragmentManager?.let {
            GeneralMessageDialogs.showMsg(
                R.string.app_subscription_is_processing_prompt_title,
                R.string.app_subscription_is_processing_prompt_content,
                R.string.app_awesome_button_title,
                it
            )
        }

        // Clears the transfer even when no fragment manager existed and the prompt was skipped. A
        // transfer that finished within the delay is left untouched.
        DataManager.clearProcessingData(transferId)
    }
}
