/*
 * Callbacks DepositProcessingDialog calls after it dismisses itself, one per action button.
 */
package io.tordazo.ui.custom

interface DepositProcessingListener {
    fun openDashboard()
    fun openLineups()
    fun openNewChallenge()
}
