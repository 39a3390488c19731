/*
 * Follow-up action for a screen: nothing, or starting a new line-up.
 */
package io.tordazo.data.enums

enum class ScreenAction {
    NONE,
    NEW_LINE_UP
}
