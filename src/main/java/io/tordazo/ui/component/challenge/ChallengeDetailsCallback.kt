/*
 * Lets child screens ask the challenge detail host to refresh, optionally opening chat, or to
 * close.
 */
package io.tordazo.ui.component.challenge

interface ChallengeDetailsCallback {
    fun refreshChallengeDetail(openChat: Boolean)
    fun dismissScreen()
}
