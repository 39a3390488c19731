/*
 * Exposes league data from LeaguesService to the UI. Each request method launches a coroutine in
 * viewModelScope, waits for the service result and stores it in a private MutableLiveData, which
 * observers read through a read-only LiveData getter. The basic and full league requests run
 * independently, and each new result replaces the previous one.
 */
package io.tordazo.ui.component.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.network.model.create.team.LeaguesBasicWrapper
import io.tordazo.network.model.create.team.LeaguesWrapper
import io.tordazo.service.leagues.LeaguesService

import javax.inject.Inject

import kotlinx.coroutines.launch

class LeaguesViewModel @Inject constructor(private val service: LeaguesService) : BindingViewModel() {

    private val leaguesBasicStatus = MutableLiveData<Result<LeaguesBasicWrapper>>()
    val leaguesBasicLiveData: LiveData<Result<LeaguesBasicWrapper>> get() = leaguesBasicStatus
    fun getLeaguesBasic() {
        viewModelScope.launch {
            leaguesBasicStatus.value = service.getLeaguesBasic()
        }
    }

    private val leaguesStatus = MutableLiveData<Result<LeaguesWrapper>>()
    val leaguesLiveData: LiveData<Result<LeaguesWrapper>> get() = leaguesStatus
    fun getLeagues(playable: Boolean) {
        viewModelScope.launch {
            // Assigning value directly works because viewModelScope resumes on the main thread
            // after the suspend call.
            leaguesStatus.value = service.getLeagues(playable)
        }
    }

}
