/*
 * Holds the state of the team screen. Each public action launches a coroutine in viewModelScope,
 * awaits one call on LineupService or UserService, and posts the returned Result into its own
 * MutableLiveData. The UI observes the read-only LiveData getters, so every result, success or
 * failure, reaches it the same way. The calls do not depend on one another and need no fixed
 * order; a new call replaces the previous value. Only hasPendingChallenge skips LiveData and
 * returns a value straight from TaskDAO.
 */
package io.tordazo.ui.component.myteam

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.data.dto.myteam.Player
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.line.up.LatestLineupResponse
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.network.model.line.up.SavedLineupResponse
import io.tordazo.network.model.line.up.UpcomingMatchResponse
import io.tordazo.network.model.matches.FixtureResponse
import io.tordazo.persistence.TaskDAO
import io.tordazo.service.lineup.LineupService
import io.tordazo.service.user.UserService
import io.tordazo.utils.LineUpRequestBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyTeamViewModel @Inject constructor(
    private val lineupService: LineupService,
    private val userService: UserService,
    private val taskDAO: TaskDAO
) : BindingViewModel() {
    /**
     * Each private MutableLiveData below is written only inside this class; its public getter
     * exposes the same object typed as LiveData so observers cannot post to it.
     */
    private val latestLineupsStatus = MutableLiveData<Result<LatestLineupResponse>>()
    val latestLineupsLiveData: LiveData<Result<LatestLineupResponse>> get() = latestLineupsStatus

    private val upcomingMatchResponse = MutableLiveData<Result<UpcomingMatchResponse>>()
    val upcomingMatchResponseLiveData: LiveData<Result<UpcomingMatchResponse>> get() =
        upcomingMatchResponse

    private val lineupDetail = MutableLiveData<Result<LineUpResponse>>()
    val lineupDetailLiveData: LiveData<Result<LineUpResponse>> get() = lineupDetail

    private val lineupRandom = MutableLiveData<Result<SavedLineupResponse>>()
    val lineupRandomLiveData: LiveData<Result<SavedLineupResponse>> get() = lineupRandom

    private val lineupConfirmed = MutableLiveData<Result<SavedLineupResponse>>()
    val lineupConfirmLiveData: LiveData<Result<SavedLineupResponse>> get() = lineupConfirmed

    /**
     * The star projection lets any Result payload returned by deleteLineUp be stored.
     */
    private val deleteLineupStatus = MutableLiveData<Result<*>>()
    val deleteLineupLiveData: LiveData<Result<*>> get() = deleteLineupStatus

    private val fixtureStatus = MutableLiveData<Result<FixtureResponse>>()
    val fixtureLiveData: LiveData<Result<FixtureResponse>> get() = fixtureStatus

    fun getLatestLineups(context: Context) {
        viewModelScope.launch {
            val result = lineupService.getLatestLineups()
            // The value is posted before error handling, so observers also receive a DataError.
            // Setting value needs the main thread, and viewModelScope runs on the main dispatcher.
            latestLineupsStatus.value = result
            if (result is Result.DataError) {
                NetworkUtils.handleError(context, result)
            }
        }
    }

    fun getUpcomingMatchTime() {
        viewModelScope.launch {
            upcomingMatchResponse.value = userService.getUpcomingMatchTime()
        }
    }

    fun getLineUpDetail(uniqueHash: Long, uniqueOrder: Long) {
        viewModelScope.launch {
            lineupDetail.value = lineupService.fetchLineUpById(uniqueHash, uniqueOrder)
        }
    }

    /**
     * A null hash or order is passed to the service unchanged.
     */
    fun getRandomLineUp(formation: String, uniqueHash: Long?, uniqueOrder: Long?) {
        viewModelScope.launch {
            lineupRandom.value = lineupService.getRandomLineUp(formation, uniqueHash, uniqueOrder)
        }
    }

    fun confirmLineUp(formation: String, players: Collection<Player>) {
        viewModelScope.launch {
            val request = LineUpRequestBuilder(players).create()
            lineupConfirmed.value = lineupService.confirmLineUp(formation, request)
        }
    }

    fun deleteLineUp(uniqueHash: Long, uniqueOrder: Long, callback: () -> Unit = {}) {
        viewModelScope.launch {
            deleteLineupStatus.value = lineupService.deleteLineUp(uniqueHash, uniqueOrder)
            // The callback runs after the result is posted, whether the deletion succeeded or
            // failed.
            callback()
        }
    }

    fun getTodayFixtures() {
        viewModelScope.launch {
            fixtureStatus.value = lineupService.getTodayFixtures()
        }
    }

    /**
     * Suspends the caller instead of posting to LiveData, so it must be called from a coroutine.
     */
    suspend fun hasPendingChallenge(uniqueHash: Long, uniqueOrder: Long): Boolean =
        taskDAO.hasPendingChallenge(uniqueHash, uniqueOrder)
}
