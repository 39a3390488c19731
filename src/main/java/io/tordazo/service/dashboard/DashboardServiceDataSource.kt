package io.tordazo.service.dashboard

import io.tordazo.data.Result

/** Data source interface for Dashboard-related operations */
interface DashboardServiceDataSource {
    /** Checks if there are unseen notifications */
    suspend fun checkNotificationUnseenExist(): Result<Boolean>
}
