/*
 * Five welcome bonus tiers, each mapped to a background drawable.
 */
package io.tordazo.data.dto.dashboard.quest

import io.tordazo.R

enum class WelcomeBonusType {
    BRONZE, SILVER, GOLD, PLATINUM, DIAMOND;

    companion object {
        fun getImageRes(type: WelcomeBonusType) = when (type) {
            BRONZE -> R.drawable.bg_quest_bronze
            SILVER -> R.drawable.bg_quest_silver
            GOLD -> R.drawable.bg_quest_gold
            PLATINUM -> R.drawable.bg_quest_platium
            else -> R.drawable.bg_quest_diamond
        }
    }
}
