/*
 * Holds seven notification flags that are read from and written to JSON under the names given by
 * @Json. Every flag defaults to false, so keys missing from the input come out false through
 * NotificationSettingResponseJsonAdapter.
 */
package io.tordazo.data.dto.setting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationSettingResponse(
      @Json(name = "cardsNotified")
      val cardsNotified: Boolean = false,
      @Json(name = "challengesNotified")
      val challengesNotified: Boolean = false,
      @Json(name = "chatsNotified")
      val chatsNotified: Boolean = false,
      @Json(name = "friendsNotified")
      val friendsNotified: Boolean = false,
      @Json(name = "matchEventsNotified")
      val matchEventsNotified: Boolean = false,
      @Json(name = "promotionsNotified")
      val promotionsNotified: Boolean = false,
      @Json(name = "muteAllNotifications")
      val muteAllNotifications: Boolean = false
)
