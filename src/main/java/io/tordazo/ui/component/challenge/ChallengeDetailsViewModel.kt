/*
 * Loads challenge details and lineup info for the UI and sends follow requests. Each public method
 * launches a coroutine in viewModelScope, waits for a service call and then either posts the
 * Result into a private MutableLiveData or hands it to a callback. Observers get only the
 * read-only LiveData views, so only this class can write the values.
 */
package io.tordazo.ui.component.challenge

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.line.up.LineUpInfos
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.lineup.LineupService

import javax.inject.Inject

import kotlinx.coroutines.launch

class ChallengeDetailsViewModel @Inject constructor(
    private val service: ChallengeService,
    private val lineupService: LineupService
) : BindingViewModel() {

    private val challengeDetails = MutableLiveData<Result<ChallengeInfo>>()
    val challengeDetailsLiveData: LiveData<Result<ChallengeInfo>>
        get() = challengeDetails

    private val lineupStatus = MutableLiveData<Result<LineUpInfos>>()
    val lineupInfoLiveData: LiveData<Result<LineUpInfos>>
        get() = lineupStatus

    fun getChallengeDetails(challengeId: Long) {
        viewModelScope.launch {
            challengeDetails.value = service.getChallengeDetails(challengeId)
        }
    }

    fun getLineupInfo(context: Context) {
        viewModelScope.launch {
            val result = lineupService.getLineUpInfo()
            lineupStatus.value = result
            // The Result is posted to observers before this check. Only a DataError result is also
            // passed, with the given Context, to NetworkUtils.handleError.
            if (result is Result.DataError) NetworkUtils.handleError(context, result)
        }
    }

    fun followChallenge(challengeId: Long, callback: (result: Result<*>) -> Unit = {}) {
        viewModelScope.launch {
            val result = service.followChallenge(challengeId)
            // The callback gets every result, whether success or error. The default callback does
            // nothing.
            callback(result)
        }
    }
}
