/*
 * Function object that hands a friends list result to the invite activity's handleFriendResult.
 */
package io.tordazo.ui.component.challenge

import io.tordazo.data.Result
import io.tordazo.data.dto.challenge.Opponents

internal class FriendResultHandler(private val activity: InviteChallengeActivity) : (Result<List<Opponents>>) -> Unit {
    override fun invoke(it: Result<List<Opponents>>) {
        activity.handleFriendResult(it)
    }
}
