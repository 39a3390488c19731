/*
 * Exposes the user service's account and settings operations to the settings screen. Each public
 * method starts a coroutine in viewModelScope, calls one UserService method and publishes its
 * Result to a private MutableLiveData. Observers see that data only through a read-only LiveData
 * getter. The exception is updatePrivacySetting, which hands its result to a callback supplied by
 * the caller instead of to any LiveData. Calls are independent: repeated calls each launch their
 * own coroutine, and whichever finishes last sets the observed value.
 */
package io.tordazo.ui.component.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.setting.NotificationSettingRequest
import io.tordazo.data.dto.setting.NotificationSettingResponse
import io.tordazo.data.dto.setting.PrivacySettings
import io.tordazo.network.model.account.AccountInfoRequest
import io.tordazo.service.user.UserService
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingViewModel @Inject constructor(
    val localStorage: LocalStorage,
    val service: UserService,
) : BindingViewModel() {
    /**
     * Only this class writes this field, and screens observe it through removeAccountLiveData.
     */
    private val removeAccountStatus = MutableLiveData<Result<out Any>>()
    val removeAccountLiveData: LiveData<Result<out Any>>
        get() = removeAccountStatus

    private val sentDownloadDataStatus = MutableLiveData<Result<out Any>>()
    val sentDownloadDataLiveData: LiveData<Result<out Any>>
        get() = sentDownloadDataStatus

    private val updateUserInfoStatus = MutableLiveData<Result<out Any>>()
    val updateUserInfoLiveData: LiveData<Result<out Any>>
        get() = updateUserInfoStatus

    /**
     * Unlike the write-status fields, which carry Result<out Any>, this field is typed with
     * NotificationSettingResponse.
     */
    private val userNotiSettingStatus = MutableLiveData<Result<NotificationSettingResponse>>()
    val userNotiSettingLiveData: LiveData<Result<NotificationSettingResponse>>
        get() = userNotiSettingStatus

    private val updateUserNotificationsSettingStatus = MutableLiveData<Result<out Any>>()
    val updateUserNotificationsSettingLiveData: LiveData<Result<out Any>>
        get() = updateUserNotificationsSettingStatus

    private val privacySettingStatus = MutableLiveData<Result<PrivacySettings>>()
    val privacySettingLiveData: LiveData<Result<PrivacySettings>>
        get() = privacySettingStatus

    fun removeAccount() {
        viewModelScope.launch {
            val result = service.deleteAccount()
            // viewModelScope runs on the main dispatcher, so setting value directly instead of
            // calling postValue is allowed here. If the ViewModel is cleared first, the coroutine
            // is cancelled and nothing is published.
            removeAccountStatus.value = result
        }
    }

    fun sendDownloadedData() {
        viewModelScope.launch {
            val result = service.sentUserData()
            sentDownloadDataStatus.value = result
        }
    }

    /**
     * Null names are passed to AccountInfoRequest unchanged, in firstName, lastName, teamName
     * order.
     */
    fun updateUserInfo(firstName: String?, lastName: String?, teamName: String?) {
        viewModelScope.launch {
            val request = AccountInfoRequest(
                firstName,
                lastName,
                teamName
            )
            val result = service.updateAccountInfo(request)
            updateUserInfoStatus.value = result
        }
    }

    fun getUserNotificationsSetting() {
        viewModelScope.launch {
            val result = service.getUserNotificationsSetting()
            userNotiSettingStatus.value = result
        }
    }

    fun updateUserNotificationsSetting(request: NotificationSettingRequest) {
        viewModelScope.launch {
            val result = service.updateUserNotificationsSetting(request)
            updateUserNotificationsSettingStatus.value = result
        }
    }

    fun getPrivacySetting() {
        viewModelScope.launch {
            val result = service.getPrivacySetting()
            privacySettingStatus.value = result
        }
    }

    /**
     * No LiveData is updated here. With the default empty callback the result is discarded, so
     * callers who need the outcome must pass a callback.
     */
    fun updatePrivacySetting(request: PrivacySettings, callback: (Result<out Any>) -> Unit = {}) {
        viewModelScope.launch {
            val result = service.updatePrivacySetting(request)
            callback(result)
        }
    }
}
