/*
 * Function object that hands a friend search result to the invite activity's handleFriendSearch.
 */
package io.tordazo.ui.component.challenge

import io.tordazo.data.Result
import io.tordazo.data.dto.setting.UserFriend

internal class FriendSearchHandler(private val activity: InviteChallengeActivity) : (Result<List<UserFriend>>) -> Unit {
    override fun invoke(it: Result<List<UserFriend>>) {
        activity.handleFriendSearch(it)
    }
}
