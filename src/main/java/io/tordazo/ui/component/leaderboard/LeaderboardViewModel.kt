/*
 * Fetches leaderboard data from LeaderboardService on request and publishes the Result to
 * observers through read-only LiveData backed by a private mutable holder.
 */
package io.tordazo.ui.component.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.model.account.LeaderBoardResponse
import io.tordazo.service.leaderboard.LeaderboardService

import javax.inject.Inject

import kotlinx.coroutines.launch

class LeaderboardViewModel @Inject constructor(
    val localStorage: LocalStorage,
    val service: LeaderboardService
) : BindingViewModel() {

    private val leaderboardStatus: MutableLiveData<Result<LeaderBoardResponse>> = MutableLiveData()
    val leaderboardLiveData: LiveData<Result<LeaderBoardResponse>> get() = leaderboardStatus


    fun getLeaderBoards() {
        viewModelScope.launch {
            // Assigning value directly works because viewModelScope runs on the main thread; the
            // request is cancelled if the view model is cleared.
            leaderboardStatus.value = service.getLeaderBoards()
        }
    }

}
