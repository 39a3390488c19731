/*
 * Declares the suspending booster-card operations a data source must provide: paging through the
 * shop, buying a card, applying one to a challenge line-up, reading owned cards, card details and
 * price ranges. Every call returns a Result.
 */
package io.tordazo.service.cardshop

import io.tordazo.data.Result
import io.tordazo.data.dto.cardshop.PurchaseCardRequest
import io.tordazo.data.dto.cardshop.PurchaseCardResponse
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import io.tordazo.network.model.booster.cards.BoosterCardWrapper
import io.tordazo.network.model.booster.cards.CardPrices
import io.tordazo.network.model.line.up.LineUpBoostRequest
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.utils.model.Currency

interface CardShopServiceDataSource {
    suspend fun getCardShop(countryCode: String?, page: Int): Result<BoosterCardWrapper>
    suspend fun buyCard(cardRequest: PurchaseCardRequest): Result<PurchaseCardResponse>
    /**
     * Applying a card succeeds with EmptyResponse, so a caller that needs the updated line-up must
     * fetch it again, such as through getLineUpById.
     */
    suspend fun applyCard(cardRequest: LineUpBoostRequest): Result<EmptyResponse>
    /**
     * The line-up is looked up by the challenge's id, not by an id of its own.
     */
    suspend fun getLineUpById(challengeId: Long): Result<LineUpResponse>
    suspend fun getMyCards(): Result<List<BoosterCardResponse>>
    suspend fun getCardDetail(cardId: Long, countryCode: String?): Result<BoosterCardResponse>
    /**
     * countryCode accepts null, so callers may omit it; prices are asked for one card in a single
     * currency.
     */
    suspend fun getCardPricesRange(
        cardId: Long,
        currency: Currency,
        countryCode: String?,
        amounts: List<Int>
    ): Result<CardPrices>
}
