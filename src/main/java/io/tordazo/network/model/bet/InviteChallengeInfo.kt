/*
 * Holds an invitee count, which defaults to zero when absent from JSON.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InviteChallengeInfo(
    @param:Json(name = "numberInvitees") var numberInvitees: Int = 0,
)
