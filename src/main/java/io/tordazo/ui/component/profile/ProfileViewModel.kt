/*
 * Loads a user's profile and adds or removes friends through UserService, launching each call in
 * viewModelScope so it is cancelled when the ViewModel is cleared. Callbacks run only on Success.
 * DataError results go to NetworkUtils.handleError, and any other result is ignored without a
 * callback. Fetching the signed-in user's own profile also refreshes local storage, the current
 * user's subscription info and analytics properties before the callback runs.
 */
package io.tordazo.ui.component.profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.mapper.AccountMapper
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.account.UserProfileResponse
import io.tordazo.service.user.UserService
import io.tordazo.utils.DataManager
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    val localStorage: LocalStorage,
    val userService: UserService
) :
    BindingViewModel() {
    /**
     * Picked once at construction: INR for the real-money version, COINS otherwise.
     */
    var currentCurrency = if (Utils.isRealMoneyVersion()) Currency.INR else Currency.COINS

    fun getUserProfile(
        context: Context,
        userId: String,
        callback: (UserProfileResponse) -> Unit = {}
    ) {
        viewModelScope.launch {
            when (val result = userService.getUserInfoWithId(userId)) {
                is Result.Success -> {
                    val response = result.data
                    // A Success with null data ends the coroutine without calling callback, so it
                    // looks the same to the caller as a failure.
                    response ?: return@launch
                    // Only the signed-in user's own profile is cached and reported
                    if (userId == localStorage.user.id) {
                        // These cache and analytics updates finish before callback, so the
                        // callback already sees the new localStorage.userProfile.
                        val currentUserInfo = AccountMapper.map(response)
                        localStorage.userProfile = currentUserInfo
                        DataManager.currentUser?.updateSubscriptionInfo(response)
                        AnalyticsManager.shared.sendUserProfilePropertiesEvent(context, response.currencyRelatedInfos)
                    }
                    callback(response)
                }
                is Result.DataError -> {
                    NetworkUtils.handleError(context, result)
                }
                else -> {}
            }
        }
    }

    fun addFriend(context: Context, userId: String, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback takes no arguments, so any Success payload is discarded. removeFriend
            // follows the same pattern.
            when (val result = userService.addFriend(userId)) {
                is Result.Success -> {
                    callback()
                }
                is Result.DataError -> {
                    NetworkUtils.handleError(context, result)
                }
                else -> {}
            }
        }
    }

    fun removeFriend(context: Context, userId: String, callback: () -> Unit) {
        viewModelScope.launch {
            when (val result = userService.removeFriend(userId)) {
                is Result.Success -> {
                    callback()
                }
                is Result.DataError -> {
                    NetworkUtils.handleError(context, result)
                }
                else -> {}
            }
        }
    }
}
