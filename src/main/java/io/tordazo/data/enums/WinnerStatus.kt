/*
 * Winner outcome for a result. fromString matches case-insensitively and returns NONE for anything
 * unrecognised.
 */
package io.tordazo.data.enums

enum class WinnerStatus {
    WIN,
    LOST,
    TIED,
    NONE;

    companion object {
        fun fromString(type: String): WinnerStatus {
            return WinnerStatus.values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: NONE
        }
    }
}
