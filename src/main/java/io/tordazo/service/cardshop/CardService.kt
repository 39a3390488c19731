/*
 * Fetches and submits booster-card and lineup data over the network, turning each raw call outcome
 * into a Result. Every method follows the same path: it builds an API client from the generator,
 * runs the request through NetworkUtils.processCall together with the connectivity helper, and
 * then maps the returned value by its type. A value of the expected model type becomes
 * Result.Success, and anything else is treated as a NetworkError whose code is wrapped in
 * Result.DataError. The authorization token and language code are read from local storage inside
 * each request lambda, so they reflect storage when the request runs.
 */
package io.tordazo.service.cardshop

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.cardshop.PurchaseCardRequest
import io.tordazo.data.dto.cardshop.PurchaseCardResponse
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import io.tordazo.network.model.booster.cards.BoosterCardWrapper
import io.tordazo.network.model.booster.cards.CardPrices
import io.tordazo.network.model.line.up.LineUpBoostRequest
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.service.api.BoosterCardApi
import io.tordazo.service.api.LineupApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import io.tordazo.utils.model.Currency
import javax.inject.Inject

/**
 * Holds no mutable state of its own, only the three injected collaborators, so its methods can be
 * called in any order.
 */
class CardService @Inject constructor(
    private val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : CardShopServiceDataSource {

    override suspend fun getMyCards(): Result<List<BoosterCardResponse>> {
        val service = serviceGenerator.createService(BoosterCardApi::class.java)
        return when (val response = NetworkUtils.processCall({
            // The token is read inside the lambda, so it is fetched when processCall runs the
            // request rather than when the client is built.
            val apiToken = KeyStoreManager.getAuthorization(localStorage)
            service.getMyCards(
                apiToken,
                localStorage.currentLanguageCode
            )
        }, networkConnectivity)) {
            is List<*> -> {
                @Suppress("UNCHECKED_CAST")
                Result.Success(response as List<BoosterCardResponse>)
            }
            else -> {
                // Assumes any non-list value is a NetworkError; every method's failure path relies
                // on this same assumption about what processCall returns.
                Result.DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun getCardShop(
        countryCode: String?,
        page: Int,
    ): Result<BoosterCardWrapper> {
        val service = serviceGenerator.createService(BoosterCardApi::class.java)
        return when (val response = NetworkUtils.processCall({
            val apiToken = KeyStoreManager.getAuthorization(localStorage)
            // The trailing 20 is a fixed page size, so callers choose only the page index; a null
            // countryCode is forwarded unchanged.
            service.getAllCards(
                apiToken,
                localStorage.currentLanguageCode,
                countryCode,
                page,
                20
            )
        }, networkConnectivity)) {
            is BoosterCardWrapper -> {
                Result.Success(response)
            }
            else -> {
                Result.DataError((response as NetworkError).errorCode)
            }

        }
    }

    override suspend fun getCardDetail(
        cardId: Long,
        countryCode: String?,
    ): Result<BoosterCardResponse> {

        val service = serviceGenerator.createService(BoosterCardApi::class.java)
        return when (val response = NetworkUtils.processCall({
            val apiToken = KeyStoreManager.getAuthorization(localStorage)
            service.getCardDetail(
                apiToken,
                cardId,
                localStorage.currentLanguageCode,
                countryCode
            )
        }, networkConnectivity)) {
            is BoosterCardResponse -> {
                Result.Success(response)
            }
            else -> {
                Result.DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun buyCard(cardRequest: PurchaseCardRequest): Result<PurchaseCardResponse> {
        val service = serviceGenerator.createService(BoosterCardApi::class.java)
        return when (val response = NetworkUtils.processCall({
            val apiToken = KeyStoreManager.getAuthorization(localStorage)
            service.buyCard(
                apiToken,
                cardRequest
            )
        }, networkConnectivity)) {
            is PurchaseCardResponse -> {
                Result.Success(response)
            }
            else -> {
                Result.DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun applyCard(cardRequest: LineUpBoostRequest): Result<EmptyResponse> {
        val service = serviceGenerator.createService(LineupApi::class.java)
        // Unlike the other methods, this one has no typed success branch and compares the raw
        // result directly, since EmptyResponse carries no data to check.
        val response = NetworkUtils.processCall({
            val apiToken = KeyStoreManager.getAuthorization(localStorage)
            service.applyCard(
                apiToken,
                cardRequest
            )
        }, networkConnectivity)
        // No body or the empty marker both mean the boost was applied
        if (response == null || response == NetworkError.empty) {
            // Success carries null because there is no payload, so callers must not expect an
            // EmptyResponse instance.
            return Result.Success(null)
        } else {
            // Any other value, including a NetworkError with a real code, becomes a DataError.
            return Result.DataError((response as NetworkError).errorCode)
        }
    }

    override suspend fun getLineUpById(
        challengeId : Long
    ): Result<LineUpResponse> {

        // Uses LineupApi rather than BoosterCardApi; the challenge id selects which lineup is
        // fetched.
        val service = serviceGenerator.createService(LineupApi::class.java)
        return when (val response = NetworkUtils.processCall({
            val apiToken = KeyStoreManager.getAuthorization(localStorage)
            service.getLineUpByChallengeId(
                apiToken,
                challengeId
            )
        }, networkConnectivity)) {
            is LineUpResponse -> {
                Result.Success(response)
            }
            else -> {
                Result.DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun getCardPricesRange(
        cardId: Long,
        currency: Currency,
        countryCode: String?,
        amounts: List<Int>
    ): Result<CardPrices> {
        val service = serviceGenerator.createService(BoosterCardApi::class.java)
        return when (val response = NetworkUtils.processCall({
            val apiToken = KeyStoreManager.getAuthorization(localStorage)
            // Arguments follow the API's order, not this method's: amounts is passed before
            // currency, and the whole amounts list goes out in one request.
            service.getCardPrices(
                apiToken,
                cardId,
                amounts,
                currency,
                countryCode
            )
        }, networkConnectivity)) {
            is CardPrices -> {
                Result.Success(response)
            }
            else -> {
                Result.DataError((response as NetworkError).errorCode)
            }
        }
    }

}
