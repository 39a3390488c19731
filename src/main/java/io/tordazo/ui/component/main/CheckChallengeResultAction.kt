/*
 * Wraps an activity as a no-argument callback that runs its checkChallengeResult each time it is
 * invoked.
 */
package io.tordazo.ui.component.main

internal class CheckChallengeResultAction(private val activity: TordaZoBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.checkChallengeResult()
    }
}
