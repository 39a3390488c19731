/*
 * Receives the payment app a user tapped and whether it was listed as installed.
 */
package io.tordazo.ui.custom

import io.tordazo.enums.PaymentUPIApp

interface UPISelectionListener {
    fun upiSelected(app: PaymentUPIApp, isInstalled: Boolean)
}
