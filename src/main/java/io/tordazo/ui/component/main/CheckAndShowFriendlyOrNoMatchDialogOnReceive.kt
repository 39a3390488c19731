/*
 * Suspending extension on TordaZoBaseActivity that only forwards to its
 * checkAndShowFriendlyOrNoMatchDialog.
 */
package io.tordazo.ui.component.main

internal suspend fun TordaZoBaseActivity.checkAndShowFriendlyOrNoMatchDialogOnReceive() {
    this@checkAndShowFriendlyOrNoMatchDialogOnReceive.checkAndShowFriendlyOrNoMatchDialog()
}
