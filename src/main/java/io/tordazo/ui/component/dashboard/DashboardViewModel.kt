package io.tordazo.ui.component.dashboard

import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.service.dashboard.NotificationCenterService

import javax.inject.Inject

import kotlinx.coroutines.launch

class DashboardViewModel @Inject constructor(
    private val service: NotificationCenterService
) : BindingViewModel() {

    /**
     * Runs on viewModelScope, so if the ViewModel is cleared first the callback never runs. By
     * default the result is ignored.
     */
    fun checkNotificationUnseenExist(callback: (Result<Boolean>) -> Unit = {}) {
        viewModelScope.launch {
            val response = service.checkNotificationUnseenExist()
            callback.invoke(response)
        }
    }
}
