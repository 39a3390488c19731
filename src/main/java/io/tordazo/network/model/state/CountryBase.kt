/*
 * Holds a country name, empty by default, mapped to JSON key name.
 */
package io.tordazo.network.model.state

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class CountryBase {
    @Json(name = "name")
    var name: String = ""
}
