/*
 * Declares Retrofit suspend endpoints for the booster-card shop. They page the shop catalogue,
 * list the user's own cards, read one card's details and prices, and buy a card. Every call takes
 * the Authorization value as its first argument and returns the raw Response.
 */
package io.tordazo.service.api

import io.tordazo.data.dto.cardshop.PurchaseCardRequest
import io.tordazo.data.dto.cardshop.PurchaseCardResponse
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import io.tordazo.network.model.booster.cards.BoosterCardWrapper
import io.tordazo.network.model.booster.cards.CardPrices
import io.tordazo.utils.model.Currency
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface BoosterCardApi {
    /**
     * A null language or countryCode is left out of the URL. page and pageSize are both positional
     * Ints, so swapping them still compiles but asks for the wrong page.
     */
    @GET("booster-cards/shop")
    @Headers("Content-Type: application/json")
    suspend fun getAllCards(
        @Header("Authorization") token: String,
        @Query("language") language: String?,
        @Query("countryCode") countryCode: String?,
        @Query("page") page: Int,
        @Query("pageSize") size: Int
    ): Response<BoosterCardWrapper>


    @GET("booster-cards/me")
    @Headers("Content-Type: application/json")
    suspend fun getMyCards(
        @Header("Authorization") token: String,
        @Query("language") language: String?
    ): Response<List<BoosterCardResponse>>

    @GET("booster-cards/details")
    @Headers("Content-Type: application/json")
    suspend fun getCardDetail(
        @Header("Authorization") token: String,
        @Query("cardId") cardId: Long,
        @Query("language") language: String?,
        @Query("countryCode") countryCode: String?
    ): Response<BoosterCardResponse>

    @Headers("Content-Type: application/json")
    @POST("booster-cards/buy-card")
    suspend fun buyCard(
        @Header("Authorization") token: String,
        @Body request: PurchaseCardRequest
    ): Response<PurchaseCardResponse>


    /**
     * Each amount becomes its own amounts parameter, so listOf(1, 5) gives amounts=1&amounts=5.
     * currency is turned into text by Retrofit's string converter, which by default calls
     * toString().
     */
    @GET("booster-cards/prices")
    suspend fun getCardPrices(
        @Header("Authorization") token: String,
        @Query("cardId") cardId: Long,
        @Query("amounts") amounts: List<Int>,
        @Query("currency") currency: Currency,
        @Query("countryCode") countryCode: String?
    ): Response<CardPrices>

}
