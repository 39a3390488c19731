/*
 * Function object that forwards an all-user search result to the invite activity's
 * handleAllUserSearch.
 */
package io.tordazo.ui.component.challenge

import io.tordazo.data.Result
import io.tordazo.data.dto.setting.UserFriend

internal class AllUserSearchHandler(private val activity: InviteChallengeActivity) : (Result<List<UserFriend>>) -> Unit {
    override fun invoke(it: Result<List<UserFriend>>) {
        activity.handleAllUserSearch(it)
    }
}
