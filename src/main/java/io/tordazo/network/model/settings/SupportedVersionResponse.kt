/*
 * Carries the app version from the "androidAppVersion" key, with the Kotlin default used when the
 * key is absent.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SupportedVersionResponse(
        @Json(name = "androidAppVersion") val androidAppVersion: String = "")
