/*
 * Shows a challenge lobby with four tabs (New, Invites, Joined, All), each a RecyclerView inside
 * its own swipe-refresh layout and fed by ChallengeLobbyViewModel. On the first resume it fetches
 * unseen counts, and that result picks a default tab and loads it; later resumes only reactivate
 * the stored tab. Tab clicks, pull-to-refresh and currency switches all go through reloadNewData,
 * which asks the view model for the active tab's list and then hands the view model's list to that
 * tab's adapter. The add button asks for lineup info and continues through lineup choice or a
 * lineup dialog to CreateChallengeActivity. The fields needToSetupDefaultTab, currentActivatedTab
 * and previousTab carry this state between callbacks, and seen times are saved per currency.
 */
package io.tordazo.ui.component.challenge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.ChallengeCreationInfo
import io.tordazo.data.dto.deposit.EntryFeeItem
import io.tordazo.data.dto.gamelobby.ChallengeFilterChild
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.databinding.FragmentChallengeLobbyBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTintRes
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setTextColorRes
import io.tordazo.manager.NativeAdManager
import io.tordazo.network.model.bet.ChallengeUnseenCount
import io.tordazo.network.model.line.up.LineUpInfos
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.ui.adapter.ChallengeLobbyAdapter
import io.tordazo.ui.adapter.ChallengeLobbyAdapter.ChallengeLobbyItemType
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.ui.custom.CurrencySwitchView
import io.tordazo.ui.custom.DialogMultipleAction
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.ui.listener.ChallengeFiltersCallback
import io.tordazo.ui.listener.LineUpSelectionCallbacks
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Dates
import io.tordazo.utils.KYCUtils
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.observe

import javax.inject.Inject

/**
 * Field injection through Hilt fills localStorage. The class also implements the lineup-selection,
 * filter and currency-switch callbacks so that the selection fragment and the switch view can call
 * back into it.
 */
