/*
 * Holds one challenge's timeline entry decoded from JSON. Every field has a default, so a payload
 * missing any key still builds an object; result is the only nullable field.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.enums.ChallengeResultType

/**
 * When the key is absent, result falls back to TIED, but an explicit JSON null for it is kept as
 * null.
 */
@JsonClass(generateAdapter = true)
class NewTimelineResponse(
    @Json(name = "challengeId")
    val challengeId: Long = 0,

    @Json(name = "status")
    val status: ChallengeStatus = ChallengeStatus.NOT_STARTED,

    @Json(name = "currentSeat")
    val currentSeat: Int = 0,

    @Json(name = "entryFee")
    val entryFee: Double = 0.0,

    @Json(name = "topPrize")
    val topPrize: Double = 0.0,

    @Json(name = "result")
    val result: ChallengeResultType? = ChallengeResultType.TIED,

    @Json(name = "finishedTime")
    val finishedTime: Long = 0,

    @Json(name = "participants")
    val participants: List<TimelineParticipantResponse> = emptyList(),
)
