/*
 * Runs notification requests in viewModelScope and publishes each fetched page through
 * notificationListLiveData, so results survive configuration changes and pending calls are
 * cancelled when the view model is cleared.
 */
package io.tordazo.ui.component.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.network.model.settings.NotificationResponse
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.notification.NotificationService
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationViewModel @Inject constructor(
    private val service: NotificationService,
    private val challengeService: ChallengeService
) : BindingViewModel() {

    val notificationListLiveData = MutableLiveData<Result<List<NotificationResponse>>>()

    fun getNotifications(page: Int) {
        viewModelScope.launch {
            val result = service.getNotifications(page)
            // Setting value directly works because viewModelScope runs on the main thread; each
            // result from the service is passed on unchanged.
            notificationListLiveData.value = result
        }
    }

    fun seenNotifications() {
        viewModelScope.launch {
            service.seenNotifications()
        }
    }
}
