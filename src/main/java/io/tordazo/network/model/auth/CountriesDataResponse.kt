/*
 * Carries a list of country codes and a request country from JSON, each falling back to empty when
 * its key is absent.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CountriesDataResponse(
    @Json(name = "countryCodes")
    @field:Json(name = "countryCodes")
    val countries: List<String> = listOf(),

    @Json(name = "requestCountry")
    @field:Json(name = "requestCountry")
    val requestCountry: String = ""
)
