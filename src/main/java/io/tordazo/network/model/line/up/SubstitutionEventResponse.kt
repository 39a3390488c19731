/*
 * Carries the names of the players coming on and going off plus a reason. The JSON key
 * substitutionReason maps to the property reason, and each missing key becomes an empty string.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubstitutionEventResponse(
  @Json(name = "subOn") val subOn: String = "",
  @Json(name = "subOnLastName") val subOnLastName: String = "",
  @Json(name = "subOff") val subOff: String = "",
  @Json(name = "subOffLastName") val subOffLastName: String = "",
  @Json(name = "substitutionReason") val reason: String = ""
)
