/*
 * Holds the user list from the JSON key content, which is empty when that key is absent.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.network.PageWrapper

@JsonClass(generateAdapter = true)
class FriendsAccountWrapper(
    @Json(name = "content")
    val users: List<UserFriend> = emptyList()
) : PageWrapper()
