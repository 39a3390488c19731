/*
 * Declares Retrofit suspend calls that list purchase packages for a platform and language and
 * submit a purchase.
 */
package io.tordazo.service.api

import io.tordazo.network.model.wallet.PurchasePackage
import io.tordazo.network.model.wallet.PurchaseRequest
import io.tordazo.network.model.wallet.PurchaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PurchaseApi {

    /**
     * type repeats per element, so two types give type=a&type=b.
     */
    @GET("purchase/packages")
    suspend fun getPurchasePackage(
        @Header("Authorization") token: String,
        @Query("platform") platform: String,
        @Query("language") language: String,
        @Query("type") type: List<String>
    ): Response<List<PurchasePackage>>

    @POST("purchase")
    suspend fun sendPurchase(
        @Header("Authorization") token: String,
        @Body purchase: PurchaseRequest
    ): Response<PurchaseResponse>

}
