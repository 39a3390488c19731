/*
 * Declares Retrofit suspend calls that page the notification list and mark notifications as seen.
 */
package io.tordazo.service.api

import io.tordazo.network.RestApi
import io.tordazo.network.model.settings.NotificationWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApi {
    /**
     * Kotlin callers may omit page and pageSize, which then take RestApi's default constants.
     */
    @GET("notification/list")
    suspend fun getNotifications(
        @Header("Authorization") accessToken: String,
        @Query("page") page: Int = RestApi.DEFAULT_PAGE,
        @Query("pageSize") pageSize: Int = RestApi.DEFAULT_PAGE_SIZE
    ): Response<NotificationWrapper>

    @POST("notification/seen")
    suspend fun seenNotifications(
        @Header("Authorization") accessToken: String,
    ): Response<Void>
}
