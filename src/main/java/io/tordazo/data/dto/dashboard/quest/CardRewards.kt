/*
 * Holds a quest's card reward parsed from JSON: a reward type label and the booster cards granted,
 * both defaulting to empty.
 */
package io.tordazo.data.dto.dashboard.quest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.network.model.booster.cards.BoosterCardResponse

@JsonClass(generateAdapter = true)
class CardRewards(
    @Json(name = "rewardType") val rewardType: String = "",
    @Json(name = "cards") val cards: List<BoosterCardResponse> = listOf()
)
