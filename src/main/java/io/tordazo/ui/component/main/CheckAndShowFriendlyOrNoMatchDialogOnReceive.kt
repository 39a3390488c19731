package io.tordazo.ui.component.main

/**
 * Suspend wrapper so coroutine code can run the friendly/no-match check.
 */
@Suppress("unused")
private suspend fun TordaZoBaseActivity.checkAndShowFriendlyOrNoMatchDialogOnReceive() {
    this@checkAndShowFriendlyOrNoMatchDialogOnReceive.checkAndShowFriendlyOrNoMatchDialog()
}
