/*
 * Turns quest data into what the quest screens show and do. Reward rows get an icon, a text color
 * and a label built from the count, amount or percent. Quests get a title chosen by welcome bonus
 * tier, and a quest tap is routed by its type flags. The methods keep no state of their own and
 * read only their arguments plus shared DataManager and TordaZoBaseActivity state.
 */
package io.tordazo.utils

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import io.tordazo.R
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.QuestReward
import io.tordazo.data.dto.dashboard.quest.RewardTypes
import io.tordazo.data.dto.dashboard.quest.WelcomeBonusType
import io.tordazo.extensions.displayCurrency
import io.tordazo.ui.component.main.TordaZoBaseActivity

object QuestUtils {

    fun handleRewardLayout(context: Context, ivCardType: ImageView, tvCardType: TextView, item: QuestReward) {

        // A null reward type leaves both views untouched.
        item.type?.let {
            ivCardType.setImageResource(RewardTypes.getImageRes(it))
            tvCardType.setTextColor(RewardTypes.getTextColorRes(it))
            
            when(it) {
                // Card labels use the singular string only when count is exactly 1, and any other
                // count takes the plural.
                RewardTypes.LEGENDARY_CARD -> tvCardType.text = context.resources.getString(if (item.count == 1) R.string.app_card_legendary_title else R.string.app_cards_legendary_title)
                RewardTypes.EPIC_CARD -> tvCardType.text = context.resources.getString(if (item.count == 1) R.string.app_card_epic_title else R.string.app_cards_epic_title)
                RewardTypes.RARE_CARD -> tvCardType.text = context.resources.getString(if (item.count == 1) R.string.app_card_rare_title else R.string.app_cards_rare_title)
                // Common and every-card rewards share the common-card wording.
                RewardTypes.COMMON_CARD,
                RewardTypes.EVERY_CARD -> tvCardType.text = context.resources.getString(if (item.count == 1) R.string.app_card_common_title else R.string.app_cards_common_title)
                RewardTypes.RANDOM_CARD -> tvCardType.text = context.resources.getString(if (item.count == 1) R.string.app_card_random_title else R.string.app_cards_random_title)
                RewardTypes.COINS_BONUS -> tvCardType.text = item.amount.displayCurrency(false) + " " + context.resources.getString(R.string.app_currency_coins_title)
                // The percent is truncated, not rounded: 12.9 shows as "12%" followed by the
                // reward name.
                RewardTypes.DEPOSIT_BONUS, RewardTypes.GST_BONUS -> tvCardType.text = "${item.percent.toInt()}% ${item.name}"
                else -> {}
            }
        }
    }

    fun getQuestName(context: Context, quest: Quest): String {
        // With no welcome bonus tier, the generic quest deposit title is used.
        return if (quest.welcomeBonusType != null) {
            when(quest.welcomeBonusType!!) {
                WelcomeBonusType.BRONZE -> context.resources.getString(R.string.app_deposit_bronze_bonus_title)
                WelcomeBonusType.SILVER -> context.resources.getString(R.string.app_deposit_silver_bonus_title)
                WelcomeBonusType.GOLD -> context.resources.getString(R.string.app_deposit_gold_bonus_title)
                WelcomeBonusType.PLATINUM -> context.resources.getString(R.string.app_deposit_platinum_bonus_title)
                WelcomeBonusType.DIAMOND -> context.resources.getString(R.string.app_deposit_diamond_bonus_title)
            }
        } else {
            context.resources.getString(R.string.app_deposit_bonus_from_quest_title)
        }
    }

    fun handleQuestItemClick(context: Context, quest: Quest) {
        // Checks run in order, so a quest with several type flags takes the first matching branch,
        // and a quest with none of them does nothing.
        when {
            // The lineup lookup runs through the current activity, so if none is set nothing
            // happens. In the callback a null hasLineUp counts as having no lineup.
            quest.isChallengeType -> TordaZoBaseActivity.currentContext?.getLineupInfo {
                if (DataManager.hasLineUp == true) {
                    // Falls back to the main currency when the quest carries none.
                    BroadcastManager.sendNotifyShowChallengesTabWithCurrency(context, quest.currency ?: Utils.mainCurrency())
                } else {
                    BroadcastManager.sendNotifyCreateNewLineup(context)
                }
            }
            quest.isDepositType -> ScreenUtils.openDepositFlow(context)
            quest.isTopupType -> ScreenUtils.openTopUpFlow(context)
        }
    }
}
