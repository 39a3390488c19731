/*
 * Function object that hands a suggested opponents result to the invite activity's
 * handleSuggestionOpponents.
 */
package io.tordazo.ui.component.challenge

import io.tordazo.data.Result
import io.tordazo.data.dto.challenge.SuggestedOpponents

internal class SuggestionOpponentsHandler(private val activity: InviteChallengeActivity) : (Result<SuggestedOpponents>) -> Unit {
    override fun invoke(it: Result<SuggestedOpponents>) {
        activity.handleSuggestionOpponents(it)
    }
}
