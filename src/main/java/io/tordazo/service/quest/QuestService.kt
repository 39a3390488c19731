/*
 * Wraps the quest endpoints of a remote API for the dashboard and turns each raw call outcome into
 * a Result. Every method builds a QuestApi from the service generator, reads the authorization
 * token from KeyStoreManager using localStorage, and runs the request through
 * NetworkUtils.processCall with the connectivity checker. processCall returns an untyped value,
 * either a decoded body or a NetworkError, so each method branches on its runtime type. Success
 * bodies go into Result.Success, and anything else becomes Result.DataError carrying that error's
 * code.
 */
package io.tordazo.service.quest

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.QuestActiveAndCompleted
import io.tordazo.data.dto.dashboard.quest.QuestResponseWrapper
import io.tordazo.data.dto.dashboard.quest.QuestResults
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.RestApi
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.service.api.QuestApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds no cached quest data, so every call goes to the network again, and the only shared state
 * read is the token and language held in localStorage.
 */
class QuestService @Inject constructor(
    private val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity,
    private val ioDispatcher: CoroutineDispatcher
) : QuestServiceDataSource {
    /**
     * Sends the token and the current language code so that quest texts come back localized.
     */
    override suspend fun getActiveQuests(): Result<List<Quest>> {
        val api = serviceGenerator.createService(QuestApi::class.java)
        when (val responseBody = NetworkUtils.processCall(
            responseCall = {
                api.getActiveQuests(
                    token = KeyStoreManager.getAuthorization(localStorage),
                    language = localStorage.currentLanguageCode
                )
            },
            networkConnectivity = networkConnectivity
        )) {
            is List<*> -> {
                // The is List<*> check cannot confirm the element type because of type erasure,
                // which is why the unchecked cast to ArrayList<Quest> is suppressed here.
                @Suppress("UNCHECKED_CAST")
                return Result.Success(responseBody as ArrayList<Quest>)
            }
            else -> {
                // Any value that is not a list is treated as a NetworkError, and its errorCode is
                // what callers receive.
                return Result.DataError((responseBody as NetworkError).errorCode)
            }
        }
    }

    /**
     * The caller picks the page, but the page size is always RestApi.DEFAULT_PAGE_SIZE, so page 2
     * covers the second block of that many completed quests.
     */
    override suspend fun getCompletedQuests(
        page: Int
    ): Result<List<Quest>> {
        val api = serviceGenerator.createService(QuestApi::class.java)
        when (val responseBody = NetworkUtils.processCall(
            responseCall = {
                api.getCompletedQuests(
                    token = KeyStoreManager.getAuthorization(localStorage),
                    language = localStorage.currentLanguageCode,
                    page = page,
                    pageSize = RestApi.DEFAULT_PAGE_SIZE
                )
            },
            networkConnectivity = networkConnectivity
        )) {
            is QuestResponseWrapper -> {
                // Only the quests list of the wrapper is passed on, and its other fields are not
                // returned to the caller.
                return Result.Success(responseBody.quests)
            }
            else -> {
                return Result.DataError((responseBody as NetworkError).errorCode)
            }
        }
    }

    /**
     * Follows the same request and mapping steps as getActiveQuests, against the welcome-bonus
     * endpoint.
     */
    override suspend fun getWelcomeBonusQuests(): Result<List<Quest>> {
        val api = serviceGenerator.createService(QuestApi::class.java)
        when (val responseBody = NetworkUtils.processCall(
            responseCall = {
                api.getWelcomeBonusQuests(
                    token = KeyStoreManager.getAuthorization(localStorage),
                    language = localStorage.currentLanguageCode
                )
            },
            networkConnectivity = networkConnectivity
        )) {
            is List<*> -> {
                @Suppress("UNCHECKED_CAST")
                return Result.Success(responseBody as ArrayList<Quest>)
            }
            else -> {
                return Result.DataError((responseBody as NetworkError).errorCode)
            }
        }
    }

    /**
     * Returns both quest groups in one response object, rather than making two separate list
     * calls.
     */
    override suspend fun getActiveAndCompletedQuest(): Result<QuestActiveAndCompleted> {
        val api = serviceGenerator.createService(QuestApi::class.java)
        when (val responseBody = NetworkUtils.processCall(
            responseCall = {
                api.getActiveAndCompletedQuest(
                    token = KeyStoreManager.getAuthorization(localStorage),
                    language = localStorage.currentLanguageCode
                )
            },
            networkConnectivity = networkConnectivity
        )) {
            is QuestActiveAndCompleted -> {
                return Result.Success(responseBody)
            }
            else -> {
                return Result.DataError((responseBody as NetworkError).errorCode)
            }
        }
    }

    /**
     * The result type is nullable because having no quest result to show is a valid outcome, not
     * an error.
     */
    override suspend fun getQuestResult(
    ): Result<QuestResults?> {
        val api = serviceGenerator.createService(QuestApi::class.java)
        when (val responseBody = NetworkUtils.processCall(
            responseCall = {
                api.getQuestResult(
                    token = KeyStoreManager.getAuthorization(localStorage),
                    language = localStorage.currentLanguageCode
                )
            },
            networkConnectivity = networkConnectivity
        )) {
            is QuestResults -> {
                return Result.Success(responseBody)
            }
            // Matches by equality against NetworkError.empty, so an empty response reads as
            // "nothing to show" and yields Success(null) instead of a DataError.
            NetworkError.empty -> {
                return Result.Success(null)
            }
            else -> {
                return Result.DataError((responseBody as NetworkError).errorCode)
            }
        }
    }

    /**
     * Sends only the token and no language, since this call only marks the result as seen.
     */
    override suspend fun seenQuestResult(): Result<EmptyResponse> {
        val api = serviceGenerator.createService(QuestApi::class.java)
        when (val responseBody = NetworkUtils.processCall(
            responseCall = {
                api.seenQuestResult(
                    token = KeyStoreManager.getAuthorization(localStorage)
                )
            },
            networkConnectivity = networkConnectivity
        )) {

            // Both a null body and NetworkError.empty count as success, and no payload is returned
            // in either case.
            null, NetworkError.empty -> {
                return Result.Success(null)
            }
            else -> {
                return Result.DataError((responseBody as NetworkError).errorCode)
            }
        }
    }

    /**
     * Sends only the token, and the server answers with a bare Boolean flag.
     */
    override suspend fun checkUnseenCompletedQuests(
    ): Result<Boolean> {
        val api = serviceGenerator.createService(QuestApi::class.java)
        when (val responseBody = NetworkUtils.processCall(
            responseCall = {
                api.checkUnseenCompletedQuests(
                    token = KeyStoreManager.getAuthorization(localStorage)
                )
            },
            networkConnectivity = networkConnectivity
        )) {
            is Boolean -> {
                // The flag is passed through unchanged, for example true when completed quests
                // remain that the user has not seen.
                return Result.Success(responseBody)
            }
            else -> {
                return Result.DataError((responseBody as NetworkError).errorCode)
            }
        }
    }

    /**
     * Uses the same list handling as getActiveQuests, against the deposit-quests endpoint.
     */
    override suspend fun getQuestsDeposit(): Result<List<Quest>> {
        val api = serviceGenerator.createService(QuestApi::class.java)
        when (val responseBody = NetworkUtils.processCall(
            responseCall = {
                api.getQuestsDeposit(
                    token = KeyStoreManager.getAuthorization(localStorage),
                    language = localStorage.currentLanguageCode
                )
            },
            networkConnectivity = networkConnectivity
        )) {
            is List<*> -> {
                // The cast is unchecked for the same erasure reason as in the other list methods.
                @Suppress("UNCHECKED_CAST")
                return Result.Success(responseBody as ArrayList<Quest>)
            }
            else -> {
                return Result.DataError((responseBody as NetworkError).errorCode)
            }
        }
    }

}
