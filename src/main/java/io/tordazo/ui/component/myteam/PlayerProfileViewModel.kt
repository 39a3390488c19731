/*
 * Fetches, saves and removes a player through the lineup service, and publishes each outcome as a
 * Result on its own LiveData. Each public method starts a coroutine in viewModelScope, waits for
 * the service call and stores the returned Result, while the view observes the read-only
 * properties.
 */
package io.tordazo.ui.component.myteam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.model.line.up.PlayerResponse
import io.tordazo.service.lineup.LineupService
import javax.inject.Inject
import kotlinx.coroutines.launch

class PlayerProfileViewModel @Inject constructor(
    val localStorage: LocalStorage,
    private val service: LineupService
) : BindingViewModel() {

    /**
     * Each holder keeps only the latest Result, and an observer that subscribes later still
     * receives the value already set.
     */
    private val playerDetailStatus = MutableLiveData<Result<PlayerResponse>>()
    private val savePlayerStatus = MutableLiveData<Result<Any>>()
    private val removePlayerStatus = MutableLiveData<Result<Any>>()

    val playerDetailLiveData: LiveData<Result<PlayerResponse>> get() = playerDetailStatus
    val savePlayerLiveData: LiveData<Result<Any>> get() = savePlayerStatus
    val removePlayerLiveData: LiveData<Result<Any>> get() = removePlayerStatus

    /**
     * Repeated calls are not merged: each one launches its own coroutine, and whichever finishes
     * last sets the value.
     */
    fun getPlayerDetail(playerId: String) {
        viewModelScope.launch {
            playerDetailStatus.value = service.getPlayerDetail(playerId)
        }
    }

    fun savePlayer(playerId: String) {
        viewModelScope.launch {
            savePlayerStatus.value = service.savePlayer(playerId)
        }
    }

    fun removePlayer(playerId: String) {
        viewModelScope.launch {
            removePlayerStatus.value = service.removePlayer(playerId)
        }
    }

}
