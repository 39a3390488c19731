package io.tordazo.utils

/**
 * No-op data manager implementation.
 */
object DataManagerRM {

    // Clear data - minimal implementation
    fun clearData() {
        // No data storage, no logging
    }
}
