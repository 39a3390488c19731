/*
 * Carries a challenge id, an all-friends flag, and lists of excluded and invited ids. Every
 * property has a default, so an empty JSON object still deserializes.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InviteChallengeRequest(
    @param:Json(name = "challengeId") var challengeId: Long = 0L,
    @param:Json(name = "allFriends") var allFriends: Boolean = false,
    @param:Json(name = "excludedFriendIds") var excludedFriendIds: List<String> = emptyList(),
    @param:Json(name = "invitedIds") var invitedIds: List<String> = emptyList(),
)
