/*
 * A private no-argument function object whose invocation has no effect.
 */
package io.tordazo.ui.component.main

private object ChallengeConfigurationCallback : () -> Unit {
    override fun invoke() {
    }
}
