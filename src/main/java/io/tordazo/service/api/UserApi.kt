/*
 * Declares the account, auth, social and settings endpoints as Retrofit suspend functions. Every
 * call takes its Authorization value as a parameter, so the caller picks the credential. Signup,
 * login, phone and email checks, password reset and token exchange name it basicAuth, while the
 * users/me calls name it accessToken. Each returns a raw Response, and calls typed Response<Void>
 * report their outcome only through the status code.
 */
package io.tordazo.service.api

import io.tordazo.data.dto.setting.NotificationSettingRequest
import io.tordazo.data.dto.setting.NotificationSettingResponse
import io.tordazo.data.dto.setting.PrivacySettings
import io.tordazo.data.dto.wallet.WalletsResponse
import io.tordazo.network.model.account.AccountInfoRequest
import io.tordazo.network.model.account.BalanceCards
import io.tordazo.network.model.account.FirebaseToken
import io.tordazo.network.model.account.FriendlyMode
import io.tordazo.network.model.account.FriendsAccountWrapper
import io.tordazo.network.model.account.LeaderBoardResponse
import io.tordazo.network.model.account.UserProfileResponse
import io.tordazo.network.model.auth.AccessTokenResponse
import io.tordazo.network.model.auth.ChangePasswordRequest
import io.tordazo.network.model.auth.ExchangeTokenRequest
import io.tordazo.network.model.auth.PhoneExistResponse
import io.tordazo.network.model.auth.UserAuth
import io.tordazo.network.model.create.team.ColorWrapper
import io.tordazo.network.model.create.team.TeamRequest
import io.tordazo.network.model.create.team.UserRequest
import io.tordazo.network.model.line.up.UpcomingMatchResponse
import io.tordazo.network.model.user.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
	/**
	 * playerId goes in the query string, not the body. removeFriend sends the same shape with
	 * DELETE to the same path.
	 */
	@POST("users/me/friends/")
	suspend fun addFriend(
			@Header("Authorization") accessToken: String,
			@Query("playerId") playerId: String
	): Response<Void>

	/**
	 * The reset key travels as a query parameter next to the ChangePasswordRequest body, and the
	 * header takes the basicAuth value rather than a user token.
	 */
	@POST("auth/password/confirm-reset")
	suspend fun changePassword(
			@Header("Authorization") basicAuth: String,
			@Query("key") key: String,
			@Body passwordRequest: ChangePasswordRequest
	): Response<Void>

	@GET("users/me/friendly-mode")
	suspend fun checkFriendlyModeStatus(
			@Header("Authorization") accessToken: String
	): Response<FriendlyMode>

	/**
	 * The lookup is a POST with the number in the query string and no body. The answer comes back
	 * as PhoneExistResponse.
	 */
	@POST("users/phone-exist")
	suspend fun checkPhoneExist(
			@Header("Authorization") basicAuth: String,
			@Query("mobileNumber") mobileNumber: String
	): Response<PhoneExistResponse>

	/**
	 * With Response<Void>, whether the team name is taken can only be read from the status code.
	 */
	@POST("users/me/team/exist")
	suspend fun checkTeamNameExist(
			@Header("Authorization") accessToken: String,
			@Body userTeam: TeamRequest
	): Response<Void>

	/**
	 * The answer is a Boolean body, and Response.body() is null on a non-2xx status, so callers
	 * must check isSuccessful before reading the value.
	 */
	@POST("users/exist")
	suspend fun checkUserExist(
			@Header("Authorization") basicAuth: String,
			@Query("email") email: String
	): Response<Boolean>

	@DELETE("users/me/remove")
	@Headers("Content-Type: application/json")
	suspend fun deleteAccount(
			@Header("Authorization") accessToken: String
	): Response<Void>

	@DELETE("users/me/saved-players")
	suspend fun deleteSavedPlayer(
			@Header("Authorization") accessToken: String,
			@Query("playerId") playerId: String
	): Response<Void>

	/**
	 * Posts an ExchangeTokenRequest body and returns the same AccessTokenResponse type as login.
	 */
	@POST("oauth/token/exchange")
	suspend fun exchangeToken(
			@Header("Authorization") basicAuth: String,
			@Body exchangeTokenRequest: ExchangeTokenRequest
	): Response<AccessTokenResponse>

	@GET("users/me")
	suspend fun getCurrentUserInfo(
			@Header("Authorization") accessToken: String
	): Response<User>

	@GET("users/me/fire-base/token")
	suspend fun getFirebaseToken(
			@Header("Authorization") token: String
	): Response<FirebaseToken>

	@GET("users/leaderboards")
	suspend fun getLeaderBoards(
			@Header("Authorization") accessToken: String
	): Response<LeaderBoardResponse>

	@GET("users/me/settings/privacy")
	suspend fun getPrivacySetting(
			@Header("Authorization") accessToken: String
	): Response<PrivacySettings>

	/**
	 * The query name is pageSize although the Kotlin parameter is size. searchAllUsers and
	 * searchFriends map it the same way.
	 */
	@GET("colors")
	suspend fun getTeamColors(
			@Header("Authorization") accessToken: String,
			@Query("page") page: Int,
			@Query("pageSize") size: Int
	): Response<ColorWrapper>

	@GET("users/me/upcoming-match-time")
	suspend fun getUpcomingMatchTime(
			@Header("Authorization") accessToken: String
	): Response<UpcomingMatchResponse>

	@GET("users/me/balance-cards")
	suspend fun getUserBalance(
			@Header("Authorization") accessToken: String
	): Response<BalanceCards>

	@GET("users/me/settings/notifications")
	suspend fun getUserNotificationsSetting(
			@Header("Authorization") accessToken: String
	): Response<NotificationSettingResponse>

	@GET("users/{userId}")
	suspend fun getUserProfile(
			@Header("Authorization") accessToken: String,
			@Path("userId") userId: String
	): Response<UserProfileResponse>

	@GET("users/me/wallets")
	suspend fun getUserWallet(
			@Header("Authorization") token: String
	): Response<WalletsResponse>

	@FormUrlEncoded
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("oauth/token")
	suspend fun login(
			@Header("Authorization") basicAuth: String,
			@FieldMap requestBody: Map<String, String>
	): Response<AccessTokenResponse>

	/**
	 * Returns the UserAuth the server sends back, the same type as the request body.
	 */
	@Headers("Content-Type: application/json")
	@POST("auth/signUp")
	suspend fun register(
			@Header("Authorization") basicAuth: String,
			@Body user: UserAuth
	): Response<UserAuth>

	@DELETE("users/me/friends/")
	suspend fun removeFriend(
			@Header("Authorization") accessToken: String,
			@Query("playerId") playerId: String
	): Response<Void>

	@POST("users/me/saved-players")
	suspend fun savePlayer(
			@Header("Authorization") accessToken: String,
			@Query("playerId") playerId: String
	): Response<Void>

	@POST("users/me/registration-info")
	suspend fun saveRegistrationInfo(
			@Header("Authorization") accessToken: String,
			@Body user: UserRequest
	): Response<User>

	/**
	 * sort is nullable, and Retrofit leaves out a query parameter whose value is null, so passing
	 * null sends no sort at all. search, page and pageSize are always sent.
	 */
	@GET("users/me/non-friends/list")
	suspend fun searchAllUsers(
			@Header("Authorization") accessToken: String,
			@Query("sort") sort: String?,
			@Query("search") search: String,
			@Query("page") page: Int,
			@Query("pageSize") size: Int
	): Response<FriendsAccountWrapper>

	/**
	 * Uses the same query shape as searchAllUsers, but against the friends list instead of
	 * non-friends.
	 */
	@GET("users/me/friends/list")
	suspend fun searchFriends(
			@Header("Authorization") accessToken: String,
			@Query("sort") sort: String?,
			@Query("search") search: String,
			@Query("page") page: Int,
			@Query("pageSize") size: Int
	): Response<FriendsAccountWrapper>

	/**
	 * The Firebase device token, platform and timezone all go in the query string of a POST with
	 * no body.
	 */
	@POST("users/me/device-info")
	suspend fun sendDeviceInfo(
			@Header("Authorization") accessToken: String,
			@Query("fireBaseDeviceToken") fcmToken: String,
			@Query("platform") platform: String,
			@Query("timezone") timezone: String
	): Response<Void>

	/**
	 * The request carries only the Authorization header, with no body, despite the JSON
	 * Content-Type.
	 */
	@Headers("Content-Type: application/json")
	@POST("users/me/activity")
	suspend fun sentUserData(
			@Header("Authorization") accessToken: String
	): Response<Void>

	@Headers("Content-Type: application/json")
	@POST("users/me/account-info")
	suspend fun updateAccountInfo(
			@Header("Authorization") accessToken: String,
			@Body updateAccountInfoRequest: AccountInfoRequest
	): Response<Void>

	/**
	 * Posts the same PrivacySettings type that getPrivacySetting returns, so a fetched object can
	 * be edited and sent back.
	 */
	@Headers("Content-Type: application/json")
	@POST("users/me/settings/privacy")
	suspend fun updatePrivacySetting(
			@Header("Authorization") accessToken: String,
			@Body request: PrivacySettings
	): Response<Void>

	/**
	 * The request and response types differ here: NotificationSettingRequest is sent, while
	 * getUserNotificationsSetting returns NotificationSettingResponse.
	 */
	@Headers("Content-Type: application/json")
	@POST("users/me/settings/notifications")
	suspend fun updateUserNotificationsSetting(
			@Header("Authorization") accessToken: String,
			@Body request: NotificationSettingRequest
	): Response<Void>
}
