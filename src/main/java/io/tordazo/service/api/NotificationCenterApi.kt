/*
 * Declares one call that asks whether any unseen notification exists, with the answer parsed as
 * the Boolean response body.
 */
package io.tordazo.service.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface NotificationCenterApi {
    @GET("notification/unseen/exist")
    @Headers("Content-Type: application/json")
    suspend fun checkNotificationUnseenExist(
        @Header("Authorization") accessToken: String
    ): Response<Boolean>
}
