/*
 * Moshi's generated adapter maps each JSON key to the property of the same name, and the object is
 * also parcelable for passing between Android components. Missing keys take the defaults, so
 * countryCode starts empty rather than null.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.register.Jersey
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class Opponents (
    @Json(name = "id")
    val id: String = "",
    @Json(name = "countryCode")
    val countryCode: String? = "",
    @Json(name = "teamName")
    val teamName: String = "",
    @Json(name = "jersey")
    val jersey: Jersey? = Jersey(),
    @Json(name = "isFriend")
    val isFriend: Boolean = false,
): Parcelable
