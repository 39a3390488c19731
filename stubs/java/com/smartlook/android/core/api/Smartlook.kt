// Stand-in for the Smartlook SDK: keeps its settings, sensitive views, user and tracked events in
// memory; nothing is recorded or sent.
package com.smartlook.android.core.api

import android.view.View
import com.smartlook.android.core.api.model.Properties
import com.smartlook.android.core.video.annotation.RenderingMode
import java.util.Collections
import java.util.WeakHashMap

class Smartlook private constructor() {

    class Preferences {
        var projectKey: String? = null
        var renderingMode: RenderingMode? = null
        val eventTracking = EventTracking()
    }

    class EventTracking {
        val navigation = Navigation()
        val interaction = Interaction()
    }

    class Navigation {
        var isActivityEnabled = true
        var isFragmentEnabled = true

        fun disableAll() {
            isActivityEnabled = false
            isFragmentEnabled = false
        }
    }

    class Interaction {
        var isTouchEnabled = true
    }

    class Sensitivity {
        private val views = Collections.synchronizedMap(WeakHashMap<View, Boolean>())

        fun setViewInstanceSensitivity(view: View, isSensitive: Boolean?) {
            if (isSensitive == null) views.remove(view) else views[view] = isSensitive
        }

        fun getViewInstanceSensitivity(view: View): Boolean? = views[view]
    }

    class User {
        var identifier: String? = null
    }

    class TrackedEvent(val name: String, val properties: Properties?)

    val preferences = Preferences()
    val sensitivity = Sensitivity()
    val user = User()
    var isRecording = false
        private set
    private val events = mutableListOf<TrackedEvent>()

    val trackedEvents: List<TrackedEvent>
        get() = synchronized(events) { events.toList() }

    fun start() {
        // This stub does not check projectKey, although the SDK cannot record without one.
        isRecording = true
    }

    fun trackEvent(name: String, properties: Properties? = null) {
        synchronized(events) { events += TrackedEvent(name, properties) }
    }

    companion object {
        @JvmStatic
        val instance = Smartlook()
    }
}
