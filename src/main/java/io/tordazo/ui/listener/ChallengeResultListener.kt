/*
 * Two no-argument click callbacks: one to close the challenge result, one for the full result.
 */
package io.tordazo.ui.listener

interface ChallengeResultListener {

    fun onChallengeResultCloseClick()

    fun onChallengeResultFullResultClick()
}
