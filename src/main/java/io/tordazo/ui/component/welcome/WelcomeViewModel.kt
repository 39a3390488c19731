/*
 * Loads the signed-in user for the welcome screen and publishes it through LiveData. fetchUserInfo
 * posts Loading and, when KeyStoreManager says a refresh is needed, exchanges the stored token
 * first. It then calls getUserInfo, which saves the user to local storage and DataManager before
 * publishing it. Errors go to NetworkUtils or Logout, never to the LiveData.
 */
package io.tordazo.ui.component.welcome

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.model.request.RequestInviteChallengeRequest
import io.tordazo.network.NetworkUtils
import io.tordazo.network.handler.Logout
import io.tordazo.network.model.user.User
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.user.UserService
import io.tordazo.utils.DataManager
import io.tordazo.utils.KeyStoreManager

import javax.inject.Inject

import kotlinx.coroutines.launch

class WelcomeViewModel @Inject constructor(
    private val localStorage: LocalStorage,
    private val userService: UserService,
    private val challengeService: ChallengeService
) : BindingViewModel() {

    /**
     * Only ever holds Loading or Success values; observers get the read-only view below.
     */
    private val userInfo: MutableLiveData<Result<User>> = MutableLiveData()
    val userInfoLiveData: LiveData<Result<User>>
        get() = userInfo

    fun fetchUserInfo(context: Context) {
        viewModelScope.launch {
            userInfo.value = Result.Loading()
            val checkStatus = KeyStoreManager.needRefreshToken(localStorage)
            // The pair's first value chooses the path, and its second value is the token passed to
            // exchangeToken.
            if (checkStatus.first) {
                val result = userService.exchangeToken(checkStatus.second)
                if (result is Result.Success) {
                    getUserInfo(context)
                } else if (result is Result.DataError) {
                    // A failed exchange logs out without loading the user, and any other
                    // non-success result leaves the LiveData on Loading.
                    Logout().execute(false)
                }
            } else {
                getUserInfo(context)

                // Exchange the stored token in the background once the user has been loaded
                if (checkStatus.second.isNotEmpty()) {
                    userService.exchangeToken(checkStatus.second)
                }
            }
        }
    }

    private suspend fun getUserInfo(context: Context) {
        val result = userService.getCurrentUserInfo()
        when(result) {
            is Result.Success -> {
                // A success with null data publishes nothing.
                result.data?.let {
                    localStorage.user = it
                    DataManager.currentUser = it
                    userInfo.value = Result.Success(it)
                }
            }
            is Result.DataError -> NetworkUtils.handleError(context, result)
            else -> {}
        }
    }

    /**
     * The callback runs on viewModelScope only after a Success result, and any other result is
     * ignored.
     */
    fun requestChallengeInvite(
        request: RequestInviteChallengeRequest,
        callback: () -> Unit = {}
    ) {
        viewModelScope.launch {
            val result = challengeService.requestInviteChallenge(request)
            when(result) {
                is Result.Success -> callback()
                else -> {}
            }
        }
    }
}
