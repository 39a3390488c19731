/*
 * Declares the suspend contract for account, profile, settings, wallet, team, search and friend
 * operations. Each method returns a Result that wraps one of three things: a typed payload, a
 * Boolean for yes/no checks, or EmptyResponse when the call carries no data back. The interface
 * holds no state and fixes no call order, so any sequencing rules belong to its implementations.
 */
package io.tordazo.service.user

import android.content.Context
import io.tordazo.data.Result
import io.tordazo.data.dto.register.TeamColor
import io.tordazo.data.dto.setting.NotificationSettingRequest
import io.tordazo.data.dto.setting.NotificationSettingResponse
import io.tordazo.data.dto.setting.PrivacySettings
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.data.dto.wallet.WalletsResponse
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.model.account.AccountInfoRequest
import io.tordazo.network.model.account.BalanceCards
import io.tordazo.network.model.account.FirebaseToken
import io.tordazo.network.model.account.FriendlyMode
import io.tordazo.network.model.account.UserProfileResponse
import io.tordazo.network.model.auth.AccessTokenResponse
import io.tordazo.network.model.auth.ChangePasswordRequest
import io.tordazo.network.model.create.team.TeamRequest
import io.tordazo.network.model.create.team.UserRequest
import io.tordazo.network.model.line.up.UpcomingMatchResponse
import io.tordazo.network.model.user.User

/**
 * Every member is a suspend function, so callers must run it inside a coroutine and read the
 * outcome from the returned Result.
 */
interface UserServiceDataSource {
    /**
     * Registration takes a Context alongside the form data, and the terms, privacy and game-rules
     * acceptances as three separate Long values. Only a Boolean comes back, not the created User.
     */
    suspend fun register(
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
    ): Result<Boolean>

    suspend fun getCurrentUserInfo(): Result<User>
    suspend fun saveRegistrationInfo(user: UserRequest): Result<User>
    /**
     * The existence checks for email, phone and team name report through Result<Boolean> rather
     * than returning the matching record.
     */
    suspend fun checkUserExist(email: String): Result<Boolean>
    suspend fun updateAccountInfo(request: AccountInfoRequest): Result<EmptyResponse>
    suspend fun checkPhoneExist(mobileNumber: String): Result<Boolean>
    suspend fun getFirebaseToken(): Result<FirebaseToken>
    /**
     * The refresh token goes in and an AccessTokenResponse comes out; storing the new token is
     * left to the implementation.
     */
    suspend fun exchangeToken(refreshToken: String): Result<AccessTokenResponse>
    suspend fun getUserInfoWithId(userId: String): Result<UserProfileResponse>
    suspend fun sentUserData(): Result<EmptyResponse>
    suspend fun sendDeviceInfo(
        fcmToken: String,
        platform: String,
        timezone: String
    ): Result<EmptyResponse>

    /**
     * The key is passed separately from the ChangePasswordRequest body.
     */
    suspend fun changePassword(key: String, passwordRequest: ChangePasswordRequest): Result<Boolean>
    suspend fun getUserNotificationsSetting(
    ): Result<NotificationSettingResponse>

    suspend fun updateUserNotificationsSetting(request: NotificationSettingRequest): Result<EmptyResponse>
    suspend fun checkFriendlyModeStatus(): Result<FriendlyMode>
    suspend fun getUpcomingMatchTime(): Result<UpcomingMatchResponse>
    suspend fun getUserWallet(): Result<WalletsResponse>
    suspend fun getUserBalance(): Result<BalanceCards>
    suspend fun getPrivacySetting(): Result<PrivacySettings>
    suspend fun updatePrivacySetting(request: PrivacySettings): Result<EmptyResponse>
    suspend fun deleteAccount(): Result<EmptyResponse>
    suspend fun checkTeamNameExist(userTeam: TeamRequest): Result<Boolean>
    suspend fun getTeamColors(): Result<List<TeamColor>>
    /**
     * Both searches share the query-plus-page shape and return one page as a list; the numbering
     * base for page is not set by this contract.
     */
    suspend fun searchAllUsers(query: String, page: Int): Result<List<UserFriend>>
    suspend fun searchFriends(query: String, page: Int): Result<List<UserFriend>>
    /**
     * addFriend and removeFriend identify the other user by the same String id form that
     * getUserInfoWithId accepts.
     */
    suspend fun addFriend(userId: String): Result<EmptyResponse>
    suspend fun removeFriend(userId: String): Result<EmptyResponse>
}
