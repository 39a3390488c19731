/*
 * Repeats a callback on the main thread every interval milliseconds until stopped. It uses one
 * self-reposting Runnable on a main-looper Handler, and every public method is synchronized.
 */
package io.tordazo.utils

import android.os.Handler
import android.os.Looper

class TaskScheduler(uiTask: () -> Unit, private val interval: Long = 1000) {
    @Synchronized
    fun isStarted() = isStarted
    @Synchronized
    fun start() {
        // The first run happens at once on the caller's thread, not through the handler.
        task.run()
        isStarted = true
    }
    @Synchronized
    fun stop() {
        handler.removeCallbacks(task)
        isStarted = false
    }
    @Synchronized
    fun restart() {
        stop()
        start()
    }
    private var isStarted: Boolean = false
    private val handler: Handler = Handler(Looper.getMainLooper())
    // Runs the task and reschedules itself after each interval
    private val task = object : Runnable {
        override fun run() {
            uiTask()
            handler.postDelayed(this, interval)
        }
    }
}
