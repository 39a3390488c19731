/*
 * Wraps a lambda so that invoking this callback simply calls it.
 */
package io.tordazo.ui.component.main

internal class LineupInfoForwardCallback(private val callback: () -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
