/*
 * Declares RxJava-based Retrofit endpoints for password reset, resending the confirmation email,
 * and chat suggestions. Each method returns a cold Observable, so no request is sent until it is
 * subscribed, and the Retrofit instance needs an RxJava 3 call adapter registered.
 */
package io.tordazo.service.api

import io.reactivex.rxjava3.core.Observable
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.model.auth.UserAuth
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthorizationApi {
    /**
     * Sends no Authorization header, so the body alone carries the user data.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/password/reset")
    fun executePasswordReset(
        @Body user: UserAuth
    ): Observable<EmptyResponse>

    /**
     * email goes as a URL-encoded query parameter, and the POST itself has no body.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/confirm/resend")
    fun resendConfirmationEmail(
        @Header("Authorization") basicAuth: String,
        @Query("email") email: String
    ): Observable<EmptyResponse>

    @GET("admin/bot/chat-suggestions")
    @Headers("Content-Type: application/json")
    fun getChatSuggestion(
        @Header("Authorization") accessToken: String,
    ): Observable<List<String>>
}
