package io.tordazo.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Its adapter requires email to be present and non-null.
 */
@JsonClass(generateAdapter = true)
class EmailOTPRequest(
    @Json(name="email")
    val email: String
)
