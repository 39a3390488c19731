/*
 * Clears DataManager.hasTooltipsShowing first, then runs the wrapped callback, in that order.
 */
package io.tordazo.utils

internal class DisplayTooltipCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        DataManager.hasTooltipsShowing = false
        callback()
    }
}
