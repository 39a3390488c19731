/*
 * Callback that a ReceiptDialog host implements to confirm withdrawals.
 */
package io.tordazo.utils

interface ReceiptListener {
    fun confirmWithdrawal()
}
