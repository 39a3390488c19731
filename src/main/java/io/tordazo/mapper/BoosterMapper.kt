/*
 * Turns booster card responses from the network into BoosterCard objects, copying each field
 * unchanged; the list overload applies the single-item map to every element.
 */
package io.tordazo.mapper

import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.network.model.booster.cards.BoosterCardResponse

object BoosterMapper {

    fun map(source: List<BoosterCardResponse>): List<BoosterCard> {
        return source.map { map(it) }
    }

    fun map(source: BoosterCardResponse) = with(source) {
        // Arguments are positional, so their order must follow the BoosterCard constructor.
        BoosterCard(
            id,
            name,
            positiveEffect,
            negativeEffect,
            imageUrl,
            duration,
            cardsAmount,
            expiredTime,
            positivePositions,
            negativePositions,
            priceCoin,
            priceInr,
            rarityType
        )
    }
}
