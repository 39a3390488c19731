/*
 * Backs a challenge confirmation screen by working out prize, fee and stake figures from the
 * currency and payout method, and by sending create, join and usable-bonus requests through
 * ChallengeService in viewModelScope. When a create or join request returns a nonzero task id,
 * handleChallengeProcessing tracks that task in DataManager and may show a still-processing
 * dialog. Set uniqueHash, uniqueOrder and bonusUsed before calling joinChallenge, because the
 * request reads them. Each callback gets the service result, but only after any processing
 * handling has finished.
 */
package io.tordazo.ui.component.challenge

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.ChallengeCreationInfo
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.data.dto.realm.TaskTypePersist
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.mapper.ChallengeMapper
import io.tordazo.model.request.AcceptChallengeRequest
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.persistence.TaskDAO
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.task.TaskService
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Dates
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.model.Currency
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class ConfirmChallengeViewModel @Inject constructor(
    val localStorage: LocalStorage,
    val challengeService: ChallengeService,
    private val taskDAO: TaskDAO,
    val taskService: TaskService
) : BindingViewModel() {
    var challengeCreationInfo: ChallengeCreationInfo? = null
    var challengeInfo: ChallengeInfo? = null
    var uniqueHash = 0L
    var uniqueOrder = 0L
    var isJoinChallenge = false
    var isUsableBonus = false
    var bonusUsed = 0.0

    /**
     * COINS keep the full pool and other currencies keep 0.8 of it; for example, prize 10, seats
     * 5, a non-coin currency and a payout value of 1.0 give 10 × 5 × 0.8 × 1.0 = 40.0.
     */
    fun getMaxPrize(
        currency: Currency,
        selectedPrize: Int,
        selectedSeat: Int,
        payOutMethod: PayoutMethod
    ): Double {
        val retainAmount =
            if (currency == Currency.COINS) 1.0 else 0.8
        return selectedPrize * selectedSeat * retainAmount * payOutMethod.value
    }

    /**
     * This is the complement of the 0.8 kept in getMaxPrize: COINS pay no fee and other currencies
     * pay 20%, so an entry fee of 50 gives 10.0.
     */
    fun getPlatformFee(currency: Currency, entryFee: Int): Double {
        val retainAmount =
            if (currency == Currency.COINS) 0.0 else 0.2
        return entryFee * retainAmount
    }

    /**
     * Only SEPARATED_POT_100_0_0 gives one winner, and every other payout method gives three.
     */
    fun getNumberWinnerFromPayout(payOutMethod: PayoutMethod): Int {
        return if (payOutMethod == PayoutMethod.SEPARATED_POT_100_0_0) {
            1
        } else {
            3
        }
    }

    fun joinChallenge(
        context: Context,
        fragmentManager: FragmentManager,
        challengeId: Long,
        useWinningBalance: Boolean,
        useBonus: Boolean,
        callback: (Result<*>) -> Unit = {}
    ) {
        viewModelScope.launch {
            val body = AcceptChallengeRequest(
                challengeId,
                uniqueHash,
                uniqueOrder,
                useWinningBalance,
                if (useBonus) bonusUsed else 0.0
            )
            val result = challengeService.acceptChallenge(body)
            if (result is Result.Success && result.data != null) {
                result.data.run {
                    // A task id of 0 counts as no task, so nothing is tracked and the callback
                    // runs at once.
                    if (this != 0L) handleChallengeProcessing(
                        this,
                        ProcessingTaskType.accepting,
                        context,
                        fragmentManager
                    )
                }
            }
            callback(result)
        }
    }

    fun createChallenge(
        context: Context,
        fragmentManager: FragmentManager,
        challengeInfo: ChallengeCreationInfo,
        callback: (Result<*>) -> Unit = {}
    ) {
        viewModelScope.launch {
            val body = ChallengeMapper.map(challengeInfo)
            val result = challengeService.createChallenge(body)
            // If the request fails, the method returns before anything is saved locally.
            if (result !is Result.Success) {
                callback(result)
                return@launch
            }
            // The creation info is saved under its currency once the request succeeds, even when
            // no task id comes back.
            localStorage.saveChallengeCreationInfo(challengeInfo.currency, challengeInfo)
            if (result.data == null || result.data == 0L) {
                callback(result)
                return@launch
            }
            // The task is saved to the DAO before tracking starts, so it is stored while the
            // status check runs.
            taskDAO.saveTask(challengeInfo, TaskTypePersist.creating, result.data)
            handleChallengeProcessing(
                result.data,
                ProcessingTaskType.creating,
                context,
                fragmentManager
            )
            callback(result)
        }
    }

    /**
     * The task is registered in DataManager.taskProcessing before the status check starts, so
     * isChallengeProcessing can see it afterwards. This suspends the caller for Dates.HALF_MINUTE,
     * which delays the caller's callback by the same time.
     */
    private suspend fun handleChallengeProcessing(
        taskId: Long,
        taskProcessing: ProcessingTaskType,
        context: Context,
        fragmentManager: FragmentManager
    ) {
        DataManager.taskProcessing[taskId.toString()] = taskProcessing
        taskService.checkChallengeTaskStatus(taskId, taskProcessing, 0)
        // Give the task listener time to finish before telling the user it is still processing
        delay(Dates.HALF_MINUTE)
        if (DataManager.isChallengeProcessing(taskId.toString())) {
            GeneralMessageDialogs.showMsgWithCallback(
                R.string.app_confirm_challenge_is_processing_prompt_title,
                R.string.app_confirm_challenge_is_processing_prompt_content,
                R.string.app_awesome_button_title,
                fragmentManager,
            ) {
                // Pressing the dialog button sends the notify-back broadcast through the passed
                // context.
                BroadcastManager.sendNotifyBack(context)
            }
            // The entry is cleared right after the dialog is shown, not when the user dismisses
            // it, so later checks do not report it as still processing.
            DataManager.clearProcessingData(taskId.toString())
        }
    }

    fun getChallengesUsableBonus(
        entryFee: Double,
        currency: String,
        callback: (Result<*>) -> Unit = {}
    ) {
        viewModelScope.launch {
            callback(
                challengeService.getChallengesUsableBonus(
                    entryFee.toInt(),
                    currency
                )
            )
        }
    }

    /**
     * For a non-coin entry fee of 50, the stake is 50 − 10.0 = 40.0.
     */
    fun getMyStake(entryFee: Int, platformFee: Double): Double {
        return entryFee - platformFee
    }
}
