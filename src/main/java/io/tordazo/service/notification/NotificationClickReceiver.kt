/*
 * Forwards the intent from a tapped notification to the handlePushData method of the current
 * TordaZoBaseActivity.
 */
package io.tordazo.service.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import io.tordazo.ui.component.main.TordaZoBaseActivity

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // With no current activity context, the tap is dropped without effect.
            TordaZoBaseActivity.currentContext?.let { baseActivityContext ->
                baseActivityContext.handlePushData(it)
            }
        }
    }
}
