/*
 * Wraps android.util.Log with debug, error and info calls. Each call writes only when DEBUG is
 * true. The one-argument overloads log under the shared TAG, and the two-argument ones use the
 * caller's tag.
 */
package io.tordazo.utils

import android.util.Log

/**
 * This class provides util methods for logging
 */
object Logger {

    /**
     * This is a compile-time constant, so while it is false every call here is a no-op.
     */
    private const val DEBUG = false

    private const val TAG = "Logger"

    fun d(log: String) {
        if (DEBUG) {
            Log.d(TAG, log)
        }
    }

    fun e(log: String) {
        if (DEBUG) {
            Log.e(TAG, log)
        }
    }

    fun i(log: String) {
        if (DEBUG) {
            Log.i(TAG, log)
        }
    }

    fun d(tag: String, log: String) {
        if (DEBUG) {
            Log.d(tag, log)
        }
    }

    fun e(tag: String, log: String) {
        if (DEBUG) {
            Log.e(tag, log)
        }
    }

    fun i(tag: String, log: String) {
        if (DEBUG) {
            Log.i(tag, log)
        }
    }

}
