/*
 * Reacts to quest results delivered to the activity. A null result is handed to
 * processQuestCompleted. A non-null result refreshes the user balance and may show a
 * QuestResultDialog.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.dto.dashboard.quest.QuestResults
import io.tordazo.ui.component.dashboard.quest.QuestResultDialog
import io.tordazo.utils.DataManager
import io.tordazo.utils.ReceiptDialog
import io.tordazo.utils.Utils

internal class QuestResultHandler(private val activity: TordaZoBaseActivity) :
    Function1<QuestResults?, Unit> {
    override fun invoke(results: QuestResults?) {
        // Null means there are no results to show, so the completion path runs instead of a
        // dialog.
        if (results == null) {
            activity.processQuestCompleted()
        } else {
            activity.apply {
                viewModel.getUserBalance(applicationContext)
                Utils.currentFragmentManager?.let {

                    // Showing only when neither result nor receipt dialog is already attached and
                    // the app is in the foreground stops dialogs from stacking. The balance
                    // request above still runs when this is skipped.
                    if (
                        it.findFragmentByTag(QuestResultDialog::class.java.name) == null
                        && it.findFragmentByTag(ReceiptDialog::class.java.name) == null
                        && !Utils.isAppInBackground()
                    ) {
                        // Both flags are set before the dialog appears and only on this path, not
                        // when the dialog is skipped.
                        DataManager.canShowTooltipNewCard = true

                        hasChallengeResultOrQuestResult = true

                        // showNow commits synchronously, so a repeated call right after finds the
                        // tag and skips.
                        QuestResultDialog
                            .newInstance(results, false, this)
                            .showNow(
                                it,
                                QuestResultDialog::class.java.name
                            )
                    }
                }
            }
        }
    }
}
