/*
 * Object usable as a no-argument callback; its invoke does nothing when called.
 */
package io.tordazo.ui.component.main

@Suppress("unused")
private object TimerCheckFriendlyModeStatusAction : () -> Unit {
    override fun invoke() {
    }
}