@AndroidEntryPoint
class ChallengeLobbyFragment : Hilt_ChallengeLobbyFragment(), ChallengeFiltersCallback,
        LineUpSelectionCallbacks, CurrencySwitchView.SwitchCurrencyListener {

    /**
     * Holds the lobby currency choice, the per-currency seen times for New and Invites, and the
     * cached challenge creation setup.
     */
    @Inject
    lateinit var localStorage: LocalStorage
    /**
     * Assigned in onCreateView, scoped to this fragment. It must be set before observeViewModel or
     * setupAdapter run, and onCreateView runs before both.
     */
    lateinit var viewModel: ChallengeLobbyViewModel

    private lateinit var binding: FragmentChallengeLobbyBinding

    /**
     * One adapter per tab, all sharing the view model. They stay null until setupAdapter runs,
     * which is why every use goes through a safe call.
     */
    private var adapterNew: ChallengeLobbyAdapter? = null
    private var adapterInvites: ChallengeLobbyAdapter? = null
    private var adapterJoined: ChallengeLobbyAdapter? = null
    private var adapterAll: ChallengeLobbyAdapter? = null
    /**
     * While true, onResume and reloadData fetch unseen counts instead of a list, and
     * handleChallengeUnseen then picks the default tab and clears it. While it is true,
     * reloadNewData skips the count fetch.
     */
    var needToSetupDefaultTab = true
    /**
     * The tab whose list reloadNewData loads. It is set only in setTabActiveState.
     */
    var currentActivatedTab = ViewType.Joined
    /**
     * The last activated tab. setTabActiveState reads it to stamp a seen time before overwriting
     * it.
     */
    private var previousTab = ViewType.Joined
    /**
     * Passed negated as the second argument of switchToCurrency, so the first onResume call
     * differs from every later one.
     */
    var isFirstTime = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[ChallengeLobbyViewModel::class.java]
        // Inflated without the container. The root is returned and attached by the fragment
        // framework.
        binding = FragmentChallengeLobbyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered on viewLifecycleOwner before anything can trigger a fetch, so
        // the unseen-count result from onResume always has a handler.
        observeViewModel()
        initView()
        initListener()
        setupAdapter()

        context?.let {
            NativeAdManager.loadNativeAd(it, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The wireframe mode stays on only while the lobby is resumed, and onPause switches back
        // to native mode.
        ScreenRecordUtils.changeToWireFrameMode()

        // Pick the lobby currency from the mode, the balance and the saved choice
        if (Utils.isRealMoneyVersion()) {
            val balanceInr = DataManager.balanceCards.inr
            // Example: a real-money build, not in friendly mode, with an INR main balance of 0.0
            // and 5 coins goes to COINS. If the INR card is null, the comparison is false and the
            // saved choice is used.
            if (DataManager.isFriendlyMode() || (balanceInr?.mainBalance == 0.0 && DataManager.balanceCards.coins > 0)) {
                viewModel.currentCurrency = Currency.COINS
                binding.layoutSwitchCurrency.switchToCurrency(Currency.COINS, !isFirstTime)
            } else {
                // Falls back to INR when no lobby currency has been saved yet.
                val cachedCurrency = localStorage.currencyForLobby ?: Currency.INR
                viewModel.currentCurrency = cachedCurrency
                binding.layoutSwitchCurrency.switchToCurrency(cachedCurrency, !isFirstTime)
            }
        } else {
            // In a build that is not real-money, the view model's currency is not set here and
            // keeps whatever value it already holds.
            binding.layoutSwitchCurrency.switchToCurrency(Currency.COINS, !isFirstTime)
        }

        isFirstTime = false

        // The first visit chooses the default tab from unseen counts. Later visits only restore
        // the highlight and visibility of the stored tab, without reloading it here.
        if (needToSetupDefaultTab) {
            getChallengeUnseenCount()
        } else {
            activeTab(currentActivatedTab)
        }
    }

    override fun onPause() {
        super.onPause()
        ScreenRecordUtils.changeToNativeMode()
    }

    private fun initView() {
        // INVISIBLE rather than GONE keeps the switch's space in the layout.
        binding.layoutSwitchCurrency.visibility = if (Utils.isRealMoneyVersion()) View.VISIBLE else View.INVISIBLE
    }

    private fun setupAdapter() {
        adapterNew = ChallengeLobbyAdapter(viewModel)
        adapterInvites = ChallengeLobbyAdapter(viewModel)
        adapterJoined = ChallengeLobbyAdapter(viewModel)
        adapterAll = ChallengeLobbyAdapter(viewModel)

        binding.rvChallengesNew.adapter = adapterNew
        binding.rvChallengesInvites.adapter = adapterInvites
        binding.rvChallengesJoined.adapter = adapterJoined
        binding.rvChallengesAll.adapter = adapterAll

        configRecyclerView(binding.rvChallengesNew)
        configRecyclerView(binding.rvChallengesInvites)
        configRecyclerView(binding.rvChallengesJoined)
        configRecyclerView(binding.rvChallengesAll)
    }

    private fun configRecyclerView(recyclerView: RecyclerView){
        // Item sizes may change with the data, so the fixed-size optimisation is off.
        recyclerView.setHasFixedSize(false)
        recyclerView.isNestedScrollingEnabled = false
    }

    private fun initListener() {
        // Registers this fragment as the SwitchCurrencyListener, so user switches arrive in
        // switchToCurrency.
        binding.layoutSwitchCurrency.initListener(this)
        binding.btnAdd.setOnSingleClickListener {
            context?.let { context ->
                // Friendly mode only allows challenges in coins
                if (Utils.isRealMoneyVersion() && DataManager.isFriendlyMode() && viewModel.currentCurrency != Currency.COINS) {
                    val fragmentManager = Utils.currentFragmentManager
                    if (fragmentManager != null) {
                        // The dialog offers OK, which only dismisses it, or a switch to coins.
                        // Either way the lineup lookup below is skipped.
                        val dialogMultipleAction = DialogMultipleAction.create(fragmentManager)
                        val title = getString(R.string.app_popup_friendly_mode_only_coins_title)
                        val message = getString(R.string.app_popup_friendly_mode_only_coins_content)

                        dialogMultipleAction.emojiIv.makeGone()
                        dialogMultipleAction.title.text = title
                        dialogMultipleAction.content.text = message
                        dialogMultipleAction.title.isAllCaps = false
                        dialogMultipleAction.keepBtn.text = getString(R.string.app_okay_button_title)
                        dialogMultipleAction.keepBtn.setOnClickListener {
                            dialogMultipleAction.dismiss()
                        }
                        dialogMultipleAction.switchBtn.text = String.format(getString(R.string.app_switch_to_currency_button_title), Currency.COINS.nameLowerCase)
                        dialogMultipleAction.switchBtn.setOnClickListener {
                            dialogMultipleAction.dismiss()
                            binding.layoutSwitchCurrency.switchToCurrency(Currency.COINS)
                        }
                    }
                    // Leaves the click handler even when no fragment manager was found, so in
                    // friendly mode with a non-coin currency nothing else happens.
                    return@setOnSingleClickListener
                }

                // Check your lineup
                TordaZoBaseActivity.currentContext?.getChallengeConfiguration {
                    viewModel.getLineupInfo(context)
                }
            }
        }
        // Each tab click first switches the visible list and then reloads the new
        // currentActivatedTab with resetData false.
        binding.layoutNew.setOnSingleClickListener {
            activeTab(ViewType.New)
            reloadNewData(false)
        }
        binding.layoutInvites.setOnSingleClickListener {
            activeTab(ViewType.Invites)
            reloadNewData(false)
        }
        binding.layoutJoined.setOnSingleClickListener {
            activeTab(ViewType.Joined)
            reloadNewData(false)
        }
        binding.layoutAll.setOnSingleClickListener {
            activeTab(ViewType.All)
            reloadNewData(false)
        }

        // Setup refresh
        binding.swipeRefreshLayoutNew.setOnRefreshListener {
            binding.swipeRefreshLayoutNew.isRefreshing = false
            reloadNewData(resetData = true)
        }

        binding.swipeRefreshLayoutInvites.setOnRefreshListener {
            binding.swipeRefreshLayoutInvites.isRefreshing = false
            reloadNewData(resetData = true)
        }
        binding.swipeRefreshLayoutJoined.setOnRefreshListener {
            binding.swipeRefreshLayoutJoined.isRefreshing = false
            reloadNewData(resetData = true)
        }
        binding.swipeRefreshLayoutAll.setOnRefreshListener {
            binding.swipeRefreshLayoutAll.isRefreshing = false
            reloadNewData(resetData = true)
        }
    }

    /**
     * Entry point for callers outside this fragment. It does nothing before the fragment is added
     * or when the currency is already active.
     */
    fun activeCurrency(currency: Currency) {
        if (!isAdded) return
        if (currency != viewModel.currentCurrency) {
            binding.layoutSwitchCurrency.switchToCurrency(currency)
        }
    }

    /**
     * The flag is stored even when the fragment is not added yet, so a caller can preset it before
     * onResume reads it. Only the visual state changes here; no data is loaded.
     */
    fun activeTab(viewType: ViewType, needToSetupDefaultTab: Boolean? = null) {
        if (needToSetupDefaultTab != null) {
            this.needToSetupDefaultTab = needToSetupDefaultTab
        }
        if (!isAdded) return
        setTabActiveState(viewType)
    }

    /**
     * Example: moving from New to All first saves "now" as the seen-new time for the current
     * currency. Re-activating New while New is the previous tab stamps it again.
     */
    private fun setTabActiveState(tab: ViewType) {
        if (previousTab == ViewType.New) {
            localStorage.saveSeenNewChallengeTime(currency = viewModel.currentCurrency, timestamp = Dates.currentTime)
        } else if (previousTab == ViewType.Invites) {
            localStorage.saveSeenInvitedChallengeTime(currency = viewModel.currentCurrency, timestamp = Dates.currentTime)
        }

        currentActivatedTab = tab
        previousTab = tab

        clearTabColor()
        hideListView()

        // The else branch covers All.
        when (tab) {
            ViewType.New -> {
                binding.layoutNew.setBackgroundTintRes(R.color.tabActive)
                binding.tvNewTitle.setTextColorRes(R.color.white)
                binding.swipeRefreshLayoutNew.makeVisible()
            }
            ViewType.Invites -> {
                binding.layoutInvites.setBackgroundTintRes(R.color.tabActive)
                binding.tvInvitesTitle.setTextColorRes(R.color.white)
                binding.swipeRefreshLayoutInvites.makeVisible()
            }
            ViewType.Joined -> {
                binding.layoutJoined.setBackgroundTintRes(R.color.tabActive)
                binding.tvJoinedTitle.setTextColorRes(R.color.white)
                binding.swipeRefreshLayoutJoined.makeVisible()
            }
            else -> {
                binding.layoutAll.setBackgroundTintRes(R.color.tabActive)
                binding.tvAllTitle.setTextColorRes(R.color.white)
                binding.swipeRefreshLayoutAll.makeVisible()
            }
        }

    }

    private fun clearTabColor() {
        binding.layoutNew.setBackgroundTintRes(R.color.transparent)
        binding.tvNewTitle.setTextColorRes(R.color.textInActive)

        binding.layoutInvites.setBackgroundTintRes(R.color.transparent)
        binding.tvInvitesTitle.setTextColorRes(R.color.textInActive)

        binding.layoutJoined.setBackgroundTintRes(R.color.transparent)
        binding.tvJoinedTitle.setTextColorRes(R.color.textInActive)

        binding.layoutAll.setBackgroundTintRes(R.color.transparent)
        binding.tvAllTitle.setTextColorRes(R.color.textInActive)
    }

    private fun hideListView() {
        binding.swipeRefreshLayoutNew.makeGone()
        binding.swipeRefreshLayoutInvites.makeGone()
        binding.swipeRefreshLayoutJoined.makeGone()
        binding.swipeRefreshLayoutAll.makeGone()
    }

    /**
     * Each page size comes from the tab's adapter for the given item type and resetData. It falls
     * back to 4 only when the adapter is null. Every callback copies the view model's list into
     * the matching adapter.
     */
    private fun reloadNewData(resetData: Boolean) {
        context?.let {
            if (!needToSetupDefaultTab) {
                // Refreshes the badges on every reload once the default tab is set. Before that,
                // fetching counts here would start a second default-tab setup.
                getChallengeUnseenCount()
            }

            val defaultPageSize: Int = 4
            when (currentActivatedTab) {
                ViewType.New -> {
                    val pageSize = adapterNew?.getCurrentPageSize(ChallengeLobbyItemType.News, resetData) ?: defaultPageSize
                    viewModel.getNewAndFollowedChallenges(it, pageSize) {
                        handleChallengeData(ViewType.New)
                    }
                }
                ViewType.Invites -> {
                    val pageSize = adapterInvites?.getCurrentPageSize(ChallengeLobbyItemType.Invites, resetData) ?: defaultPageSize
                    // The shared invites list is emptied in place before the request, so the
                    // results replace the old rows instead of being appended to them.
                    viewModel.getInvitedChallenges(it, pageSize, challengesDisplay = viewModel.challengesInvites.apply { clear() }) {
                        handleChallengeData(ViewType.Invites)
                    }
                }
                ViewType.Joined -> {
                    val pageSize = adapterJoined?.getCurrentPageSize(ChallengeLobbyItemType.Finished, resetData) ?: defaultPageSize
                    viewModel.getJoinedChallenges(it, pageSize) {
                        handleChallengeData(ViewType.Joined)
                    }
                }
                else -> {
                    // The All tab asks adapterAll for three separate page sizes, one for each item
                    // type it mixes.
                    val newsPageSize = adapterAll?.getCurrentPageSize(ChallengeLobbyItemType.News, resetData) ?: defaultPageSize
                    val invitesPageSize = adapterAll?.getCurrentPageSize(ChallengeLobbyItemType.Invites, resetData) ?: defaultPageSize
                    val finishedPageSize = adapterAll?.getCurrentPageSize(ChallengeLobbyItemType.Finished, resetData) ?: defaultPageSize
                    viewModel.getAllChallenges(it, invitesPageSize, newsPageSize, finishedPageSize) {
                        handleChallengeData(ViewType.All)
                    }
                }
            }
        }
    }

    /**
     * Public refresh: it runs the default-tab setup if that has not happened yet, otherwise it
     * reloads the current tab.
     */
    fun reloadData() {
        if (needToSetupDefaultTab) {
            getChallengeUnseenCount()
        } else {
            reloadNewData(false)
        }
    }

    private fun getChallengeUnseenCount() {
        context?.let {
            // Seen times are read for the current currency, so the badges reflect what was viewed
            // in that currency only.
            val seenNewChallengeTime = localStorage.getSeenNewChallengeTime(currency = viewModel.currentCurrency)
            val seenInvitedChallengeTime = localStorage.getSeenInvitedChallengeTime(currency = viewModel.currentCurrency)
            viewModel.getChallengesUnseenCount(it, seenNewChallengeTime = seenNewChallengeTime, seenInvitedChallengeTime = seenInvitedChallengeTime)
        }
    }

    private fun observeViewModel() {
        observe(viewLifecycleOwner, viewModel.lineupInfoLiveData, ::handleLineupInfo)
        observe(viewLifecycleOwner, viewModel.challengeUnseenLiveData, ::handleChallengeUnseen)
    }

    /**
     * With exactly one lineup, the create screen opens directly. With several,
     * LineupSelectionFragment is shown and reports back through onLineUpSelected. With none, a
     * dialog chosen by hasLineUp is shown. Non-success results are ignored.
     */
    fun handleLineupInfo(
            result: Result<LineUpInfos>
    ) {
        if (result is Result.Success) {
            result.data?.let { lineupInfo ->
                if (lineupInfo.lineUpInfos.isNotEmpty()) {
                    if (lineupInfo.lineUpInfos.size == 1) {
                        // Create challenge
                        val lineUpInfo = lineupInfo.lineUpInfos[0]
                        openCreateChallengeScreen(lineUpInfo)
                    } else {
                        // Show to choose lineup
                        val fragmentManager = Utils.currentFragmentManager
                        if (fragmentManager != null) {
                            LineupSelectionFragment().open(fragmentManager, this, lineupInfo.lineUpInfos)
                        }
                    }
                } else {
                    openLineUpDialog(lineupInfo.hasLineUp)
                }
            }
        }
    }

    /**
     * Joined and All are sorted in place by the ordinal of itemType, so rows follow the
     * declaration order of that enum. sortBy is stable, so the server order is kept within each
     * type. The lists that are sorted are the same lists the view model holds.
     */
    private fun handleChallengeData(viewType: ViewType) {
        when (viewType) {
            ViewType.New -> {
                adapterNew?.setItem(challenges = viewModel.challengesNew)
            }
            ViewType.Invites -> {
                adapterInvites?.setItem(challenges = viewModel.challengesInvites)
            }
            ViewType.Joined -> {
                viewModel.joinedChallenges.let { joinedChallenges ->
                    if (joinedChallenges.size > 1) {
                        joinedChallenges.sortBy { it.itemType.ordinal }
                    }
                }
                adapterJoined?.setItem(challenges = viewModel.joinedChallenges)
            }
            ViewType.All -> {
                viewModel.allChallenges.let { allChallenges ->
                    if (allChallenges.size > 1) {
                        allChallenges.sortBy { it.itemType.ordinal }
                    }
                }
                adapterAll?.setItem(challenges = viewModel.allChallenges)
            }
        }
    }

    /**
     * Badges are shown only for counts above zero. When the default tab is still pending, the
     * priority is: a live challenge goes to Joined, then invited goes to Invites, then unaccepted
     * goes to New, otherwise All. Each case loads its tab with resetData true.
     */
    fun handleChallengeUnseen(
            result: Result<ChallengeUnseenCount>
    ) {
        if (result is Result.Success){
            result.data?.let {challengeUnseen ->
                // New
                if (challengeUnseen.countUnseenNew > 0) {
                    binding.layoutNewCount.makeVisible()
                    binding.tvNewCount.text = challengeUnseen.countUnseenNew.toString()
                } else {
                    binding.layoutNewCount.makeGone()
                }
                // Invites
                if (challengeUnseen.countUnseenInvited > 0) {
                    binding.layoutInvitesCount.makeVisible()
                    binding.tvInvitesCount.text = challengeUnseen.countUnseenInvited.toString()
                } else {
                    binding.layoutInvitesCount.makeGone()
                }

                // Setup default tab
                if (needToSetupDefaultTab) {
                    if (challengeUnseen.hasLiveChallenge) {
                        setTabActiveState(ViewType.Joined)
                        reloadNewData(true)
                    } else if (challengeUnseen.hasInvitedChallenge) {
                        setTabActiveState(ViewType.Invites)
                        reloadNewData(true)
                    } else if (challengeUnseen.hasUnacceptedChallenge) {
                        setTabActiveState(ViewType.New)
                        reloadNewData(true)
                    } else {
                        setTabActiveState(ViewType.All)
                        reloadNewData(true)
                    }

                    // Cleared after the first successful result, so later count fetches only
                    // update the badges.
                    needToSetupDefaultTab = false
                }
            }
        }
    }

    /**
     * The caller passes hasLineUp as isLive. Both dialogs offer the same create-lineup action and
     * differ only in their texts.
     */
    private fun openLineUpDialog(isLive: Boolean) {
        val fragmentManager = Utils.currentFragmentManager
        if (fragmentManager != null) {
            if (isLive) {
                val dialog = TordaZoDialogFragment.create(fragmentManager)
                dialog.title.setText(R.string.app_popup_challenge_new_lineup_in_live_title)
                dialog.description.setText(R.string.app_popup_challenge_new_lineup_in_live_content)
                dialog.positiveButton.setText(R.string.app_popup_challenge_create_new_lineup_action)
                dialog.positiveButton.setOnClickListener {
                    createNewLineup()
                    dialog.dismiss()
                }
            } else {
                val dialog = TordaZoDialogFragment.create(fragmentManager)
                dialog.title.setText(R.string.app_popup_challenge_create_lineup_invalid_title)
                dialog.description.setText(R.string.app_popup_challenge_create_lineup_invalid_content)
                dialog.positiveButton.setText(R.string.app_popup_challenge_create_new_lineup_action)
                dialog.positiveButton.setOnClickListener {
                    createNewLineup()
                    dialog.dismiss()
                }
            }
        }
    }

    private fun createNewLineup() {
        context?.let {
            // Sends a broadcast through BroadcastManager with the current context.
            BroadcastManager.sendNotifyCreateNewLineup(it)
        }
    }

    private fun openCreateChallengeScreen(lineUpInfo: LineUpResponse) {
        context?.let { context ->
            AnalyticsManager.shared.sendChallengeCreationStartEvent(context, viewModel.currentCurrency, localStorage.mobileAffiliateInfo)

            val uniqueHash = lineUpInfo.uniqueHash
            val uniqueOrder = lineUpInfo.uniqueOrder

            // The cached setup for this currency is reused, but its currency and lineup hash and
            // order are overwritten, because it may have been saved with another lineup. When
            // nothing is cached, the defaults are 5 seats, a public challenge with cards, no card
            // fee, a 100/0/0 pot and challengeId 0.
            val cachedChallengeCreationInfo = localStorage.getChallengeCreationInfo(viewModel.currentCurrency)
            val challengeCreationInfo = if (cachedChallengeCreationInfo == null) {
                ChallengeCreationInfo(
                    entryFeeItem = EntryFeeItem.defaultValue(viewModel.currentCurrency),
                    useWinningBalance = false,
                    currency = viewModel.currentCurrency,
                    maxSeat = 5,
                    privateChallenge = false,
                    cardAllowed = true,
                    cardDisallowedFee = 0.0,
                    payMethod = PayoutMethod.SEPARATED_POT_100_0_0,
                    uniqueHash = uniqueHash,
                    uniqueOrder = uniqueOrder,
                    challengeId = 0
                )
            } else {
                cachedChallengeCreationInfo.currency = viewModel.currentCurrency
                cachedChallengeCreationInfo.uniqueHash = uniqueHash
                cachedChallengeCreationInfo.uniqueOrder = uniqueOrder
                cachedChallengeCreationInfo
            }

            // The create flow reads the setup from DataManager.
            DataManager.challengeCreationInfo = challengeCreationInfo

            // Coin challenges open the create flow at once. Every other currency opens it only
            // from the KYC basic-info callback.
            if (viewModel.currentCurrency == Currency.COINS) {
                // No need to check KYC
                openCreateChallengeFlow()
                return@let
            }

            KYCUtils.checkKYCBasicInfoStatus(context) {
                // Open create challenge screen
                openCreateChallengeFlow()
            }
        }
    }

    /**
     * Starts CreateChallengeActivity at its ENTRY_FEE step through the bundle key
     * CreateChallengeStep.
     */
    private fun openCreateChallengeFlow() {
        val bundle = Bundle().apply {
            putString(
                "CreateChallengeStep",
                "ENTRY_FEE"
            )
        }
        open(CreateChallengeActivity::class.java, bundle)
    }

    /**
     * Called from LineupSelectionFragment with the lineup the user picked.
     */
    override fun onLineUpSelected(lineup: LineUpResponse) = openCreateChallengeScreen(lineup)

    /**
     * Filter callbacks are accepted and ignored.
     */
    override fun onFiltered(child: List<ChallengeFilterChild>) = Unit

    /**
     * Persists the choice as the lobby currency, so the next onResume restores it unless mode or
     * balance forces COINS. It then reloads the current tab, which also refreshes the badges once
     * the default tab is set.
     */
    override fun switchToCurrency(currency: Currency) {
        viewModel.currentCurrency = currency
        localStorage.currencyForLobby = currency
        reloadNewData(false)
    }
}
