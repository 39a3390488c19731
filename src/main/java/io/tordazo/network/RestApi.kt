/*
 * Creates Retrofit service proxies for the app's API interfaces from one injected Retrofit
 * instance, and holds shared paging constants.
 */
package io.tordazo.network

import io.tordazo.service.api.AuthorizationApi
import io.tordazo.service.api.BoosterCardApi
import io.tordazo.service.api.LineupApi
import io.tordazo.service.api.MatchesApi
import io.tordazo.service.api.NotificationCenterApi
import io.tordazo.service.api.UserApi
import javax.inject.Inject
import retrofit2.Retrofit

class RestApi @Inject constructor(
        val retrofit: Retrofit
) {

        /**
         * Each create method asks Retrofit for a new proxy on every call, so a caller that wants a
         * single instance must keep the result.
         */
        fun createAuthorizationApi(): AuthorizationApi = retrofit.create(AuthorizationApi::class.java)

        fun createLineUpApi(): LineupApi = retrofit.create(LineupApi::class.java)

        fun createAccountApi(): UserApi = retrofit.create(UserApi::class.java)

        fun createSettingsApi(): NotificationCenterApi = retrofit.create(NotificationCenterApi::class.java)

        fun createBoosterCardApi(): BoosterCardApi = retrofit.create(BoosterCardApi::class.java)

        fun createMatchesApi(): MatchesApi = retrofit.create(MatchesApi::class.java)

        companion object {

                const val DEFAULT_PAGE = 1

                const val MIN_PAGE_SIZE = 20
                // Has the same value as MIN_PAGE_SIZE, which is 20.
                const val DEFAULT_PAGE_SIZE = MIN_PAGE_SIZE
                const val MAX_PAGE_SIZE = 100

                // This value is below MIN_PAGE_SIZE.
                const val CHALLENGE_LOBBY_PAGE_SIZE = 4
                const val DEFAULT_FRIEND_LIST_PAGE_SIZE = 100

        }

}
