/*
 * Wraps the Smartlook session-recording SDK: setup, hiding chosen views, switching between
 * wireframe and native rendering, custom events and the user id. The setup, view and rendering
 * calls catch any Exception, so SDK failures there do not reach the caller. The event and user
 * calls do not catch, so their exceptions propagate.
 */
package io.tordazo.utils

import android.view.View
import com.smartlook.android.core.api.Smartlook
import com.smartlook.android.core.api.model.Properties
import com.smartlook.android.core.video.annotation.RenderingMode
import io.tordazo.analytics.AnalyticsManager

object ScreenRecordUtils {

    fun initSdk() {
        try {
            Smartlook.instance.apply {
                preferences.projectKey = "YOUR_SMARTLOOK_PROJECT_KEY"
                preferences.renderingMode = RenderingMode.NATIVE
                // Navigation events are not tracked automatically, but touches are.
                preferences.eventTracking.navigation.disableAll()
                preferences.eventTracking.interaction.isTouchEnabled = true
                start()
            }
        } catch (ex: Exception) {
            // No Action
        }
    }

    fun setBlackListForView(views: List<View>) {
        try {
            Smartlook.instance.apply {
                views.forEach {
                    // Each view passed in is marked sensitive in the recordings.
                    sensitivity.setViewInstanceSensitivity(it, true)
                }
            }
        } catch (ex: Exception) {
            // No Action
        }
    }

    fun changeToWireFrameMode() {
        try {
            Smartlook.instance.apply {
                preferences.renderingMode = RenderingMode.WIREFRAME
            }
        } catch (ex: Exception) {
            // No Action
        }
    }

    fun changeToNativeMode() {
        try {
            Smartlook.instance.apply {
                preferences.renderingMode = RenderingMode.NATIVE
            }
        } catch (ex: Exception) {
            // No Action
        }
    }

    fun trackEventWithSingleParam(eventName: String) {
        // Every such event carries only the platform property from AnalyticsManager.
        val prop = Properties()
            .putString(AnalyticsManager.PROPERTIES_PLATFORM, AnalyticsManager.PROPERTIES_PLATFORM_VALUE)
        trackEvent(eventName, prop)
    }

    fun trackEvent(eventName: String, properties: Properties) {
        Smartlook.instance.trackEvent(eventName, properties)
    }

    fun setUserId(userId: String) {
        // The id is written to the log before it is assigned to the SDK user.
        Logger.i("==Smartlook.instance.user.identifier : $userId")
        Smartlook.instance.user.identifier = userId
    }

}
