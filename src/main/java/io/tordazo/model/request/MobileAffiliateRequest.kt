package io.tordazo.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both keys must be present and non-null, or reading throws.
 */
@JsonClass(generateAdapter = true)
class MobileAffiliateRequest(
    @Json(name="mobileNumber")
    val mobileNumber: String,
    @Json(name="email")
    val email: String
)
