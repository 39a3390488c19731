/*
 * Screen for picking opponents to invite to a challenge, with three lists: a paged friend list, a
 * discover list of suggestion sections, and a search list that shows matching friends first and
 * then other users. onCreate builds the adapters, sets the initial view state, wires listeners and
 * then subscribes to the view model's LiveData. Each handler maps the returned DTOs to
 * OpponentsItem rows and pushes them into the matching adapter. Selection is kept in
 * viewModel.selectedOpponents, keyed by id, along with excludedFriendIds and select-all flags, and
 * most handlers re-sync the affected adapter from that map. Sending calls viewModel.sentInvite;
 * success finishes with RESULT_OK and an "action" extra, while back finishes with RESULT_CANCELED.
 */
package io.tordazo.ui.component.challenge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.subjects.PublishSubject
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.Opponents
import io.tordazo.data.dto.challenge.OpponentsItem
import io.tordazo.data.dto.challenge.SuggestedOpponents
import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.data.enums.OpponentItemType
import io.tordazo.data.enums.SendInviteType
import io.tordazo.databinding.ActivitySendInvitesBinding
import io.tordazo.extensions.afterTextChanged
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTintRes
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setTextColorRes
import io.tordazo.extensions.string
import io.tordazo.mapper.OpponentMapper
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.bet.InviteChallengeInfo
import io.tordazo.network.model.dashboard.ChallengeInvitationInfo
import io.tordazo.ui.adapter.InviteChallengeAdapter
import io.tordazo.ui.listener.ScrollListener
import io.tordazo.ui.listener.SendInvitesListener
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.GeneralConstants
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.RxUtils
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.HttpErrorType
import io.tordazo.utils.observe
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements SendInvitesListener so the three adapters, all created with this activity, report row
 * selection, profile taps and select-all back here.
 */
@AndroidEntryPoint
class InviteChallengeActivity : Hilt_InviteChallengeActivity(), SendInvitesListener {

    internal val viewModel: InviteChallengeViewModel by viewModels()

    @Inject
    lateinit var localStorage: LocalStorage
    /**
     * Holds the last suggestion payload passed to loadSuggestionOpponents; it is lateinit, so
     * reading it before the first discover result throws.
     */
    private lateinit var suggestedOpponents: SuggestedOpponents

    internal lateinit var binding: ActivitySendInvitesBinding
    /**
     * Created in setupAdapter and attached only to rvFriend; its page counter is reset on friend
     * pull-to-refresh.
     */
    private lateinit var scrollListener: ScrollListener
    private lateinit var adapterDiscover: InviteChallengeAdapter
    /**
     * One adapter class serves all three lists; the SendInviteType passed with each update tells
     * it which list it is filling.
     */
    internal lateinit var adapterFriend: InviteChallengeAdapter
    internal lateinit var adapterFriendSearch: InviteChallengeAdapter


    /**
     * Header rows are plain OpponentsItem values with their section's item type; a contains check
     * on an adapter's currentList keeps the same header from being added again for later pages.
     */
    private lateinit var friendHeaderTitle: OpponentsItem
    internal lateinit var otherHeaderTitle: OpponentsItem
    private lateinit var friendSearchHeaderTitle: OpponentsItem

    /**
     * Set only by a friend select-all; while true, every friend page loaded afterwards is put into
     * the selection map.
     */
    private var isSelectAll: Boolean = false

    /**
     * Section keys sent with every suggestion request, on first load and on discover refresh; they
     * match the seven sections built in loadSuggestionOpponents.
     */
    private val reloadType = arrayListOf(
        "NEW_TEAMS",
        "EQUAL_TEAMS",
        "ACTIVE_TEAMS",
        "SAME_STATE",
        "NEW_USERS",
        "TOP_USERS",
        "SAME_COUNTRY"
    )

    /**
     * The active tab; highlightTab and showListView both read it, so it must be set before either
     * runs.
     */
    internal var inviteType = SendInviteType.FRIEND

    /**
     * Raw search text goes here first; debounce only passes on a value after 500 ms without new
     * text, so quickly typing several letters produces one query.
     */
    private val searchStream = PublishSubject.create<String>()

