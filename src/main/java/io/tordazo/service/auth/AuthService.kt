/*
 * Wraps the authentication network calls behind AuthServiceDataSource and turns each outcome of
 * NetworkUtils.processCall into a Result. Every method builds its API client from
 * serviceGenerator. It then runs the request through processCall together with
 * networkConnectivity, and maps a NetworkError to Result.DataError carrying its errorCode. The two
 * login methods fill a form-parameter map, reading the subscription flag and consent timestamp
 * from localStorage. Where they part is what they do with the returned AccessTokenResponse: login
 * saves the token in storage, while loginWithMobile hands it back to the caller.
 */
package io.tordazo.service.auth

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.enums.AuthMethod
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.model.request.EmailOTPRequest
import io.tordazo.model.request.SignInOTPRequest
import io.tordazo.model.response.MobileAffiliateInfo
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.auth.AccessTokenResponse
import io.tordazo.service.api.AuthApi
import io.tordazo.service.api.UserApi
import io.tordazo.utils.DataManager
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import io.tordazo.utils.Utils
import javax.inject.Inject

class AuthService @Inject constructor(
        private val localStorage: LocalStorage,
        private val serviceGenerator: MoshiServiceGenerator,
        private val networkConnectivity: NetworkConnectivity
) : AuthServiceDataSource {
    /**
     * Form parameter names sent in the login request body; each login path fills a different
     * subset of them.
     */
    private final val AUTH_KEY_TOKEN = "token"
    private final val AUTH_KEY_SOCIAL_NETWORK = "socialNetwork"
    private final val AUTH_KEY_SOCIAL_NETWORK_METHOD = "socialNetworkMethod"
    private final val AUTH_KEY_TERMS_AND_CONDITIONS = "acceptTermsAndConditions"
    private final val AUTH_KEY_SUBSCRIBE = "subscribe"
    private final val AUTH_KEY_TERMS_ACCEPTED_DATE = "termsAcceptedDate"
    private final val AUTH_KEY_PRIVACY_ACCEPTED_DATE = "privacyAcceptedDate"
    private final val AUTH_KEY_GAME_RULES_ACCEPTED_DATE = "gameRulesAcceptedDate"
    private final val AUTH_KEY_SOCIAL_NETWORK_VALUE = "FACEBOOK"
    private final val AUTH_KEY_PLATFORM = "platform"
    private final val AUTH_KEY_USER_NAME = "username"
    private val AUTH_KEY_PASSWORD = "password"
    private val AUTH_KEY_TYPE = "type"
    private val AUTH_KEY_MOBILE_NUMBER = "mobileNumber"
    private val AUTH_KEY_EMAIL = "email"

    /**
     * Unlike the OTP and login calls, this one sends the authorization that KeyStoreManager
     * derives from localStorage, not basic auth.
     */
    override suspend fun getMobileAffiliateInfo(): Result<MobileAffiliateInfo> {
        val apiManager = serviceGenerator.createService(AuthApi::class.java)
        val logsResult = NetworkUtils.processCall(
                { apiManager.getMobileAffiliateInfo(KeyStoreManager.getAuthorization(localStorage)) },
                networkConnectivity
        )

        // Only a MobileAffiliateInfo counts as success. The cast below expects processCall to
        // return either the payload or a NetworkError; any other type would make the cast throw.
        return if (logsResult is MobileAffiliateInfo) {
            Result.Success(logsResult)
        } else {
            Result.DataError((logsResult as NetworkError).errorCode)
        }
    }

    /**
     * No body is read on success, so the Result wraps null.
     */
    override suspend fun getMobileOTP(request: SignInOTPRequest): Result<EmptyResponse> {
        val apiManager = serviceGenerator.createService(AuthApi::class.java)
        val logsResult = NetworkUtils.processCall(
                { apiManager.getMobileOTP(Utils.basicAuthEncode(), request) }, networkConnectivity
        )

        // Anything other than a NetworkError counts as success
        return if (logsResult !is NetworkError) {
            Result.Success(null);
        } else {
            Result.DataError((logsResult as NetworkError).errorCode)
        }
    }

    /**
     * Same flow as getMobileOTP, sending the email request instead.
     */
    override suspend fun getEmailOTP(request: EmailOTPRequest): Result<EmptyResponse> {
        val apiManager = serviceGenerator.createService(AuthApi::class.java)
        val logsResult = NetworkUtils.processCall(
                { apiManager.getEmailOTP(Utils.basicAuthEncode(), request) }, networkConnectivity
        )

        // Anything other than a NetworkError counts as success
        return if (logsResult !is NetworkError) {
            Result.Success(null);
        } else {
            Result.DataError((logsResult as NetworkError).errorCode)
        }
    }

    override suspend fun login(email: String, password: String, fbToken: String?): Result<Boolean> {

        val apiManager = serviceGenerator.createService(UserApi::class.java)
        val parameters = HashMap<String, String>()

        // grant_type is always password; the type parameter is what tells the server which
        // credentials follow.
        parameters["grant_type"] = "password"
        parameters[AUTH_KEY_PLATFORM] = "ANDROID-2.4.5"

        // A non-null fbToken selects the Facebook path, and then email and password are not sent.
        // When fbToken is null, username and password go in plain form fields.
        if (fbToken != null) {
            parameters[AUTH_KEY_TYPE] = "FACEBOOK"
            parameters[AUTH_KEY_TOKEN] = fbToken
            parameters[AUTH_KEY_TERMS_AND_CONDITIONS] = "true"
            parameters[AUTH_KEY_SUBSCRIBE] = localStorage.isSubscribe.toString()
            // The single stored acceptance timestamp is reused for the terms, privacy and
            // game-rules dates.
            parameters[AUTH_KEY_TERMS_ACCEPTED_DATE] =
                    localStorage.acceptTermAndConditionTimeStamp.toString()
            parameters[AUTH_KEY_PRIVACY_ACCEPTED_DATE] =
                    localStorage.acceptTermAndConditionTimeStamp.toString()
            parameters[AUTH_KEY_GAME_RULES_ACCEPTED_DATE] =
                    localStorage.acceptTermAndConditionTimeStamp.toString()
        } else {
            parameters[AUTH_KEY_TYPE] = "USER_PASS"
            parameters[AUTH_KEY_USER_NAME] = email
            parameters[AUTH_KEY_PASSWORD] = password
        }

        val loginResult = NetworkUtils.processCall(
                { apiManager.login(Utils.basicAuthEncode(), parameters) }, networkConnectivity
        )

        return if (loginResult is AccessTokenResponse) {

            // The auth method and email are recorded only after a successful token response. On
            // the Facebook path the stored email is overwritten with an empty string, so stale
            // credentials from an earlier login do not linger.
            if (fbToken != null) {
                localStorage?.authMethod = AuthMethod.FACEBOOK
                localStorage.userEmail = ""
            } else {
                localStorage?.authMethod = AuthMethod.USER_PASS
                localStorage.userEmail = email
            }

            // The token is persisted through KeyStoreManager into the same localStorage that
            // getMobileAffiliateInfo later reads its authorization from.
            KeyStoreManager.saveToken(loginResult, localStorage)
            Result.Success(true)
        } else {
            Result.DataError((loginResult as NetworkError).errorCode)
        }
    }

    /**
     * A non-empty mobileNumber selects MOBILE and email is ignored. For example, a mobileNumber of
     * "" with an email sends type EMAIL with that email and the otp.
     */
    override suspend fun loginWithMobile(mobileNumber: String, email: String, otp: String): Result<AccessTokenResponse> {

        val apiManager = serviceGenerator.createService(UserApi::class.java)
        val parameters = HashMap<String, String>()

        // The OTP travels under the token key rather than a separate field.
        parameters[AUTH_KEY_TOKEN] = otp
        if(mobileNumber.isNotEmpty()) {
            parameters[AUTH_KEY_TYPE] = "MOBILE"
            parameters[AUTH_KEY_MOBILE_NUMBER] = mobileNumber
        } else {
            parameters[AUTH_KEY_TYPE] = "EMAIL"
            parameters[AUTH_KEY_EMAIL] = email
        }

        // Consent fields are sent on both branches; unlike login, no grant_type is added here.
        parameters[AUTH_KEY_PLATFORM] = "ANDROID-2.4.5"
        parameters[AUTH_KEY_TERMS_AND_CONDITIONS] = "true"
        parameters[AUTH_KEY_SUBSCRIBE] = localStorage.isSubscribe.toString()
        parameters[AUTH_KEY_TERMS_ACCEPTED_DATE] =
                localStorage.acceptTermAndConditionTimeStamp.toString()
        parameters[AUTH_KEY_PRIVACY_ACCEPTED_DATE] =
                localStorage.acceptTermAndConditionTimeStamp.toString()
        parameters[AUTH_KEY_GAME_RULES_ACCEPTED_DATE] =
                localStorage.acceptTermAndConditionTimeStamp.toString()

        val loginResult = NetworkUtils.processCall(
                { apiManager.login(Utils.basicAuthEncode(), parameters) }, networkConnectivity
        )

        // The token response is stored in DataManager.loggingAccessToken and returned. It is not
        // saved through KeyStoreManager, and neither the auth method nor the email is updated, so
        // persisting the session is left to the caller.
        return if (loginResult is AccessTokenResponse) {
            DataManager.loggingAccessToken = loginResult
            Result.Success(loginResult)
        } else {
            Result.DataError((loginResult as NetworkError).errorCode)
        }
    }
}
