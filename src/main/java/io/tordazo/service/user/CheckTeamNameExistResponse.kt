/*
 * Sends the whole userTeam request to the team-name existence check as a deferred suspend call;
 * the stored authorization comes from service.localStorage only when invoke runs, so constructing
 * this object issues no request.
 */
package io.tordazo.service.user

import io.tordazo.network.model.create.team.TeamRequest
import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

class CheckTeamNameExistResponse(private val api: UserApi, private val service: UserService, private val userTeam: TeamRequest) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.checkTeamNameExist(
            KeyStoreManager.getAuthorization(service.localStorage),
            userTeam = userTeam
        )
    }

}
