/*
 * Loads further pages into the invite screen as the user scrolls, and hides the keyboard on any
 * scroll. With search text it pages friend matches, or all users once the other-users header is
 * listed. Without text it pages friends, and only in friend invite mode.
 */
package io.tordazo.ui.component.challenge

import androidx.recyclerview.widget.LinearLayoutManager

import io.tordazo.data.enums.SendInviteType
import io.tordazo.ui.listener.ScrollListener

class InviteChallengeScrollListener(
    linearLayoutManager: LinearLayoutManager,
    private val activity: InviteChallengeActivity
) : ScrollListener(linearLayoutManager, 1) {
    override fun onLoadMore(currentPage: Int) {
        activity.binding.run {
            if (etSearch.text.toString() != "") {
                // Page friends until the "other users" header is shown, then page all users
                if (!activity.adapterFriendSearch.currentList.contains(activity.otherHeaderTitle)) {
                    activity.viewModel.searchFriend(etSearch.text.toString(), currentPage)
                } else {
                    activity.viewModel.searchAllUser(etSearch.text.toString(), currentPage)
                }
            } else if (activity.inviteType == SendInviteType.FRIEND) {
                // Further friend pages are requested only once the friend list already holds at
                // least 100 items.
                if (activity.adapterFriend.itemCount >= 100) {
                    activity.viewModel.getFriends(currentPage)
                }
            }
        }
    }

    override fun onScroll() {
        activity.hideKeyboard()
    }
}
