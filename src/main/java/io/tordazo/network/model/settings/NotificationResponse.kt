/*
 * Models one notification read from JSON and nests ChallengeCreator and Author objects. Fields
 * with defaults may be absent from the JSON, while the enums, currency, author and official flag
 * have no defaults. The JSON key id fills userId.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.utils.model.Currency

@JsonClass(generateAdapter = true)
class NotificationResponse(
    @Json(name = "id")
    val userId: String = "",

    @Json(name = "challengeId")
    val challengeId: Long = 0L,

    @Json(name = "createdTime")
    val createdTime: Long = 0L,

    @Json(name = "type")
    val type: NotificationTypeNew,

    @Json(name = "status")
    val status: NotificationStatus,

    @Json(name = "displayState")
    val displayState: NotificationState,

    @Json(name = "amount")
    val amount: Int = 0,

    @Json(name = "maxSeat")
    val maxSeat: Int = 0,

    @Json(name = "currency")
    val currency: Currency,

    @Json(name = "challengeCreator")
    val challengeCreator: ChallengeCreator?,

    @Json(name = "author")
    val author: Author,

    @Json(name = "official")
    val official: Boolean
) {
    /**
     * Returns false only for the four listed statuses, so details can be opened for every other
     * status.
     */
    fun isAbleToOpenDetails(): Boolean =
        status != NotificationStatus.CHALLENGE_FULL &&
                status != NotificationStatus.MATCH_CANCELLED &&
                status != NotificationStatus.MATCH_START_ERROR &&
                status != NotificationStatus.MATCH_FINISH_ERROR
}
