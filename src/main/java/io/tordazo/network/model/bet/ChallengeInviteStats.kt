/*
 * Two invite totals mapped to JSON under the same key names, each defaulting to zero.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengeInviteStats(
    @Json(name = "totalInternalInvites")
    var totalInternalInvites: Int = 0,
    @Json(name = "totalExternalInvites")
    var totalExternalInvites: Int = 0
)
