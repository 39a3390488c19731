/*
 * Delayed follow-up for a top-up transfer. After waiting it prompts the user if DataManager still
 * reports it processing, and keeps the shown dialog on the activity.
 */
package io.tordazo.ui.component.main

import io.tordazo.R
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.Utils
import kotlinx.coroutines.delay

// Shows a prompt if the top-up is still pending after the delay
internal suspend fun TordaZoBaseActivity.processTopUpTask(transferId: String) {
    delay(5000)

    if(DataManager.isTopUpProcessing(transferId)) {
        // Without a fragment manager this assigns null, replacing any earlier reference held in
        // dialogTopUp.
        dialogTopUp = Utils.currentFragmentManager?.let {
            GeneralMessageDialogs.showMsg(
                R.string.app_topup_is_processing_prompt_title,
                R.string.app_topup_is_processing_prompt_content,
                R.string.app_awesome_button_title,
                it
            )
        }
        // The clear runs only inside the still-processing branch, whether or not a prompt
        // appeared.
        DataManager.clearProcessingData(transferId)
    }
}
