/*
 * Proposes, accepts or declines a raise on a challenge through ChallengeService, with each call
 * launched in viewModelScope. When a call returns data, that data is saved as a task through
 * TaskDAO. It is also passed to the current activity's checkTaskStatus with the matching task
 * type, and then the callback runs. When no data comes back, the callback gets the result
 * directly. Raising and accepting first set DataManager.currencyUseForChallenge to the challenge's
 * lowercase currency name. Entry fees are read from the locally stored challenge config.
 */
package io.tordazo.ui.component.challenge

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.deposit.EntryFeeItem
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.data.dto.realm.TaskTypePersist
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.persistence.TaskDAO
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.utils.DataManager
import io.tordazo.utils.model.Currency
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChallengeDetailsRaiseViewModel @Inject constructor(
    private val service: ChallengeService,
    private val taskDAO: TaskDAO,
    val localStorage: LocalStorage
) : BindingViewModel() {

    fun raiseChallenge(
        challengeInfo: ChallengeInfo,
        raise: String,
        callback: (Result<*>) -> Unit = {}
    ) {
        viewModelScope.launch {
            // Set before the request starts; declineRaise leaves this value unchanged.
            DataManager.currencyUseForChallenge = challengeInfo.currency.nameLowerCase
            val res = service.raiseChallenge(challengeInfo.id, raise, true)
            when (res) {
                is Result.Success -> {
                    // The elvis branch runs only when data is null, so the callback fires exactly
                    // once on every path.
                    res.data?.also {
                        taskDAO.saveTask(challengeInfo, 0, 0, TaskTypePersist.raising, it)
                        // With no current context the status check is skipped, but the task is
                        // already saved and the callback still runs.
                        TordaZoBaseActivity.currentContext?.checkTaskStatus(
                            listOf(it),
                            ProcessingTaskType.raising
                        )
                        callback.invoke(res)
                    } ?: callback.invoke(res)
                }
                else -> {
                    callback.invoke(res)
                }
            }

        }
    }


    fun acceptRaise(
        context: Context,
        challengeInfo: ChallengeInfo,
        callback: (Result<*>) -> Unit = {}
    ) {
        viewModelScope.launch {
            DataManager.currencyUseForChallenge = challengeInfo.currency.nameLowerCase
            val res = service.acceptRaise(challengeInfo.id, true)
            when (res) {
                is Result.Success -> {
                    // Same flow as raiseChallenge, but the task is stored as acceptingRaise.
                    res.data?.also {
                        taskDAO.saveTask(challengeInfo, 0, 0, TaskTypePersist.acceptingRaise, it)
                        TordaZoBaseActivity.currentContext?.checkTaskStatus(
                            listOf(it),
                            ProcessingTaskType.acceptingRaise
                        )
                        callback.invoke(res)
                    } ?: callback.invoke(res)

                }
                else -> {
                    callback.invoke(res)
                }
            }
        }
    }

    fun declineRaise(
        context: Context,
        challenge: ChallengeInfo,
        callback: (Result<*>) -> Unit = {}
    ) {
        viewModelScope.launch {
            val res = service.declineRaise(challenge.id)
            // The result type is not checked here: any result whose data is non-null is saved and
            // tracked.
            res.data?.also {
                taskDAO.saveTask(challenge, 0, 0, TaskTypePersist.decliningRaise, it)
                TordaZoBaseActivity.currentContext?.checkTaskStatus(
                    listOf(it),
                    ProcessingTaskType.decliningRaise
                )
                callback.invoke(res)
            } ?: callback.invoke(res)

        }
    }


    /**
     * Returns an empty list when the stored config, the currency's config or its fee list is
     * missing. For example, with no challengeConfig stored, callers get an empty list rather than
     * null.
     */
    fun getEntryFeeList(currency: Currency): ArrayList<EntryFeeItem> {
        var arr = arrayListOf<EntryFeeItem>()
        localStorage.challengeConfig?.getConfig(currency)?.getEntryFeeList(currency)?.also {
            arr = it
        }
        return arr
    }

}
