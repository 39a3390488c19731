/*
 * Holds the friendly-mode values read from JSON, each defaulting to false or zero when its key is
 * absent.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FriendlyMode(
    @Json(name = "friendly")
    val friendly: Boolean = false,

    @Json(name = "maxFriendlyChallenges")
    val maxFriendlyChallenges: Int = 0,

    @Json(name = "totalFriendlyChallenges")
    val totalFriendlyChallenges: Int = 0
)
