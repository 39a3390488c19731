/*
 * No-op callback for where a lineup info callback is required.
 */
package io.tordazo.ui.component.main

internal object LineupInfoEmptyCallback : Function0<Unit> {
    override fun invoke() {
    }
}
