/*
 * Three optional values, each defaulting to null, serialized through a generated Moshi adapter.
 */
package io.tordazo.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequestInviteChallengeRequest(
    val challengeId: Long?=null,
    val senderId: String?=null,
    val mobileNumber: String?=null
)
