/*
 * Function object that hands a sent invite result to the invite activity's handleSentInvite.
 */
package io.tordazo.ui.component.challenge

import io.tordazo.data.Result
import io.tordazo.network.model.bet.InviteChallengeInfo

internal class SentInviteHandler(private val activity: InviteChallengeActivity) : (Result<InviteChallengeInfo>) -> Unit {
    override fun invoke(it: Result<InviteChallengeInfo>) {
        activity.handleSentInvite(it)
    }
}
