package io.tordazo.utils

/**
 * Whether the main screen was just created (OPEN_NEW) or was already running (APP_RUNNING).
 */
enum class AppStatus {
    OPEN_NEW,
    APP_RUNNING
}
