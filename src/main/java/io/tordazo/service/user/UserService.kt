/*
 * Implements UserServiceDataSource as a set of independent suspend calls to UserApi covering
 * sign-up checks, profile, friends, wallet, tokens and settings. Each method gets a UserApi from
 * serviceGenerator, hands the request to NetworkUtils.processCall together with
 * networkConnectivity, then matches the returned value by type to build Result.Success or
 * Result.DataError. Requests are passed either as a lambda or as a helper object, and some helper
 * objects also receive this service. The only shared state is localStorage: register writes to it,
 * and exchangeToken passes it to KeyStoreManager. No method here depends on another having run
 * first.
 */
package io.tordazo.service.user

import android.content.Context
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.register.TeamColor
import io.tordazo.data.dto.setting.NotificationSettingRequest
import io.tordazo.data.dto.setting.NotificationSettingResponse
import io.tordazo.data.dto.setting.PrivacySettings
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.data.dto.wallet.WalletsResponse
import io.tordazo.data.enums.AuthMethod
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.mapper.CreateTeamMapper
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.account.AccountInfoRequest
import io.tordazo.network.model.account.BalanceCards
import io.tordazo.network.model.account.FirebaseToken
import io.tordazo.network.model.account.FriendlyMode
import io.tordazo.network.model.account.FriendsAccountWrapper
import io.tordazo.network.model.account.UserProfileResponse
import io.tordazo.network.model.auth.AccessTokenResponse
import io.tordazo.network.model.auth.ChangePasswordRequest
import io.tordazo.network.model.auth.PhoneExistResponse
import io.tordazo.network.model.auth.UserAuth
import io.tordazo.network.model.create.team.ColorWrapper
import io.tordazo.network.model.create.team.TeamRequest
import io.tordazo.network.model.create.team.UserRequest
import io.tordazo.network.model.line.up.UpcomingMatchResponse
import io.tordazo.network.model.user.User
import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject

/**
 * localStorage is internal rather than private, so other code in the same module can reach it
 * through this service.
 */
