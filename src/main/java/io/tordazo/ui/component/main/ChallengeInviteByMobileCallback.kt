/*
 * A private function object that receives a Currency and performs no action with it.
 */
package io.tordazo.ui.component.main

import io.tordazo.utils.model.Currency

private object ChallengeInviteByMobileCallback : (Currency) -> Unit {
    override fun invoke(currency: Currency) {
    }
}
