/*
 * Holds the outcome of finishing quests: quest strings, rewards and cards, all defaulting to empty
 * lists. It can be parcelled and read by Moshi. Its checks scan rewards for particular
 * RewardTypes, return true on the first match, and return false for an empty list.
 */
package io.tordazo.data.dto.dashboard.quest

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class QuestResults(
  @Json(name = "quests") var quests : List<String> = listOf(),
  @Json(name = "rewards") val rewards: List<QuestReward> = listOf(),
  @Json(name = "cards") val cards: List<BoosterCardResponse> = listOf()

) : Parcelable{
    /**
     * True when any reward is a deposit bonus, GST bonus or partner gift; a null type falls to
     * else.
     */
    fun questReceiveINR(): Boolean{
        rewards.forEach{
            when(it.type){
                RewardTypes.DEPOSIT_BONUS,
                RewardTypes.GST_BONUS,
                RewardTypes.PARTNER_GIFT ->{ return true }
                else -> {}
            }
        }
        return false
    }
    /**
     * True only if some reward has type COINS_BONUS.
     */
    fun questReceiveCoin():Boolean{
        rewards.forEach{
            when(it.type){
                RewardTypes.COINS_BONUS ->{ return true }
                else -> {}
            }
        }
        return false
    }

    /**
     * Any of the six card types counts; other types, including null, are skipped.
     */
    fun questReceiveCard(): Boolean{
        rewards.forEach{
            when(it.type){
                RewardTypes.LEGENDARY_CARD,
                RewardTypes.EPIC_CARD,
                RewardTypes.RARE_CARD,
                RewardTypes.COMMON_CARD,
                RewardTypes.RANDOM_CARD,
                RewardTypes.EVERY_CARD ->{ return true }
                else -> {}
            }
        }
        return false
    }

    fun isPremiumUnlockQuest():Boolean{
        rewards.forEach{
            when(it.type){
                RewardTypes.PREMIUM_UNLOCKED ->{ return true }
                else -> {}
            }
        }
        return false
    }
}
