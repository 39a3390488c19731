package io.tordazo.model.transaction

import android.content.Context

import io.tordazo.R
import io.tordazo.data.dto.dashboard.quest.RewardTypes

/**
 * Returns an empty string for a null type, for any type not listed, and for BONUS with a reward
 * type other than the two handled.
 */
fun typeDisplay(
        context: Context,
        type: TransactionType?,
        isFromTransactionDetail: Boolean = false,
        rewardType: RewardTypes? = null): String {
    var s: String = ""
    when (type) {
        TransactionType.TOPUP -> s = context.resources.getString(R.string.app_coins_topup_title)
        TransactionType.DEPOSIT -> s = context.resources.getString(R.string.app_deposit_title)
        // Both withdrawal stages share one title.
        TransactionType.WITHDRAWAL, TransactionType.WITHDRAWAL_CONFIRMATION -> s =
                context.resources.getString(R.string.app_withdrawal_title)
        TransactionType.WITHDRAWAL_REFUND -> s =
                context.resources.getString(R.string.app_withdrawal_refund_title)
        // In transaction detail every challenge outcome collapses to the generic challenge title;
        // lists show the specific outcome.
        TransactionType.JOINED_CHALLENGE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_challenge_title) else
            context.resources.getString(R.string.app_transaction_joined_challenge_title)
        TransactionType.WON_CHALLENGE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_challenge_title) else
            context.resources.getString(R.string.app_transaction_won_challenge_title)
        TransactionType.TIED_CHALLENGE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_challenge_title) else
            context.resources.getString(R.string.app_transaction_tied_challenge_title)
        TransactionType.CANCELLED_CHALLENGE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_challenge_title) else
            context.resources.getString(R.string.app_transaction_cancelled_challenge_title)
        // RAISE ignores isFromTransactionDetail; only CANCELLED_RAISE switches titles.
        TransactionType.RAISE -> s = context.resources.getString(R.string.app_raise_title)
        TransactionType.CANCELLED_RAISE -> s = if (isFromTransactionDetail)
            context.resources.getString(R.string.app_raise_title) else
            context.resources.getString(R.string.app_transaction_cancelled_raise_title)
        TransactionType.PURCHASED_CARD -> s =
                context.resources.getString(R.string.app_card_purchase_title)
        TransactionType.QUEST_REWARD -> s = context.resources.getString(R.string.app_bonus_title)
        TransactionType.FY_TAX_DEDUCTED -> s =
                context.resources.getString(R.string.app_transaction_tds_payment_title)
        // rewardType is consulted only for BONUS; a null rewardType gives an empty title.
        TransactionType.BONUS -> when (rewardType) {
            RewardTypes.DEPOSIT_BONUS -> s =
                    context.resources.getString(R.string.app_deposit_bonus_title)
            RewardTypes.GST_BONUS -> s = context.resources.getString(R.string.app_gst_bonus_title)
            else -> {}
        }
        TransactionType.PARTNER_GIFT -> s =
                context.resources.getString(R.string.app_partner_gift_title)
        else -> {}
    }
    return s
}
