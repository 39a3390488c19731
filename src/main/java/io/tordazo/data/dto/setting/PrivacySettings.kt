/*
 * Holds a single required DisplayName read from the JSON key allowDisplayName.
 */
package io.tordazo.data.dto.setting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrivacySettings(
      @Json(name = "allowDisplayName")
      val allowDisplayName: DisplayName
)
