/*
 * Holds unseen challenge counts and flags mapped to JSON under the same key names, with each
 * property defaulting to zero or false.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengeUnseenCount(
    @Json(name = "countUnseenNew")
    var countUnseenNew: Int = 0,
    @Json(name = "countUnseenInvited")
    var countUnseenInvited: Int = 0,
    @Json(name = "hasLiveChallenge")
    var hasLiveChallenge: Boolean = false,
    @Json(name = "hasUnacceptedChallenge")
    var hasUnacceptedChallenge: Boolean = false,
    @Json(name = "hasInvitedChallenge")
    var hasInvitedChallenge: Boolean = false,
)
