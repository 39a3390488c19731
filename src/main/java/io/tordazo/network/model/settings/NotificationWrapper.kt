/*
 * Holds one page's notifications from the "notifications" key, falling back to an empty list when
 * the key is absent; the class extends PageWrapper.
 */
package io.tordazo.network.model.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.network.PageWrapper

@JsonClass(generateAdapter = true)
class NotificationWrapper(
        @Json(name = "notifications") val notifications: List<NotificationResponse>
            = emptyList()) :
        PageWrapper()
