/*
 * Single no-argument callback, onCardApplied, for the challenge lineups detail.
 */
package io.tordazo.ui.listener

interface ChallengeDetailLineupsCallbacks {

    fun onCardApplied()
}
