/*
 * Declares the suspending sign-in operations a data source must provide: requesting one-time codes
 * by email or mobile, signing in with a code or a password, and fetching mobile affiliate info,
 * each wrapped in Result.
 */
package io.tordazo.service.auth

import io.tordazo.data.Result
import io.tordazo.model.request.EmailOTPRequest
import io.tordazo.model.request.SignInOTPRequest
import io.tordazo.model.response.MobileAffiliateInfo
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.model.auth.AccessTokenResponse

interface AuthServiceDataSource {
    suspend fun getEmailOTP(request: EmailOTPRequest): Result<EmptyResponse>
    suspend fun getMobileOTP(request: SignInOTPRequest): Result<EmptyResponse>
    suspend fun loginWithMobile(mobileNumber: String, email: String, otp: String): Result<AccessTokenResponse>
    /**
     * The token argument is nullable, and success yields only a Boolean, not the access token that
     * loginWithMobile returns.
     */
    suspend fun login(email: String, password: String, fbToken: String?): Result<Boolean>
    suspend fun getMobileAffiliateInfo(): Result<MobileAffiliateInfo>
}
