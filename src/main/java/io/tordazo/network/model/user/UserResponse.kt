/*
 * Moshi model for the user JSON. Its generated adapter reads each property from the key named in
 * its @Json annotation, so the JSON key "subscribe" fills isSubscribed. Defaults cover absent
 * keys, so a mapped User gets empty strings, empty lists, false and 0 instead of nulls. The
 * exception is userTeam, which has no default and becomes null when the key is missing.
 */
package io.tordazo.network.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserResponse(
        @Json(name = "id")
        val id: String = "",
        @Json(name = "email")
        val email: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "userTeam")
        val userTeam: UserTeamResponse?,
        @Json(name = "favoriteClubs")
        val favoriteClubs: List<String> = emptyList(),
        @Json(name = "promoCode")
        val promoCode: String = "",
        @Json(name = "dateOfBirth")
        val dateOfBirth: String = "",
        @Json(name = "country")
        val country: String = "",
        @Json(name = "state")
        val state: String = "",
        @Json(name = "city")
        val city: String = "",
        @Json(name = "street")
        val street: String = "",
        @Json(name = "house")
        val house: String = "",
        @Json(name = "subscribe")
        val isSubscribed: Boolean = false,
        @Json(name = "allowedToUsePayedVersion")
        val allowedToUsePayedVersion: Boolean = false,
        @Json(name = "numberLogins")
        val numberLogins: Int = 0,
        @Json(name = "supporters")
        val supporters: List<Supporter> = emptyList(),
        @Json(name = "countryCode")
        val countryCode: String = "",
        @Json(name = "mobileNumber")
        val mobileNumber: String = ""
)
