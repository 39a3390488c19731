/*
 * Starts TokenBackgroundService from the activity. Any exception from startService, such as a
 * refused background start, is printed and swallowed.
 */
package io.tordazo.ui.component.main

import android.content.Intent
import io.tordazo.service.api.TokenBackgroundService

internal fun TordaZoBaseActivity.startTokenService() {
    try {
        startService(
            Intent(
                this,
                TokenBackgroundService::class.java
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
