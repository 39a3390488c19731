/*
 * Models the push data as it arrives in JSON, with one property for each JSON key.
 */
package io.tordazo.data.dto.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen uses this to build PushDataResponseJsonAdapter. A missing event key gives NONE,
 * while an explicit JSON null gives null.
 */
@JsonClass(generateAdapter = true)
data class PushDataResponse(
    @Json(name = "event") val event: PushEventType? = PushEventType.NONE,
    @Json(name = "challengeId") val challengeId: String? = null,
    @Json(name = "participantId") val participantId: String? = null,
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "eventId") val eventId: String? = null,
    @Json(name = "chatId") val chatId: String? = null,
    @Json(name = "messageTitle") val messageTitle: String? = null,
    @Json(name = "messageBody") val messageBody: String? = null
)
