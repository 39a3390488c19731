/*
 * Extends CountryBase with a numeric id and restricted flag, defaulting to 0 and false.
 */
package io.tordazo.network.model.state

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CountryState(
    @Json(name = "id") val id: Long =0,
    @Json(name = "restricted") val restricted: Boolean =false
): CountryBase()