class UserService @Inject constructor(
    internal val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : UserServiceDataSource {

    /**
     * Data-returning calls share one shape: the expected response type becomes Result.Success, and
     * any other value is treated as a NetworkError whose errorCode goes into Result.DataError.
     */
    override suspend fun getUserBalance(): Result<BalanceCards> {
        // A UserApi instance is requested from serviceGenerator on every call rather than held in
        // a field.
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val balanceResponse =
            NetworkUtils.processCall({ getUserBalanceResponse(service) }, networkConnectivity)) {
            is BalanceCards -> Result.Success(balanceResponse)
            else -> Result.DataError((balanceResponse as NetworkError).errorCode)
        }
    }

    /**
     * The request is passed as a CheckUserExistResponse object rather than a lambda, and the
     * Boolean it yields is returned unchanged.
     */
    override suspend fun checkUserExist(email: String): Result<Boolean> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val isUserExist =
            NetworkUtils.processCall(CheckUserExistResponse(service, email), networkConnectivity)) {
            is Boolean -> Result.Success(isUserExist)
            else -> Result.DataError((isUserExist as NetworkError).errorCode)
        }
    }

    /**
     * Only the existedMobileNumber field of PhoneExistResponse is returned, so callers never see
     * the rest of the response.
     */
    override suspend fun checkPhoneExist(mobileNumber: String): Result<Boolean> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val checkPhoneExist =
            NetworkUtils.processCall(
                CheckPhoneExistResponse(service, mobileNumber),
                networkConnectivity
            )) {
            is PhoneExistResponse -> Result.Success(checkPhoneExist.existedMobileNumber)
            else -> Result.DataError((checkPhoneExist as NetworkError).errorCode)
        }
    }

    /**
     * fcmToken, platform and timezone are forwarded unchanged in a single request.
     */
    override suspend fun sendDeviceInfo(
        fcmToken: String,
        platform: String,
        timezone: String,
    ): Result<EmptyResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val response =
            NetworkUtils.processCall(
                { sendDeviceInfoResponse(service, fcmToken, platform, timezone) }, networkConnectivity
            )) {
            // Calls with no response body count as successful when processCall gives back either
            // null or the NetworkError.empty sentinel, and Result.Success carries null. Any other
            // NetworkError becomes a DataError.
            null, NetworkError.empty -> Result.Success(null)
            else -> Result.DataError((response as NetworkError).errorCode)
        }
    }

    /**
     * This service is passed into the helper object along with the UserApi, and a FriendlyMode
     * value is the only success case.
     */
    override suspend fun checkFriendlyModeStatus(): Result<FriendlyMode> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result = NetworkUtils.processCall(
            CheckFriendlyModeStatusResponse(service, this),
            networkConnectivity
        )) {
            is FriendlyMode -> {
                Result.Success(result)
            }
            else -> {
                Result.DataError((result as NetworkError).errorCode)
            }
        }

    }

    /**
     * Uses the same helper-object form as checkFriendlyModeStatus; only a FirebaseToken value
     * counts as success.
     */
    override suspend fun getFirebaseToken(): Result<FirebaseToken> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result = NetworkUtils.processCall(
            GetFirebaseTokenResponse(service, this),
            networkConnectivity
        )) {
            is FirebaseToken -> {
                Result.Success(result)
            }
            else -> {
                Result.DataError((result as NetworkError).errorCode)
            }
        }
    }

    /**
     * The userId is forwarded as given, and the full UserProfileResponse is returned.
     */
    override suspend fun getUserInfoWithId(userId: String): Result<UserProfileResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall({ getUserInfoWithIdResponse(service, userId) }, networkConnectivity)) {
            is UserProfileResponse -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Of the parameters, only email, password, the three accepted dates and subscribe go into the
     * request; context is used only for the analytics event after success.
     */
    override suspend fun register(
        context: Context,
        email: String,
        password: String,
        termsAcceptedDate: Long,
        privacyAcceptedDate: Long,
        gameRulesAcceptedDate: Long,
        subscribe: Boolean,
        stateId: Long,
        mobilePhoneNumber: String,
        dateOfBirth: String
    ): Result<Boolean> {
        val service = serviceGenerator.createService(UserApi::class.java)
        // Arguments are positional. The third is always null and the seventh always true. The
        // ninth depends on subscribe: with subscribe = true and termsAcceptedDate = 1000 it is
        // 1000, and with subscribe = false it is null. The last argument is a fixed string.
        val userAuth = UserAuth(
            email,
            password,
            null,
            termsAcceptedDate,
            privacyAcceptedDate,
            gameRulesAcceptedDate,
            true,
            subscribe,
            if (subscribe) termsAcceptedDate else null,
            "ANDROID-2.4.5"
        )
        // The match is inverted compared with the other methods: only a NetworkError fails, and
        // every other result, including null, is treated as a successful registration.
        return when (val registerResponse =
            NetworkUtils.processCall({ registerResponse(service, userAuth) }, networkConnectivity)) {
            is NetworkError -> {
                Result.DataError(registerResponse.errorCode)
            }
            else -> {
                // Local state is written only after success, so a failed registration leaves the
                // stored auth method and email unchanged.
                localStorage.authMethod = AuthMethod.USER_PASS
                localStorage.userEmail = email
                // The event reads mobileAffiliateInfo from localStorage at this moment and records
                // AuthMethod.USER_PASS, which matches the value just stored.
                AnalyticsManager.shared.sendSignUpVerificationSentEvent(
                    context,
                    AuthMethod.USER_PASS,
                    localStorage.mobileAffiliateInfo
                )
                Result.Success(true)
            }
        }
    }

    /**
     * This is the only three-way match in the class. User succeeds, a NetworkError passes its own
     * code, and anything else (such as null) is reported with NetworkError.empty's errorCode
     * instead of being cast.
     */
    override suspend fun getCurrentUserInfo(): Result<User> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val userResponse =
            NetworkUtils.processCall(GetCurrentUserInfoResponse(service, this), networkConnectivity)) {
            is User -> Result.Success(userResponse)
            is NetworkError -> Result.DataError((userResponse).errorCode)
            else -> Result.DataError(NetworkError.empty.errorCode)
        }
    }

    /**
     * The server's ColorWrapper is not returned directly. Its colors list is converted by
     * CreateTeamMapper.mapTeamColor into the List<TeamColor> that callers receive.
     */
    override suspend fun getTeamColors(): Result<List<TeamColor>> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val getTeamColorsResponse =
            NetworkUtils.processCall({ getTeamColorsResponse(service) }, networkConnectivity)) {
            is ColorWrapper -> Result.Success(CreateTeamMapper.mapTeamColor(getTeamColorsResponse.colors))
            else -> Result.DataError((getTeamColorsResponse as NetworkError).errorCode)
        }
    }

    /**
     * Returns the UpcomingMatchResponse as received, with no mapping.
     */
    override suspend fun getUpcomingMatchTime(): Result<UpcomingMatchResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val upcomingTimeResponse =
            NetworkUtils.processCall({ getUpcomingMatchTimeResponse(service) }, networkConnectivity)) {
            is UpcomingMatchResponse -> Result.Success(upcomingTimeResponse)
            else -> Result.DataError((upcomingTimeResponse as NetworkError).errorCode)
        }
    }

    /**
     * Success is always true here, whenever processCall yields null or NetworkError.empty; the
     * Boolean carries no answer from the response body. Any other value is reported as a
     * DataError.
     */
    override suspend fun checkTeamNameExist(userTeam: TeamRequest): Result<Boolean> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val checkTeamNameExistResponse =
            NetworkUtils.processCall(CheckTeamNameExistResponse(service, this, userTeam), networkConnectivity)) {
            null, NetworkError.empty -> Result.Success(true)
            else -> Result.DataError((checkTeamNameExistResponse as NetworkError).errorCode)
        }
    }

    /**
     * The server's User reply to the saved UserRequest is returned, so callers get the stored
     * record rather than their own input.
     */
    override suspend fun saveRegistrationInfo(user: UserRequest): Result<User> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val updateUserInfoResponse =
            NetworkUtils.processCall({ saveRegistrationInfoResponse(service, user) }, networkConnectivity)) {
            is User -> Result.Success(updateUserInfoResponse)
            else -> Result.DataError((updateUserInfoResponse as NetworkError).errorCode)
        }
    }

    /**
     * The key and the ChangePasswordRequest travel together in a ChangePasswordResponse helper
     * object.
     */
    override suspend fun changePassword(
        key: String,
        passwordRequest: ChangePasswordRequest,
    ): Result<Boolean> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val response =
            NetworkUtils.processCall(ChangePasswordResponse(service, key, passwordRequest), networkConnectivity)) {
            // As with checkTeamNameExist, an empty result maps to Result.Success(true) rather than
            // Success(null).
            null, NetworkError.empty -> Result.Success(true)
            else -> Result.DataError((response as NetworkError).errorCode)
        }
    }

    /**
     * Returns the WalletsResponse as received.
     */
    override suspend fun getUserWallet(): Result<WalletsResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val walletResponse =
            NetworkUtils.processCall({ getUserWalletResponse(service) }, networkConnectivity)) {
            is WalletsResponse -> Result.Success(walletResponse)
            else -> Result.DataError((walletResponse as NetworkError).errorCode)
        }
    }

    /**
     * The refreshToken is sent in an ExchangeTokenResponse helper object, and an
     * AccessTokenResponse is the only success case.
     */
    override suspend fun exchangeToken(refreshToken: String): Result<AccessTokenResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val tokenResponse =
            NetworkUtils.processCall(ExchangeTokenResponse(service, refreshToken), networkConnectivity)) {
            is AccessTokenResponse -> {
                // The new token is saved through KeyStoreManager before success is returned, so by
                // the time callers see the result the token is already stored. On failure nothing
                // is saved.
                KeyStoreManager.saveToken(tokenResponse, localStorage)
                Result.Success(tokenResponse)
            }
            else -> Result.DataError((tokenResponse as NetworkError).errorCode)
        }
    }

    /**
     * query and page are forwarded unchanged. Only the users list is taken out of
     * FriendsAccountWrapper, so any other fields of the wrapper are dropped.
     */
    override suspend fun searchFriends(query: String, page: Int): Result<List<UserFriend>> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall({ searchFriendsResponse(service, query, page) }, networkConnectivity)) {
            is FriendsAccountWrapper -> Result.Success(result.users)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Mirrors searchFriends with a different endpoint call; it likewise returns only the users
     * list.
     */
    override suspend fun searchAllUsers(query: String, page: Int): Result<List<UserFriend>> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall({ searchAllUsersResponse(service, query, page) }, networkConnectivity)) {
            is FriendsAccountWrapper -> Result.Success(result.users)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Uses the helper-object form with this service, and treats null or NetworkError.empty as
     * success.
     */
    override suspend fun addFriend(userId: String): Result<EmptyResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall(AddFriendResponse(service, this, userId), networkConnectivity)) {
            null, NetworkError.empty -> Result.Success(null)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Uses the lambda form and follows the same empty-body success rule as addFriend.
     */
    override suspend fun removeFriend(userId: String): Result<EmptyResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall({ removeFriendResponse(service, userId) }, networkConnectivity)) {
            null, NetworkError.empty -> Result.Success(null)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Receives this service in its helper object. Success is only the empty-body case; nothing in
     * localStorage is cleared here.
     */
    override suspend fun deleteAccount(): Result<EmptyResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall(DeleteAccountResponse(service, this), networkConnectivity)) {
            null, NetworkError.empty -> Result.Success(null)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Sends no arguments beyond the UserApi, and an empty result means success.
     */
    override suspend fun sentUserData(): Result<EmptyResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall({ sentUserDataResponse(service) }, networkConnectivity)) {
            null, NetworkError.empty -> Result.Success(null)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * The AccountInfoRequest is forwarded as given; any reply other than null or
     * NetworkError.empty is reported as a DataError.
     */
    override suspend fun updateAccountInfo(request: AccountInfoRequest): Result<EmptyResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall({ updateAccountInfoResponse(service, request) }, networkConnectivity)) {
            null, NetworkError.empty -> Result.Success(null)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Returns the NotificationSettingResponse as received, with no mapping.
     */
    override suspend fun getUserNotificationsSetting(): Result<NotificationSettingResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall({ getUserNotificationsSettingResponse(service) }, networkConnectivity)) {
            is NotificationSettingResponse -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Uses the helper-object form with this service; a PrivacySettings value is the only success
     * case.
     */
    override suspend fun getPrivacySetting(): Result<PrivacySettings> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall(GetPrivacySettingResponse(service, this), networkConnectivity)) {
            is PrivacySettings -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * The request and response types differ: a NotificationSettingRequest is sent, and success
     * carries no data.
     */
    override suspend fun updateUserNotificationsSetting(request: NotificationSettingRequest): Result<EmptyResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall(
                { updateUserNotificationsSettingResponse(service, request) },
                networkConnectivity
            )) {
            null, NetworkError.empty -> Result.Success(null)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * The same PrivacySettings type that getPrivacySetting returns is sent back here, so a fetched
     * value can be edited and submitted.
     */
    override suspend fun updatePrivacySetting(request: PrivacySettings): Result<EmptyResponse> {
        val service = serviceGenerator.createService(UserApi::class.java)
        return when (val result =
            NetworkUtils.processCall(
                { updatePrivacySettingResponse(service, request) },
                networkConnectivity
            )) {
            null, NetworkError.empty -> Result.Success(null)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

}
