/*
 * Holds a chat's last message text and its sender's user id, both defaulting to empty strings.
 */
package io.tordazo.data.dto.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
class LastMessage(
  @Json(name = "userId") val userId: String = "",
  @Json(name = "message") val message: String = ""
)