    /**
     * Order matters: setupAdapter must run before initView, because initView calls activeTab,
     * which clears adapterFriendSearch. Observers are attached last, once the adapters and
     * scrollListener exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendInvitesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupAdapter()
        initView()
        initListener()
        observeViewModel()
    }

    private fun setupAdapter() {

        adapterFriend = InviteChallengeAdapter(this)
        adapterFriendSearch = InviteChallengeAdapter(this)
        adapterDiscover = InviteChallengeAdapter(this)

        // Kept in a local so the scroll listener is given the same layout manager that rvFriend
        // uses to find its last visible position.
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvFriend.setHasFixedSize(true)
        binding.rvFriend.layoutManager = linearLayoutManager
        binding.rvFriend.adapter = adapterFriend

        binding.rvSearchFriend.setHasFixedSize(true)
        binding.rvSearchFriend.layoutManager = LinearLayoutManager(this)
        binding.rvSearchFriend.adapter = adapterFriendSearch

        binding.rvDiscover.setHasFixedSize(true)
        binding.rvDiscover.layoutManager = LinearLayoutManager(this)
        binding.rvDiscover.adapter = adapterDiscover


        // Loads the next page of friends when the friend list is scrolled to the end
        scrollListener = InviteChallengeScrollListener(linearLayoutManager, this)
        binding.rvFriend.addOnScrollListener(scrollListener)

    }

    private fun initView() {

        // Picks the opening tab from the stored friend count. With a count of 0 the discover tab
        // is shown, yet friend page 1 is still requested so the hidden friend tab is ready.
        val hasFriend: Boolean = localStorage.friendsCount > 0
        inviteType = if (hasFriend) SendInviteType.FRIEND else SendInviteType.DISCOVER
        activeTab(inviteType)
        viewModel.getFriends(1)

        friendHeaderTitle = OpponentsItem(
            "",
            "",
            getString(R.string.app_challenge_friends_header_title),
            Jersey(),
            false,
            OpponentItemType.FRIEND
        )

        friendSearchHeaderTitle = OpponentsItem(
            "",
            "",
            getString(R.string.app_challenge_friends_header_title),
            Jersey(),
            false,
            OpponentItemType.FRIEND_SEARCH
        )



        otherHeaderTitle = OpponentsItem(
            "",
            "",
            getString(R.string.app_challenge_others_header_title),
            Jersey(),
            false,
            OpponentItemType.OTHER
        )

        // The search field stays disabled until the viewSearchClick overlay is tapped, so taps
        // reach the overlay rather than the field.
        binding.etSearch.isEnabled = false

        val bundle = intent.extras
        // Suggestions are only requested when the intent carries extras. The invitation info is
        // stored on the view model first, because its participantsIds are later handed to every
        // adapter's setSelectedItems.
        if (bundle != null) {
            val challengeItem = bundle.getParcelable<Parcelable>("ChallengeInvitationInfo") as ChallengeInvitationInfo
            viewModel.challengeInvitationInfo = challengeItem
            viewModel.getSuggestedOpponent(reloadType)
        }
    }


    private fun initListener() {
        binding.layoutFriends.setOnSingleClickListener {
            activeTab(SendInviteType.FRIEND)
        }

        binding.layoutDiscover.setOnSingleClickListener {
            activeTab(SendInviteType.DISCOVER)
        }

        // The spinner is hidden at once; resetting the page counter before requesting page 1
        // restarts paging from the top.
        binding.swipeRefreshLayoutFriend.setOnRefreshListener {
            inviteType = SendInviteType.FRIEND
            binding.swipeRefreshLayoutFriend.isRefreshing = false
            scrollListener.resetPage()
            viewModel.getFriends(1)
        }

        // Refreshing discover re-requests every section; loadSuggestionOpponents then merges the
        // result into the rows already shown.
        binding.swipeRefreshLayoutDiscover.setOnRefreshListener {
            binding.swipeRefreshLayoutDiscover.isRefreshing = false
            viewModel.getSuggestedOpponent(reloadType)
        }

        binding.etSearch.afterTextChanged { searchStream.onNext(it) }
        searchStream.debounce(500, TimeUnit.MILLISECONDS)
            .compose(RxUtils.composeSchedulers())
            .subscribe { searchText -> onSearchQuery(searchText) }

        // handleCancelSearch hides the search list, and showListView then shows the list for the
        // current tab again.
        binding.btnCancelSearch.setOnClickListener {
            handleCancelSearch()
            showListView()
        }

        binding.clearSearch.setOnClickListener {
            binding.etSearch.text.clear()
        }

        // Switches to search mode: enables and focuses the field, shows the keyboard, and replaces
        // both tab lists with the search list.
        binding.viewSearchClick.setOnClickListener {
            binding.etSearch.isEnabled = true
            Utils.showKeyboard(binding.etSearch, this)
            binding.etSearch.requestFocus()
            binding.viewSearchClick.makeGone()
            binding.swipeRefreshLayoutFriend.makeGone()
            binding.swipeRefreshLayoutDiscover.makeGone()
            binding.rvSearchFriend.makeVisible()
        }

        binding.btnSentInvite.setOnSingleClickListener {
            // The outcome arrives through sentInviteLiveData in handleSentInvite.
            viewModel.sentInvite()
        }

        binding.backButton.setOnSingleClickListener {
            back()
        }
    }


    /**
     * Sets the tab before highlightTab and showListView read it; handleCancelSearch runs last, so
     * switching tabs always leaves search mode and empties its list.
     */
    private fun activeTab(tabType: SendInviteType) {
        inviteType = tabType
        highlightTab()
        showListView()
        handleCancelSearch()
    }

