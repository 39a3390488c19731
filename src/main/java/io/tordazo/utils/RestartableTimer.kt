/*
 * Runs task and then onFinish on a single background thread. Each restart cancels the pending run
 * before scheduling a new one, and release stops the timer.
 */
package io.tordazo.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class RestartableTimer(private val task: () -> Unit, private val onFinish: () -> Unit, private val duration: Long) {

    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    private var scheduledFuture: ScheduledFuture<*>? = null

    /**
     * The one-shot schedule fires once per start, duration milliseconds after scheduling.
     */
    private val internalTask = {
        task()
        onFinish()
    }

    @Synchronized
    fun restart() {
        // cancel(true) also interrupts a run that is already in progress.
        scheduledFuture?.cancel(true)
        start()
    }

    @Synchronized
    fun release() {
        scheduledFuture?.cancel(true)
        executor.shutdown()
    }

    private fun start() {
        scheduledFuture = executor.schedule(internalTask, duration, TimeUnit.MILLISECONDS)
    }
}
