package io.tordazo.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Access token response
 */
@JsonClass(generateAdapter = true)
class AccessTokenResponse(
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "expires_in") val expiresIn: Int? = null,
    @Json(name = "refresh_expires_in") val refreshTokenExpiresIn: Int? = null,
)