    /**
     * Resets search to idle: clears and disables the field, hides the keyboard and empties the
     * search adapter. Selections made while searching stay in viewModel.selectedOpponents.
     */
    private fun handleCancelSearch() {
        binding.viewSearchClick.makeVisible()
        Utils.hideKeyboard(binding.etSearch, this)
        binding.etSearch.text.clear()
        binding.btnCancelSearch.makeGone()
        binding.etSearch.isEnabled = false
        binding.rvSearchFriend.makeGone()
        adapterFriendSearch.clearItems()
    }


    private fun onSearchQuery(query: String) {
        // An empty query hides the cancel and clear buttons and sends nothing. A query shorter
        // than GeneralConstants.searchMinimalLength shows the buttons but sends no request either.
        binding.btnCancelSearch.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        binding.clearSearch.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(query) && query.count() >= GeneralConstants.searchMinimalLength) {
            // Search always starts at page 1; a friend-search success then chains a search across
            // all users in handleFriendSearch.
            viewModel.searchFriend(query, 1)
        }
    }

    private fun clearTabColor(bg: View, textView: TextView) {
        bg.setBackgroundTintRes(R.color.transparent)
        textView.setTextColorRes(R.color.textInActive)
    }

    private fun setTabActiveState(bg: View, textView: TextView) {
        bg.setBackgroundTintRes(R.color.tabActive)
        textView.setTextColorRes(R.color.white)
    }


    private fun highlightTab() {
        // Any type other than DISCOVER, including SEARCH, highlights the friends tab.
        if (inviteType == SendInviteType.DISCOVER) {
            setTabActiveState(binding.layoutDiscover, binding.tvDiscoverTitle)
            clearTabColor(binding.layoutFriends, binding.tvFriendTitle)
        } else {
            setTabActiveState(binding.layoutFriends, binding.tvFriendTitle)
            clearTabColor(binding.layoutDiscover, binding.tvDiscoverTitle)
        }

    }

    private fun showListView() {
        // Any type other than FRIEND shows the discover list; the search list is hidden in both
        // branches.
        if (inviteType == SendInviteType.FRIEND) {
            binding.swipeRefreshLayoutDiscover.makeGone()
            binding.swipeRefreshLayoutFriend.makeVisible()
            binding.rvSearchFriend.makeGone()
        } else {
            binding.swipeRefreshLayoutDiscover.makeVisible()
            binding.swipeRefreshLayoutFriend.makeGone()
            binding.rvSearchFriend.makeGone()
        }
    }

    fun back() {
        // Cancel tells the caller no invites were sent; onBackPressed goes through here as well.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {

        back()
    }

    private fun observeViewModel() {

        observe(viewModel.friendLiveData, ::handleFriendResult)
        observe(viewModel.suggestedOpponentsLiveData, ::handleSuggestionOpponents)
        observe(viewModel.friendSearchLiveData, ::handleFriendSearch)
        observe(viewModel.allUserSearchLiveData, ::handleAllUserSearch)
        observe(viewModel.sentInviteLiveData, ::handleSentInvite)

    }

    /**
     * Appends one friend page per success. The header is added only if the page is non-empty and
     * no header is already in the adapter, and an empty page switches paging off. For example,
     * pages of 20, 20 and 0 friends give the header plus 20 rows, then 20 more rows, then nothing
     * and no further pages. Results other than Success only hide the progress indicator.
     */
    internal fun handleFriendResult(result: Result<List<Opponents>>) {
        showProgress(false)
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    val list: ArrayList<OpponentsItem> = arrayListOf()

                    if (it.isNotEmpty()) {
                        if (!adapterFriend.currentList.contains(friendHeaderTitle)) {
                            list.add(friendHeaderTitle)
                        }
                    }
                    scrollListener.isNextPageAvailable = it.isNotEmpty()
                    val opponents = it.map {
                        OpponentMapper.mapOpponent(it, OpponentItemType.FRIEND)
                    }
                    list.addAll(opponents)
                    adapterFriend.addMoreItems(list, SendInviteType.FRIEND)


                    // Select-all runs after addMoreItems, so the new rows are added to the map
                    // before setSelectedItems re-syncs the adapter.
                    if (isSelectAll) {
                        list.forEach {
                            viewModel.selectedOpponents[it.id] = it
                        }
                    }
                    // Missing invitation info yields an empty participant list.
                    adapterFriend.setSelectedItems(
                        viewModel.selectedOpponents.values.toMutableList(),
                        viewModel.challengeInvitationInfo?.participantsIds ?: arrayListOf()
                    )

                }
            }
            else -> {
            }
        }
    }


    /**
     * Only a Success with non-null data changes the discover list; anything else just hides the
     * progress indicator.
     */
    internal fun handleSuggestionOpponents(result: Result<SuggestedOpponents>) {
        showProgress(false)
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    loadSuggestionOpponents(it)
                }
            }
            else -> {
            }
        }
    }


    /**
     * On success, it sends an analytics event with the invitee count, broadcasts that challenge
     * stats should be refreshed, and closes with RESULT_OK plus an "action" extra. Challenge-state
     * error codes get their own dialog, any other DataError goes to NetworkUtils.handleError, and
     * other result types are ignored.
     */
    internal fun handleSentInvite(result: Result<InviteChallengeInfo>) {
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    AnalyticsManager.shared.sendChallengeInviteSentEvent(
                        this,
                        it.numberInvitees,
                        AnalyticsManager.PARAM_VALUE_INTERNAL_INVITE
                    )
                    BroadcastManager.sendNotifyGetChallengeInviteStatsAndSentProperties(this)
                    val intent = Intent()
                    intent.putExtra("action", "actionInvited")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

            }


            is Result.DataError -> {
                when (result.errorCode) {

                    // Expired and live-or-finished leave the screen open after the dialog;
                    // finished and in-review close it with RESULT_OK.
                    HttpErrorType.challenge_expired -> {
                        showErrorMsg(
                            R.string.app_popup_oops_title,
                            R.string.challenge_expired,
                            false
                        )
                    }
                    HttpErrorType.challenge_finished -> {
                        showErrorMsg(
                            R.string.app_popup_oops_title,
                            R.string.challenge_finished,
                            true
                        )
                    }
                    HttpErrorType.challenge_in_review -> {
                        showErrorMsg(
                            R.string.app_popup_oops_title,
                            R.string.challenge_in_review,

                            true
                        )
                    }
                    HttpErrorType.challenge_in_live_or_finished -> {
                        showErrorMsg(
                            R.string.app_popup_oops_title,
                            R.string.challenge_in_live_or_finished,
                            false
                        )
                    }
                    else -> NetworkUtils.handleError(this, result)
                }


            }
            else -> {}
        }
    }

    /**
     * The callback runs when the dialog is dismissed. With needRefreshData true, the screen closes
     * with RESULT_OK so the caller can reload; otherwise it stays open.
     */
    private fun showErrorMsg(title: Int, content: Int, needRefreshData: Boolean) {
        GeneralMessageDialogs.showErrorMessageWithCallback(
            supportFragmentManager, title, content
        ) {
            if (needRefreshData) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Merges a new payload into what is on screen. For each section that has new data, that
     * section's old rows are removed and a new header plus rows are added; sections with empty
     * lists keep their old rows. For example, a refresh that returns only topUsers replaces the
     * top-user block and leaves the new-user rows in place.
     */
    private fun loadSuggestionOpponents(suggestionOpponents: SuggestedOpponents) {
        this.suggestedOpponents = suggestionOpponents

        val newList = arrayListOf<OpponentsItem>()
        // This list is modified in place by removeIf inside addOpponentItem before the merge.
        val currentDisplayList = adapterDiscover.currentList


        // New Users
        addOpponentItem(
            suggestionOpponents.newUsers,
            OpponentItemType.NEW_USER,
            newList,
            currentDisplayList
        )

        // Top Users
        addOpponentItem(
            suggestionOpponents.topUsers,
            OpponentItemType.TOP_USER,
            newList,
            currentDisplayList
        )

        // Users in Same Country
        addOpponentItem(
            suggestionOpponents.sameCountryUsers,
            OpponentItemType.SAME_COUNTRY_USER,
            newList,
            currentDisplayList
        )

        // Most Active Teams
        addOpponentItem(
            suggestionOpponents.activeTeams,
            OpponentItemType.ACTIVE_TEAMS,
            newList,
            currentDisplayList
        )

        // Equal Teams
        addOpponentItem(
            suggestionOpponents.equalTeams,
            OpponentItemType.EQUAL_TEAMS,
            newList,
            currentDisplayList
        )

        // New Teams
        addOpponentItem(
            suggestionOpponents.newTeams,
            OpponentItemType.NEW_TEAMS,
            newList,
            currentDisplayList
        )

        // Teams in Same State
        addOpponentItem(
            suggestionOpponents.sameStateTeams,
            OpponentItemType.SAME_STATE,
            newList,
            currentDisplayList
        )

        // Combine the current items and the newly added items
        newList.addAll(currentDisplayList)

        // Group the items of each section together
        newList.sortBy { it.itemType }

        // Apply the updated list to the adapter
        adapterDiscover.setItems(newList, SendInviteType.DISCOVER)


        // Re-applied after setItems so rows that were selected before a refresh show as selected
        // again.
        adapterDiscover.setSelectedItems(
            viewModel.selectedOpponents.values.toMutableList(),
            viewModel.challengeInvitationInfo?.participantsIds ?: arrayListOf()
        )
    }

    private fun addOpponentItem(
        opponents: List<Opponents>,
        type: OpponentItemType,
        suggestionList: ArrayList<OpponentsItem>,
        currentDisplayList: MutableList<OpponentsItem>
    ) {
        // Returning early for an empty section keeps its old rows, because nothing is removed from
        // the display list.
        if (opponents.isEmpty()) return

        // Remove existing items with the same type from the current display list
        currentDisplayList.removeIf { it.itemType == type }

        // Define the header title based on the type
        val headerTitle = when (type) {
            // New users and new teams share one header text.
            OpponentItemType.NEW_USER, OpponentItemType.NEW_TEAMS -> getString(R.string.app_challenge_new_teams_header_title)
            OpponentItemType.TOP_USER -> getString(R.string.app_challenge_top_teams_header_title)
            // The country header string is formatted with the stored user's country; same-state
            // teams reuse that string with the user's state.
            OpponentItemType.SAME_COUNTRY_USER -> String.format(getString(R.string.app_challenge_country_teams_header_title), localStorage.user.country)
            OpponentItemType.ACTIVE_TEAMS -> getString(R.string.app_challenge_most_active_teams_header_title)
            OpponentItemType.EQUAL_TEAMS -> getString(R.string.app_challenge_equal_teams_header_title)
            OpponentItemType.SAME_STATE -> String.format(getString(R.string.app_challenge_country_teams_header_title), localStorage.user.state)
            else -> "" // Default empty title for unidentified types
        }

        // Add the header to the new list and map opponents accordingly
        suggestionList.add(OpponentsItem("", "", headerTitle, Jersey(), false, type))
        // The header carries the section's type so it sorts together with its rows.
        suggestionList.addAll(opponents.map { OpponentMapper.mapOpponent(it, type) })
    }


    /**
     * Every friend-search success clears the search list, fills it with friend matches, and then
     * requests all users for the current text. The all-user search is chained even when no friends
     * matched.
     */
    internal fun handleFriendSearch(result: Result<List<UserFriend>>) {
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    adapterFriendSearch.clearItems()
                    handleSearchData(it, OpponentItemType.FRIEND_SEARCH)
                    viewModel.searchAllUser(binding.etSearch.string(), 1)
                }
            }
            else -> {
            }
        }
    }

    internal fun handleAllUserSearch(result: Result<List<UserFriend>>) {
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    // All-user matches are appended under the "others" header, below the friend
                    // matches.
                    handleSearchData(it, OpponentItemType.OTHER)
                }
            }
            else -> {
            }
        }
    }

    /**
     * An empty result returns without touching the adapter, so an earlier block of rows stays. It
     * also sets isNextPageAvailable on the friend list's scroll listener.
     */
    private fun handleSearchData(friends: List<UserFriend>, type: OpponentItemType) {

        if (friends.isEmpty()) {
            return
        }
        val list: ArrayList<OpponentsItem> = arrayListOf()
        val headerTitle =
            if (type == OpponentItemType.OTHER) otherHeaderTitle else friendSearchHeaderTitle
        if (friends.isNotEmpty()) {
            if (!adapterFriendSearch.currentList.contains(headerTitle)) {
                list.add(headerTitle)
            }
        }
        scrollListener.isNextPageAvailable = friends.isNotEmpty()
        val opponents = friends.map {
            OpponentMapper.mapFriends(it, type)
        }
        list.addAll(opponents)
        // Friend matches replace the search list; other-user matches are appended after them.
        if (type == OpponentItemType.FRIEND_SEARCH)
            adapterFriendSearch.setItems(list, SendInviteType.SEARCH)
        else
            adapterFriendSearch.addMoreItems(list, SendInviteType.SEARCH)


        adapterFriendSearch.setSelectedItems(
            viewModel.selectedOpponents.values.toMutableList(),
            viewModel.challengeInvitationInfo?.participantsIds ?: arrayListOf()
        )
    }


    /**
     * Every selection updates the shared map. Only on the friend tab is excludedFriendIds kept in
     * step: deselecting adds the id and reselecting removes it, so after a select-all, unticking
     * one friend leaves exactly that id excluded. Only the adapter for the given type is re-synced
     * here.
     */
    override fun onItemSelected(
        opponentsItem: OpponentsItem,
        selected: Boolean,
        type: SendInviteType
    ) {

        if (selected) {
            viewModel.selectedOpponents[opponentsItem.id] = opponentsItem
            if (type == SendInviteType.FRIEND)
                if (viewModel.excludedFriendIds.contains(opponentsItem.id)) {
                    viewModel.excludedFriendIds.remove(opponentsItem.id)
                }
        } else {
            viewModel.selectedOpponents.remove(opponentsItem.id)

            if (type == SendInviteType.FRIEND)
                if (!viewModel.excludedFriendIds.contains(opponentsItem.id)) {
                    viewModel.excludedFriendIds.add(opponentsItem.id)
                }
        }
        val adapter = when (type) {
            SendInviteType.FRIEND -> adapterFriend
            SendInviteType.SEARCH -> adapterFriendSearch
            else -> adapterDiscover
        }
        adapter.setSelectedItems(
            viewModel.selectedOpponents.values.toMutableList(),
            viewModel.challengeInvitationInfo?.participantsIds ?: arrayListOf()
        )
    }

    /**
     * Passes false as the last argument of ScreenUtils.openOpponentProfile.
     */
    override fun onProfileClick(opponentsItem: OpponentsItem) {
        ScreenUtils.openOpponentProfile(
            this@InviteChallengeActivity,
            opponentsItem.id,
            opponentsItem.teamName,
            false
        )
    }

    override fun onSelectionAllClicked(
        opponents: List<OpponentsItem>,
        isSelectAll: Boolean,
        type: SendInviteType
    ) {

        // A select-all on friends is remembered so that friend pages loaded later are
        // auto-selected in handleFriendResult.
        if (type == SendInviteType.FRIEND) this.isSelectAll = isSelectAll
        // Adds or removes exactly the rows the adapter passed; any earlier selections outside
        // those rows are left as they are.
        opponents.forEach {

            if (isSelectAll) {
                viewModel.selectedOpponents[it.id] = it
            } else {
                viewModel.selectedOpponents.remove(it.id)
            }
        }

        // A friend select-all clears the per-friend exclusions and stores the flag on the view
        // model. Other types only refresh the discover adapter.
        if (type == SendInviteType.FRIEND) {
            viewModel.excludedFriendIds.clear()
            viewModel.isSelectAllFriend = isSelectAll
            adapterFriend.notifyDataSetChanged()

        } else {
            adapterDiscover.notifyDataSetChanged()
        }


    }


}
