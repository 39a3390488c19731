/*
 * Three nullable name fields that Moshi maps to and from JSON keys of the same names.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccountInfoRequest(
  @Json(name = "firstName") val firstName: String?,
  @Json(name = "lastName") val lastName: String?,
  @Json(name = "teamName") val teamName: String?
)
