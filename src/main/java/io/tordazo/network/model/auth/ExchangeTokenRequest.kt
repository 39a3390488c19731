/*
 * Wraps a single refreshToken string for JSON, which is empty when the key is absent.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExchangeTokenRequest(

    @Json(name = "refreshToken")
    @field:Json(name = "refreshToken")
    val refreshToken: String = ""
)
