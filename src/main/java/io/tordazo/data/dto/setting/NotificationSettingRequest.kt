/*
 * Request body listing which notification categories are enabled, serialized by a Moshi-generated
 * adapter. The @Json names equal the property names, and each flag defaults to false, so a missing
 * key decodes as false.
 */
package io.tordazo.data.dto.setting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationSettingRequest(
    @Json(name = "isCardsNotified") val isCardsNotified: Boolean = false,
    @Json(name = "isChallengesNotified") val isChallengesNotified: Boolean = false,
    @Json(name = "isChatsNotified") val isChatsNotified: Boolean = false,
    @Json(name = "isFriendsNotified") val isFriendsNotified: Boolean = false,
    @Json(name = "isMatchEventsNotified") val isMatchEventsNotified: Boolean = false,
    @Json(name = "isPromotionsNotified") val isPromotionsNotified: Boolean = false
)
