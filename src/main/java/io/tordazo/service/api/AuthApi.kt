/*
 * Declares Retrofit suspend endpoints that request sign-in one-time codes by mobile or email and
 * fetch the user's affiliate status.
 */
package io.tordazo.service.api

import io.tordazo.model.request.EmailOTPRequest
import io.tordazo.model.request.SignInOTPRequest
import io.tordazo.model.response.MobileAffiliateInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {
    /**
     * Response<Void> has no body, so success can be read only from the status code through
     * isSuccessful.
     */
    @POST("auth/signin-mobile-otp")
    suspend fun getMobileOTP(
        @Header("Authorization") basicAuth: String,
        @Body request: SignInOTPRequest
    ): Response<Void>

    @POST("auth/signin-email-otp")
    suspend fun getEmailOTP(
        @Header("Authorization") basicAuth: String,
        @Body request: EmailOTPRequest
    ): Response<Void>

    /**
     * The header value is named accessToken here and basicAuth in the OTP calls, but either way
     * the string is sent unchanged.
     */
    @GET("auth/affiliate-status")
    suspend fun getMobileAffiliateInfo(
        @Header("Authorization") accessToken: String
    ): Response<MobileAffiliateInfo>
}
