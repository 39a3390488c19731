/*
 * Declares callbacks for loaded and searched friend lists with an append flag, plus a search
 * across all users.
 */
package io.tordazo.mvp

import io.tordazo.data.dto.setting.UserFriend

interface FriendsView : BaseView {

  fun onFriendsLoad(friends: List<UserFriend>, append: Boolean)

  fun onFriendsSearch(friends: List<UserFriend>, friendCount: Int, append: Boolean)

  fun onAllUsersSearch(friends: List<UserFriend>)
}
