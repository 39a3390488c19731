/*
 * Loads challenge line-ups and today's fixtures in viewModelScope coroutines. A successful line-up
 * result is posted to lineupLiveData; an error goes to NetworkUtils.handleError with the caller's
 * context, and any other result leaves the LiveData unchanged. Fixtures are not exposed as
 * LiveData but written to the shared DataManager together with the time they were stored.
 */
package io.tordazo.ui.component.challenge

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.lineup.LineupService
import io.tordazo.utils.DataManager

import javax.inject.Inject

import kotlinx.coroutines.launch

class ChallengeDetailsLineupsViewModel @Inject constructor(
    private val challengeService: ChallengeService,
    private val lineupService: LineupService
) : BindingViewModel() {
    private val lineupStatus = MutableLiveData<Result<List<LineUpResponse>>>()
    val lineupLiveData: LiveData<Result<List<LineUpResponse>>> = lineupStatus

    fun getLineupsDetail(context: Context, challengeId: Long, userIds: List<String>) {
        viewModelScope.launch {
            val result = challengeService.getChallengeDetailLineUp(challengeId, userIds)
            when (result) {
                is Result.Success -> lineupStatus.value = result
                is Result.DataError -> NetworkUtils.handleError(context, result)
                else -> {}
            }
        }
    }

    fun getTodayFixtures(
        callback: () -> Unit = {}
    ) {
        viewModelScope.launch {
            val result = lineupService.getTodayFixtures()
            // The callback runs only on success, even when the data is null; on failure it is
            // never called.
            if (result is Result.Success) {
                result.data?.let {
                    DataManager.fixtures = it
                    // Stored as epoch milliseconds at the moment the fixtures are saved.
                    DataManager.lastTimeGetFixture = System.currentTimeMillis()
                }
                callback()
            }
        }
    }
}
