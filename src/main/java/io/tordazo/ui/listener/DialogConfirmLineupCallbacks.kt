/*
 * One callback that opens the challenge lobby with the given Currency.
 */
package io.tordazo.ui.listener

import io.tordazo.utils.model.Currency

interface DialogConfirmLineupCallbacks {
    fun openChallengeLobby(currency: Currency)
}
