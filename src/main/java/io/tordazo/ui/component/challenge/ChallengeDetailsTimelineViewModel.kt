/*
 * Loads a challenge timeline from ChallengeService and publishes the Result through
 * timelineLiveData for observers.
 */
package io.tordazo.ui.component.challenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.network.model.dashboard.NewTimelineResponse
import io.tordazo.service.challenge.ChallengeService
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChallengeDetailsTimelineViewModel @Inject constructor(private val challengeService: ChallengeService) :
    BindingViewModel() {
    
    private val timelineStatus = MutableLiveData<Result<NewTimelineResponse>>()

    val timelineLiveData: LiveData<Result<NewTimelineResponse>>
        get() = timelineStatus

    fun getTimelineDetail(challengeId: Long, userIds: List<String>, language: String) {
        // Each call starts its own coroutine, so overlapping calls publish in completion order,
        // and any still running stop when the ViewModel is cleared.
        viewModelScope.launch {
            timelineStatus.value = challengeService.getChallengeDetailTimeline(challengeId, userIds, language)
        }
    }
}
