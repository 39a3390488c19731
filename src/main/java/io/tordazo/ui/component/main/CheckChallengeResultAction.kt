package io.tordazo.ui.component.main

/**
 * Keeps the activity reachable for as long as this action lives.
 */
internal class CheckChallengeResultAction(private val obj: TordaZoBaseActivity) : () -> Unit {
    override fun invoke() {
        obj.checkChallengeResult()
    }
}
