/*
 * Enumerates seven named environment values with no extra data or behavior.
 */
package io.tordazo.utils

enum class ENV {
    DEV, STAGE, PROD, PRODBOT, RMDEV, RMSTAGE, RMPROD
}
