/*
 * Sends the app's in-process notifications through LocalBroadcastManager. Each function builds an
 * Intent whose action is a BroadcastConstant value, optionally attaches extras under fixed string
 * keys, and hands it to the shared LocalBroadcastManager instance. Only receivers registered with
 * that manager and a matching action get it. Most functions send a bare intent, while the task,
 * receipt, currency and challenge ones carry payloads. Receivers must read those payloads with the
 * exact keys and types used here. Enum values travel as their name strings.
 */
package io.tordazo.utils

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.tordazo.data.dto.dashboard.quest.QuestResults
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.model.transaction.TransactionType
import io.tordazo.network.model.task.ChallengeTaskResponse
import io.tordazo.utils.model.Currency

/**
 * Holds no state. The process-wide LocalBroadcastManager is looked up from the given context on
 * every call, so any Context works.
 */
object BroadcastManager {

    /**
     * Use this function to notify all places need to update its balance
     */
    fun sendNotifyToUpdateUserBalance(context: Context) {
        // reloadUserBalance and refreshUserBalanceView are separate actions, so a receiver
        // registered for one does not hear the other.
        val intent = Intent(BroadcastConstant.reloadUserBalance)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Use this function to notify all places need to refresh its balance view
     */
    fun sendNotifyRefreshBalanceView(context: Context) {
        val intent = Intent(BroadcastConstant.refreshUserBalanceView)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyToCheckFriendlyMode(context: Context) {
        val intent = Intent(BroadcastConstant.checkFriendlyMode)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyToCheckQuestResult(context: Context) {
        val intent = Intent(BroadcastConstant.checkQuestResult)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyToShowToolTipNewCard(context: Context) {
        val intent = Intent(BroadcastConstant.showTooltipNewCard)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyTargetInventory(context: Context) {
        val intent = Intent(BroadcastConstant.targetInventory)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyTargetShop(context: Context) {
        val intent = Intent(BroadcastConstant.targetShop)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyBack(context: Context) {
        val intent = Intent(BroadcastConstant.back)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyGetQuestResultComplete(context: Context) {
        val intent = Intent(BroadcastConstant.getQuestResultComplete)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyTaskPollComplete(
        context: Context,
        taskIds: List<Long>,
        taskType: ProcessingTaskType,
        isSuccess: Boolean,
        response: ChallengeTaskResponse?,
        data: Any?
    ) {
        val intent = Intent(BroadcastConstant.taskPollComplete)
        intent.apply {
            // Copying into an ArrayList gives a concrete Serializable list for putExtra; a plain
            // List type would not match that overload.
            putExtra("taskIds", ArrayList(taskIds))
            // The enum is sent by name, so the receiver must rebuild it with valueOf. Renaming a
            // ProcessingTaskType constant breaks receivers that compare or parse the string.
            putExtra("taskType", taskType.name)
            putExtra("isSuccess", isSuccess)
            // A null response leaves the receiver reading null under this key rather than a
            // missing-key default.
            putExtra("ChallengeTaskResponse", response)
            // Any data that is not an Int is turned into null by the safe cast: data = 5 sends 5,
            // while data = "5" or a Long 5L sends null.
            putExtra("data", data as? Int?)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifySubscriptionTaskPollComplete(
        context: Context,
        questResults: QuestResults,
    ) {
        val intent = Intent(BroadcastConstant.taskSubscriptionPollComplete)
        intent.apply {
            putExtra("questResults", questResults)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyShowTooltipDeposit(context: Context) {
        val intent = Intent(BroadcastConstant.showTooltipDeposit)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyTaskCheckChallengeStatusSuccess(
        context: Context,
        response: ChallengeTaskResponse,
    ) {
        val intent = Intent(BroadcastConstant.taskCheckChallengeStatusSuccess)
        intent.apply {
            // Uses the same "ChallengeTaskResponse" key as the poll-complete broadcast, so
            // receivers can share the code that reads it.
            putExtra("ChallengeTaskResponse", response)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyCloseReceiptAndGetQuestResult(context: Context, type: TransactionType) {
        val intent = Intent(BroadcastConstant.closeReceiptDialogAndGetQuestResult)
        intent.apply {
            // The transaction type travels as its enum name string, like taskType above.
            putExtra("type", type.name)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyTaskCreateChallengeFail(context: Context) {
        val intent = Intent(BroadcastConstant.taskCreateChallengeFail)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyTaskRaiseFail(context: Context) {
        val intent = Intent(BroadcastConstant.taskRaiseFail)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyBuyCardProcessing(context: Context) {
        val intent = Intent(BroadcastConstant.taskBuyCardProcessing)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyShowBuyCardSuccessDialog(context: Context) {
        val intent = Intent(BroadcastConstant.showBuyCardSuccessDialog)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyHandleChatList(context: Context) {
        val intent = Intent(BroadcastConstant.handleChatList)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyHaveUnreadMessage(context: Context) {
        val intent = Intent(BroadcastConstant.haveUnreadMsg)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Follows the same bare-intent pattern as the sendNotify functions despite its different name.
     */
    fun checkTokenExpireStatus(context: Context) {
        val intent = Intent(BroadcastConstant.checkTokenExpireStatus)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyTokenChange(context: Context) {
        val intent = Intent(BroadcastConstant.accessTokenChange)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyCreateNewLineup(context: Context) {
        val intent = Intent(BroadcastConstant.createNewLineup)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyGetChallengeInviteStatsAndSentProperties(context: Context) {
        val intent = Intent(BroadcastConstant.getChallengeInviteStatsAndSentProperties)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyShowJoinedChallengesTab(context: Context) {
        val intent = Intent(BroadcastConstant.showJoinedChallengesTab)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyShowChallengesTabWithCurrency(context: Context, currency: Currency) {
        val intent = Intent(BroadcastConstant.showChallengesTabWithCurrency)
        intent.apply {
            // The cast picks the Parcelable overload of putExtra, so receivers must read the extra
            // as a Parcelable. A Currency that is not Parcelable throws ClassCastException here,
            // and nothing is sent.
            putExtra("currency", currency as Parcelable)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyRefreshChallenge(context: Context, challengeId: Long) {
        val intent = Intent(BroadcastConstant.refreshChallengeDetail)
        intent.apply {
            // Stored as a Long, so receivers need getLongExtra; getIntExtra would return its
            // default instead of the id.
            putExtra("challengeId", challengeId)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun closeReceiptDialog(context: Context) {
        // Only asks for the receipt dialog to close; sendNotifyCloseReceiptAndGetQuestResult uses
        // a separate action that also carries the transaction type.
        val intent = Intent(BroadcastConstant.closeReceiptDialog)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyCloseDepositProcessingDialog(context: Context) {
        val intent = Intent(BroadcastConstant.closeDepositProcessingDialog)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotifyKYCBasicInfoCompleted(context: Context) {
        val intent = Intent(BroadcastConstant.kycBasicInfoCompleted)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
