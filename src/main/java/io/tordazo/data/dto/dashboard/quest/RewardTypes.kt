/*
 * Lists reward kinds and maps each one to a drawable and a text colour for display, through two
 * when expressions over the enum.
 */
package io.tordazo.data.dto.dashboard.quest

import io.tordazo.R
import io.tordazo.utils.ColorsUtils

enum class RewardTypes {
    LEGENDARY_CARD,
    EPIC_CARD,
    RARE_CARD,
    COMMON_CARD,
    RANDOM_CARD,
    COINS_BONUS,
    EVERY_CARD,
    GST_BONUS,
    DEPOSIT_BONUS,
    PREMIUM_UNLOCKED,
    PARTNER_GIFT;

    companion object {
        fun getImageRes(type: RewardTypes) = when (type) {
            LEGENDARY_CARD -> R.drawable.ic_card_circle_legendary
            EPIC_CARD -> R.drawable.ic_card_circle_epic
            RARE_CARD -> R.drawable.ic_card_circle_rare
            // EVERY_CARD shares the common card image.
            COMMON_CARD, EVERY_CARD -> R.drawable.ic_card_circle_common
            RANDOM_CARD -> R.drawable.ic_random_cards
            PARTNER_GIFT, DEPOSIT_BONUS, GST_BONUS -> R.drawable.ic_inr
            PREMIUM_UNLOCKED -> R.drawable.ic_premium_big
            else -> R.drawable.ic_coin
        }

        fun getTextColorRes(type: RewardTypes) = when (type) {
            LEGENDARY_CARD, PREMIUM_UNLOCKED -> ColorsUtils.legendaryColor()
            EPIC_CARD -> ColorsUtils.epicColor()
            RARE_CARD -> ColorsUtils.rareColor()
            else -> ColorsUtils.commonColor()
        }
    }
}
