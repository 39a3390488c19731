/*
 * A private function object that forwards each invocation to its wrapped no-argument callback.
 */
package io.tordazo.ui.component.main

private class RemoveTaskIdWrapper(private val removeTaskIdCallback: () -> Unit) : () -> Unit {
    override fun invoke() {
        removeTaskIdCallback()
    }
}
