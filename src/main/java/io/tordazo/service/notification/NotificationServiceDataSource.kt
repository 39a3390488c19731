/*
 * Contract for loading notification pages and marking notifications as seen, with each answer
 * wrapped in a Result.
 */
package io.tordazo.service.notification

import io.tordazo.data.Result
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.model.settings.NotificationResponse

interface NotificationServiceDataSource {
    suspend fun getNotifications(page: Int): Result<List<NotificationResponse>>
    suspend fun seenNotifications(): Result<EmptyResponse>
}
