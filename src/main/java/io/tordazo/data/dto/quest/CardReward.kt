/*
 * Pairs a card rarity type name with a card amount.
 */
package io.tordazo.data.dto.quest

class CardReward(

    var rarityType: String,
    var amount: Int
)
