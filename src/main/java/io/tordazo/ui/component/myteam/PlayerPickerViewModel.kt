/*
 * Loads leagues and player pages through PlayerService in viewModelScope coroutines and publishes
 * successful results to LiveData for the UI to observe. A DataError is handed to
 * NetworkUtils.handleError with the caller's context, and any other result kind is ignored.
 * getPlayers and searchPlayers write to the same players LiveData, so whichever call finishes last
 * decides what observers see. savePlayer and unsavedPlayer only report errors and change no local
 * state.
 */
package io.tordazo.ui.component.myteam

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.gamelobby.ItemPosition
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.myteam.PlayerFilter
import io.tordazo.data.dto.myteam.PlayerType
import io.tordazo.network.NetworkUtils
import io.tordazo.service.player.PlayerService
import io.tordazo.ui.component.register.LeagueViewModel
import io.tordazo.ui.component.register.TeamViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class PlayerPickerViewModel @Inject constructor(val localStorage: LocalStorage,
                                                private val playerService: PlayerService) : BindingViewModel() {

    /**
     * These public fields are not read or written by any method of this class; callers set and
     * consume them.
     */
    var defaultSortByIndex = 0
    var nextPlayerType: PlayerType? = null
    val leagues = arrayListOf<LeagueViewModel>()
    var selectedPlayers = arrayListOf<Player>()
    var needClearData = true

    /**
     * Only this class writes the value; observers get the read-only view below.
     */
    private val leagueViewModelStatus = MutableLiveData<ArrayList<LeagueViewModel>>()
    val leagueViewModelLiveData: LiveData<ArrayList<LeagueViewModel>>
        get() = leagueViewModelStatus

    private val playersStatus = MutableLiveData<MutableList<Player>>()
    val playersLiveData: LiveData<MutableList<Player>>
        get() = playersStatus

    fun getLeagues(context: Context, playable: Boolean) {
        // The coroutine is cancelled with the ViewModel, so a late response after it is cleared is
        // never posted.
        viewModelScope.launch {
            when (val result = playerService.getLeagues(playable)) {
                is Result.Success -> {
                    // A Success with null data leaves the current leagues value untouched, unlike
                    // the players calls.
                    result.data?.let {
                        leagueViewModelStatus.value = ArrayList(it.map { league ->
                            LeagueViewModel(league.name,
                                    league.leagueLogo,
                                    league.leagueCountry,
                                    league.teams.map { team ->
                                        TeamViewModel(team.id, team.name ?: "", team.jerseyUri, ItemPosition.MID)
                                    }.toMutableList())
                        })
                    }
                }
                is Result.DataError -> {
                    NetworkUtils.handleError(context, result)
                }
                else -> {}
            }
        }
    }

    fun getPlayers(context: Context, filter: PlayerFilter, page: Int) {
        viewModelScope.launch {
            when (val result = playerService.getPlayers(filter, page)) {
                is Result.Success -> {
                    // A Success with null data sets the value to null, so observers must accept a
                    // null list.
                    playersStatus.value = result.data?.toMutableList()
                }
                is Result.DataError -> {
                    NetworkUtils.handleError(context, result)
                }
                else -> {}
            }
        }
    }

    fun searchPlayers(context: Context, filter: PlayerFilter, query: String, page: Int) {
        viewModelScope.launch {
            // This shares playersStatus with getPlayers, so a slower getPlayers finishing after
            // this search replaces the search results.
            when (val result = playerService.searchPlayers(filter, query, page)) {
                is Result.Success -> {
                    playersStatus.value = result.data?.toMutableList()
                }
                is Result.DataError -> {
                    NetworkUtils.handleError(context, result)
                }
                else -> {}
            }
        }
    }

    fun savePlayer(context: Context, playerId: String) {
        viewModelScope.launch {
            // A Success result is ignored, so the UI gets no confirmation beyond the absence of an
            // error.
            when (val result = playerService.savePlayer(playerId)) {
                is Result.DataError -> {
                    NetworkUtils.handleError(context, result)
                }
                else -> {}
            }
        }
    }

    fun unsavedPlayer(context: Context, playerId: String) {
        viewModelScope.launch {
            when (val result = playerService.unsavedPlayer(playerId)) {
                is Result.DataError -> {
                    NetworkUtils.handleError(context, result)
                }
                else -> {}
            }
        }
    }

    // Removes from players every player whose id is listed in playersOnField.
    fun removeExistingPlayers(players: MutableList<Player>, playersOnField: List<String>) {
        // When either list is empty, nothing runs and players stays unchanged.
        playersOnField.apply {
            if (this.isNotEmpty() && players.isNotEmpty()) {
                onEach {
                    players.apply {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // during the scan, and every player with a matching id is dropped,
                        // duplicates included; for ids [a, b, b, c] with playersOnField [b],
                        // players becomes [a, c].
                        val iterator = this.iterator()
                        while (iterator.hasNext()) {
                            val player = iterator.next()
                            if (player.id == it) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
        }
    }
}
