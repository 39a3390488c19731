// Stand-in for Facebook App Events: records the logged events in memory (nothing is sent);
// AppEventsLogger.loggedEvents reads them back.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle

class AppEventsLogger private constructor() {

    class LoggedEvent(val name: String, val parameters: Bundle?)

    fun logEvent(eventName: String, parameters: Bundle?) {
        synchronized(events) { events += LoggedEvent(eventName, parameters?.let { Bundle(it) }) }
    }

    companion object {
        private val events = mutableListOf<LoggedEvent>()

        @JvmStatic
        val loggedEvents: List<LoggedEvent>
            get() = synchronized(events) { events.toList() }

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
