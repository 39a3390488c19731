/*
 * Describes a friend record that Moshi reads with a generated adapter, which applies the defaults
 * below to any key the JSON omits.
 */
package io.tordazo.data.dto.setting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.data.dto.register.Jersey

@JsonClass(generateAdapter = true)
class UserFriend(
	@Json(name = "id")
	val id: String = "",
	@Json(name = "name")
	val name: String? = "",

	@Json(name = "teamName")
	val teamName: String? = "",

	@Json(name = "liveScore")
	val liveScore: Int = 0,

	@Json(name = "jersey")
	val jersey: Jersey? = Jersey(),

	@Json(name = "isFriend")
	val isFriend: Boolean = false,

	@Json(name = "countryCode")
	val countryCode: String? = null,
) {
	/**
	 * Two friends are equal only with the same id and teamName. hashCode uses only id, so equal
	 * friends hash alike.
	 */
	override fun equals(other: Any?): Boolean {
		return other != null && other is UserFriend && id == other.id && teamName == other.teamName
	}

	override fun hashCode(): Int {
		// Polynomial hash over the id's characters, seeded with 7
		var result = 7
		// For id "AB": 7*31+65=282, then 282*31+66=8808. Long ids wrap around in Int arithmetic.
		id.map { result = result * 31 + it.code }
		return result
	}
}
