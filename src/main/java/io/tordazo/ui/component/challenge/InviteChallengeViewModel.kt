/*
 * Holds the state of a challenge-invite screen: it loads friends by page, fetches suggested
 * opponents for item types not yet selected, searches friends or all users, and sends the
 * invitation. Each call starts a coroutine in viewModelScope and posts the service's Result to a
 * private MutableLiveData, which observers see through a read-only LiveData.
 * challengeInvitationInfo must be set before getSuggestedOpponent or sentInvite, because both do
 * nothing while it is null. The caller fills selectedOpponents, isSelectAllFriend and
 * excludedFriendIds, and sentInvite reads them.
 */
package io.tordazo.ui.component.challenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.Opponents
import io.tordazo.data.dto.challenge.OpponentsItem
import io.tordazo.data.dto.challenge.SuggestedOpponents
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.network.model.bet.InviteChallengeInfo
import io.tordazo.network.model.bet.InviteChallengeRequest
import io.tordazo.network.model.dashboard.ChallengeInvitationInfo
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.user.UserService

import javax.inject.Inject

import kotlinx.coroutines.launch

class InviteChallengeViewModel @Inject constructor(
    val localStorage: LocalStorage,
    val challengeService: ChallengeService,
    val userService: UserService
) : BindingViewModel() {

    var challengeInvitationInfo: ChallengeInvitationInfo? = null
    var isSelectAllFriend = false
    /**
     * Map keys are the ids that sentInvite turns into invited ids, so an entry with an empty key
     * is never sent.
     */
    val selectedOpponents = HashMap<String, OpponentsItem>()
    val excludedFriendIds = mutableSetOf<String>()
    /**
     * Cleared and rebuilt from selectedOpponents on every sentInvite call, so ids from earlier
     * sends never carry over.
     */
    private val invitedIds = mutableSetOf<String>()

    private val friendStatus = MutableLiveData<Result<List<Opponents>>>()
    val friendLiveData: LiveData<Result<List<Opponents>>> = friendStatus

    private val suggestedOpponentsStatus = MutableLiveData<Result<SuggestedOpponents>>()
    val suggestedOpponentsLiveData: LiveData<Result<SuggestedOpponents>> =
        suggestedOpponentsStatus

    private val friendSearchStatus = MutableLiveData<Result<List<UserFriend>>>()
    val friendSearchLiveData: LiveData<Result<List<UserFriend>>> = friendSearchStatus
    private val allUserSearchStatus = MutableLiveData<Result<List<UserFriend>>>()
    val allUserSearchLiveData: LiveData<Result<List<UserFriend>>> = allUserSearchStatus

    private val sentInviteStatus = MutableLiveData<Result<InviteChallengeInfo>>()
    val sentInviteLiveData: LiveData<Result<InviteChallengeInfo>> = sentInviteStatus

    fun getFriends(page: Int) {
        viewModelScope.launch {
            friendStatus.value = challengeService.getFriendsForInvite(page)
        }
    }

    fun getSuggestedOpponent(suggestionList: List<String>) {
        challengeInvitationInfo?.apply {
            viewModelScope.launch {
                // The suggestion list is copied so that removing entries leaves the caller's list
                // unchanged.
                val filtered = mutableListOf<String>().also {
                    it.addAll(suggestionList)
                }
                // Skip item types that are already selected
                selectedOpponents.forEach { (_, opponentsItem) ->
                    if (filtered.contains(opponentsItem.itemType.name)) {
                        // remove drops only the first match, so a type listed twice keeps one
                        // copy. For example, suggestions [A, B] with a selected opponent of type A
                        // leave [B].
                        filtered.remove(opponentsItem.itemType.name)
                    }
                }

                // When every suggested type is already selected, no request is made, and
                // suggestedOpponentsLiveData keeps its previous value.
                if (filtered.isNotEmpty()) {
                    // entryFee and currency are read from challengeInvitationInfo through the
                    // apply receiver.
                    suggestedOpponentsStatus.value = challengeService.getSuggestedOpponents(
                        filtered, entryFee, currency.name
                    )
                }
            }
        }
    }

    fun searchFriend(query: String, page: Int) {
        viewModelScope.launch {
            friendSearchStatus.value = userService.searchFriends(query, page)
        }
    }

    fun searchAllUser(query: String, page: Int) {
        viewModelScope.launch {
            allUserSearchStatus.value = userService.searchAllUsers(query, page)
        }
    }

    fun sentInvite() {
        viewModelScope.launch {
            challengeInvitationInfo?.apply {
                invitedIds.clear()
                // With select-all, friends are covered by the flag and excludedFriendIds, so
                // friend entries are removed from selectedOpponents itself and stay removed after
                // this call.
                if (isSelectAllFriend) {
                    selectedOpponents.values.removeIf {
                        it.isFriend
                    }
                }

                selectedOpponents.forEach {
                    if (it.key.isNotEmpty()) {
                        invitedIds.add(it.key)
                    }
                }

                // The request is sent only when it would invite someone, either through select-all
                // or through at least one id.
                if (isSelectAllFriend || invitedIds.isNotEmpty()) {
                    val request = InviteChallengeRequest(
                        id,
                        isSelectAllFriend,
                        excludedFriendIds.toList(),
                        invitedIds.toList()
                    )
                    sentInviteStatus.value = challengeService.sentInviteChallenge(request)
                }
            }
        }
    }
}
