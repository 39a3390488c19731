/*
 * Holds one required string, serialized by a generated Moshi adapter.
 */
package io.tordazo.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInOTPRequest(
    @Json(name="mobileNumber")
    val mobileNumber: String
)
