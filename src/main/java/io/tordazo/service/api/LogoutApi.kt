/*
 * Declares one suspend call that posts to the logout endpoint.
 */
package io.tordazo.service.api

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

interface LogoutApi {
    @POST("oauth/logout")
    suspend fun logout(@Header("Authorization") token: String): Response<Void>
}
