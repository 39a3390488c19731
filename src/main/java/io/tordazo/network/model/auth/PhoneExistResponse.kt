/*
 * Reports whether an email and a mobile number already exist, with each flag false when its key is
 * absent.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PhoneExistResponse (
    @Json(name = "existedEmail")
    @field:Json(name = "existedEmail")
    val existedEmail: Boolean = false,

    @Json(name = "existedMobileNumber")
    @field:Json(name = "existedMobileNumber")
    val existedMobileNumber: Boolean = false
)
