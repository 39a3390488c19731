/*
 * Wraps an add-friend request for userId as a no-argument suspend function; authorization is read
 * from service.localStorage each time invoke runs, not at construction.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

class AddFriendResponse(private val api: UserApi, private val service: UserService, private val userId: String) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.addFriend(
            KeyStoreManager.getAuthorization(service.localStorage), userId
        )
    }
}
