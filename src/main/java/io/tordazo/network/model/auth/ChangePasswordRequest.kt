package io.tordazo.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Change password request
 */
@JsonClass(generateAdapter = true)
class ChangePasswordRequest(
    @Json(name = "password") val password: String = "",
    @Json(name = "confirmPassword") val confirmPassword: String = "",
)
