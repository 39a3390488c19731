/*
 * Runs the lineup screen: a ViewPager2 of LineUpFragment pages, one per lineup, with a rotating
 * banner above it, challenge and action controls below it, tooltips, and several countdown timers.
 * MyTeamViewModel results arrive through LiveData observers and go to the handle/update methods.
 * Those methods rebuild or patch fragmentsList and lineUpInfos, two parallel lists kept
 * index-aligned so that activeLineUpPosition picks both the page and its LineUpInfo. onResume
 * reloads through checkLastedLineupUpdateDate and handleFriendlyOrNoMatch, and onPause cancels the
 * timers. The ViewModel is created in onViewCreated, so nothing that touches it may run earlier.
 * Cross-screen state lives in DataManager and in the companion's screenAction.
 */
package io.tordazo.ui.component.myteam

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.dashboard.LineUpStatus
import io.tordazo.data.dto.myteam.LineUpCreationMethod
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.enums.FormationType
import io.tordazo.data.enums.LineUpActionType
import io.tordazo.data.enums.ScreenAction
import io.tordazo.databinding.FragmentMyTeamBinding
import io.tordazo.extensions.differenceDateTime
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.mapper.LineUpMapper
import io.tordazo.mvp.FormationListener
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.line.up.LatestLineupResponse
import io.tordazo.network.model.line.up.LineUpInfo
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.network.model.line.up.SavedLineupResponse
import io.tordazo.network.model.line.up.UpcomingMatchResponse
import io.tordazo.network.model.matches.FixtureResponse
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.ui.custom.LineupCreatedDialog
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.ui.listener.DialogCallbacks
import io.tordazo.ui.listener.MyTeamCallbacks
import io.tordazo.ui.listener.TordaZoActivityCallbacks
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Dates
import io.tordazo.utils.FromScreen
import io.tordazo.utils.GeneralConstants
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.ToolTipId
import io.tordazo.utils.Utils
import io.tordazo.utils.observe
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * This instance is handed as the listener to LineUpFragment.newInstances and
 * FormationsDialog.create. The interface overrides at the end of the class forward those events to
 * the ViewModel or to the displayed page.
 */
@AndroidEntryPoint
class MyTeamFragment: Hilt_MyTeamFragment(), MyTeamCallbacks, DialogCallbacks, FormationListener {

    companion object {
        /**
         * Static, so it is shared by every instance and outlives this fragment.
         * checkLastedLineupUpdateDate acts on NEW_LINE_UP once and then resets it to NONE.
         */
        var screenAction: ScreenAction = ScreenAction.NONE
    }

    /**
     * Assigned in onViewCreated. Any observer, timer or callback that reaches it before then
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: MyTeamViewModel
    /**
     * UTC millis of the last successful latest-lineups load, and 0 until the first one.
     * checkLastedLineupUpdateDate compares its day with the current day to choose between
     * refreshing the displayed page and reloading everything.
     */
    private var lineUpUpdateDate = 0L
    /**
     * Milliseconds each normal banner message stays before rotation moves on. NO_MATCH_DAY
     * messages use a 1000 ms step instead.
     */
    private val durationShowMessage: Long = 2000
    /**
     * These timers are all cancelled together in cancelTimer on pause. Each start site cancels the
     * previous instance first, so only one of each runs.
     */
    private var nextMatchDayTimer: CountDownTimer? = null
    private var reloadLineupTimer: CountDownTimer? = null
    private var reloadFixtureTimer: CountDownTimer? = null
    private var matchStartCountDownTimer: CountDownTimer? = null
    /**
     * Default cap on pages, replaced by the server's maxLineups in handleLatestLineupsData.
     * addNewLineup compares the indicator's tab count with it.
     */
    private var maxLineups = 7
    /**
     * Index into both fragmentsList and lineUpInfos. It is set by the page callback's
     * onPageSelected and before each programmatic setCurrentItem.
     */
    private var activeLineUpPosition = 0
    /**
     * Pages are created here ahead of time and handed out by the adapter. Entry i always pairs
     * with lineUpInfos[i].
     */
    private val fragmentsList: MutableList<LineUpFragment> = mutableListOf()
    /**
     * Position in bannerMessages of the message currently shown. It wraps to 0 after the last one.
     */
    private var currentBannerMsgIndex = 0
    /**
     * Rebuilt from scratch on every handleFriendlyOrNoMatch, and extended later by
     * checkUpcomingMatchTime.
     */
    private val bannerMessages = arrayListOf<BannerMessage>()
    private var activeFragment: LineUpFragment? = null
    /**
     * Server identity of each page. A uniqueHash of 0 marks a lineup that has not been saved yet.
     */
    private var lineUpInfos = arrayListOf<LineUpInfo>()
    /**
     * Last formation picked. It is preselected when the formations dialog opens.
     */
    private var defaultFormation = FormationType.THREE_FOUR_THREE
    @Inject
    lateinit var localStorage: LocalStorage
    private lateinit var binding: FragmentMyTeamBinding
    private var broadcastManager: LocalBroadcastManager? = null
    private var activityCallbacks: WeakReference<TordaZoActivityCallbacks>? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Kept so the previous mediator can be detached before a new one links the indicator to a
     * rebuilt pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The host activity must implement TordaZoActivityCallbacks, or attaching fails. It is held
     * weakly so this fragment does not keep the activity alive.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityCallbacks = if (context is TordaZoActivityCallbacks) {
            WeakReference(context)
        } else {
            throw IllegalStateException("TordaZoActivity should be parent")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit. Every method that touches views depends on this having run.
        binding = FragmentMyTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so state survives configuration changes but not removal. It
        // must exist before observeViewModel and the listeners below use it.
        viewModel = ViewModelProvider(this)[MyTeamViewModel::class.java]
        observeViewModel()
        registerBroadcastReceiver()
        initView()
        initListener()
        TordaZoApplication.isUIReadyToShow = true
    }

    override fun onPause() {
        super.onPause()
        // Tooltips are anchored to this screen's views, so they are cleared when it leaves the
        // foreground.
        Utils.dismissTooltips()
        // Stops the timers so no reload or countdown fires while the screen is hidden. onResume
        // restarts them through reloadData and getFixtureToday.
        cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        // The header is rebuilt on each resume so subscription and profile data stay current.
        refreshHeaderView()
        ScreenRecordUtils.changeToNativeMode()
        reloadData()
        activity?.let { AnalyticsManager.shared.logScreenViewEvent(it, this::class.java.simpleName) }
        // Called here as well as after loads, because returning from another screen may leave the
        // displayed lineup unsaved.
        showFormationTooltip()
        getFixtureToday()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerBroadcastReceiver, which runs on every onViewCreated.
        broadcastManager?.unregisterReceiver(receiver)
    }

    /**
     * Also called by the receiver when TASK_SUBSCRIPTION_POLL_COMPLETE arrives.
     */
    fun refreshHeaderView() {
        binding.viewProfileHeader.setParams(
            localStorage,
            childFragmentManager,
            getString(R.string.app_tabbar_lineups_title),
            FromScreen.MY_TEAM
        )
    }

    private fun cancelTimer() {
        nextMatchDayTimer?.cancel()
        reloadLineupTimer?.cancel()
        reloadFixtureTimer?.cancel()
        matchStartCountDownTimer?.cancel()
    }

    /**
     * Lineup data first, then the banner. Both read lineUpInfos as it stands at this point.
     */
    fun reloadData() {
        checkLastedLineupUpdateDate()
        handleFriendlyOrNoMatch()
    }

    /**
     * There are three paths. A pending NEW_LINE_UP adds a page only if every existing lineup is
     * saved, so at most one unsaved page exists; the flag is cleared either way. If data was
     * loaded today, only the displayed page is refreshed. Otherwise all lineups are fetched.
     * Example: loaded yesterday and no flag gives getLatestLineups.
     */
    fun checkLastedLineupUpdateDate() {
        if (screenAction == ScreenAction.NEW_LINE_UP) {
            if (lineUpInfos.isNotEmpty() && lineUpInfos.none { it.uniqueHash == 0L }) {
                addNewLineup()
            }
            screenAction = ScreenAction.NONE
        } else {
            if (Utils.currentDay == Utils.getDay(lineUpUpdateDate) && lineUpInfos.isNotEmpty()) {
                reloadCurrentLineup()
            } else {
                context?.let { viewModel.getLatestLineups(it) }
            }
        }
    }

    /**
     * Rebuilds the banner list in this order: push prompt, then friendly-mode messages or the
     * upcoming-match path. Rotation then starts at index 0. In the non-friendly path, messages may
     * be added later, once the upcoming match time arrives.
     */
    fun handleFriendlyOrNoMatch() {
        // Guards against being called while detached, because getString and childFragmentManager
        // below need an attached fragment.
        if (!isAdded) {
            return
        }
        bannerMessages.clear()
        // Check for push notification permission & friendly mode
        var notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Utils.areNotificationsEnabled(notificationManager).not()) {
            bannerMessages.add(
                BannerMessage(
                    BannerMessageType.ENABLE_PUSH,
                    "Enable push notifications"
                )
            )
        } else {
            // The banner starts hidden when push is on. The friendly-mode branch or
            // showActiveModeMsg shows it again if there is anything to display.
            binding.viewFriendlyMode.visibility = View.GONE
        }

        if (DataManager.isFriendlyMode()) {
            binding.viewFriendlyMode.visibility = View.VISIBLE
            // Check for friendly mode dialog viewed date
            if (DataManager.canShowFriendlyOverlay &&  DataManager.isGetFriendlyModeDataSuccess
                && Utils.currentDay != Utils.getDay(localStorage.friendlyModeDate)
                && Utils.isAppInBackground().not()
                    && Utils.isMainScreen
                ) {
                FriendlyModeDialog().showNow(childFragmentManager, FriendlyModeDialog::class.java.name)
                // Stores the UTC time of the showing, which the daily check above compares
                // against.
                localStorage.friendlyModeDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
            } else {
                TordaZoBaseActivity.currentContext?.handleSentReadyForIAMEvent()
            }

            // Friendly mode description for main page
            context?.let {
                // Added only when a localized string exists for this key.
                Utils.localizedStringVersion(it, "app_my_team_friendly_mode_active_description_title")?.let { content ->
                    bannerMessages.add(
                        BannerMessage(
                            BannerMessageType.FRIENDLY_MODE,
                            content
                        )
                    )
                }
            }
            // Check challenges for main page
            bannerMessages.add(
                BannerMessage(
                    BannerMessageType.FRIENDLY_MODE,
                    String.format(
                        getString(R.string.app_my_team_friendly_mode_active_challenges_title),
                        DataManager.totalFriendlyChallenges,
                        DataManager.maxFriendlyChallenges
                    )
                )
            )
            // Check coins for main page
            context?.let {
                Utils.localizedStringVersion(it, "app_my_team_friendly_mode_active_coins_title")?.let { content ->
                    bannerMessages.add(
                        BannerMessage(BannerMessageType.FRIENDLY_MODE,
                            content
                        )
                    )
                }
            }
        } else {
            // Check match time for all case
            if (DataManager.upcomingMatchTime == 0L) {
                viewModel.getUpcomingMatchTime()
            } else {
                checkUpcomingMatchTime(DataManager.upcomingMatchTime)
            }
        }
        // Show active mode message
        currentBannerMsgIndex = 0
        showActiveModeMsg()
    }

    fun closeAllOverlayDialog() {
        dismissPickerContainer()
    }

    private fun initView() {
        // Auto-fill stays clickable only when Utils.shouldDisableAutoFill is false.
        binding.viewAutoFill.visibility = if (Utils.shouldDisableAutoFill()) View.GONE else View.VISIBLE
        // On the first quests visit, trigger the new card tooltip
        if (DataManager.isFirstTimeQuests) {
            // The flag is cleared only when a context exists, so without one the broadcast is
            // retried on the next initView.
            context?.let {
                DataManager.canShowTooltipNewCard = true
                BroadcastManager.sendNotifyToShowToolTipNewCard(it)
                DataManager.isFirstTimeQuests = false
            }
        }
    }

    /**
     * Hands out the fragments already stored in fragmentsList instead of creating new ones.
     * getItemCount reads the list live, so appending to it and calling notifyDataSetChanged adds a
     * page.
     */
    private fun createViewPagerAdapter(): RecyclerView.Adapter<*> {
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentsList.size
            }

            override fun createFragment(position: Int): LineUpFragment {
                return fragmentsList[position]
            }
        }
    }

    /**
     * Shows the formation, auto-fill and reset controls in place of the challenge row.
     */
    private fun showActionFormationActionUI() {
        binding.layoutViewChallenge.visibility = View.INVISIBLE
        binding.layoutAction.visibility = View.VISIBLE
    }

    /**
     * Used for expired or cancelled lineups. The row stays visible but disabled, with a fixed
     * title.
     */
    private fun showNoActiveChallengeUI() {
        binding.layoutViewChallenge.visibility = View.VISIBLE
        binding.layoutAction.visibility = View.INVISIBLE
        binding.layoutViewChallenge.isEnabled = false
        binding.tvChallengeCount.text = getString(R.string.app_lineups_no_active_challenge_title)
    }

    /**
     * Example with challengeCount 2: the count text and the share button become visible, and the
     * action layout turns invisible. With 0, both become invisible and the actions return. Click
     * listeners are reinstalled on every call.
     */
    private fun showViewChallengeUI(challengeCount: Int) {
        binding.tvChallengeCount.text =
            String.format(getString(R.string.app_my_team_view_challenges_tab), challengeCount)
        binding.layoutViewChallenge.isEnabled = true
        binding.layoutViewChallenge.visibility =
            if (challengeCount > 0) View.VISIBLE else View.INVISIBLE
        binding.tvShareLineup.visibility =
            if (challengeCount > 0) View.VISIBLE else View.INVISIBLE
        binding.layoutAction.visibility =
            if (challengeCount > 0) View.INVISIBLE else View.VISIBLE

        binding.tvChallengeCount.setOnSingleClickListener {
            context?.let { ctx -> BroadcastManager.sendNotifyShowJoinedChallengesTab(ctx) }
        }

        binding.tvShareLineup.setOnSingleClickListener {
            // Reads the displayed page at click time, so a swipe after setup still shares the
            // lineup currently on screen.
            getLineupDisplayed()?.loadedLineup?.let {
                ShareLineupFragment.newInstance(it)
                    .showNow(childFragmentManager, ShareLineupFragment::class.java.name)
            }
        }
    }

    private fun registerBroadcastReceiver() {
        if (broadcastManager == null) {
            broadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
        }
        // The receiver listens only for the two actions handled in onReceive.
        val filter = IntentFilter()

        filter.addAction("ADD_NEW_LINEUP")
        filter.addAction("TASK_SUBSCRIPTION_POLL_COMPLETE")

        // Unregistering first keeps a recreated view from leaving the receiver registered twice.
        broadcastManager?.unregisterReceiver(receiver)
        broadcastManager?.registerReceiver(receiver, filter)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action ends handling here.
            when (intent?.action ?: return) {
                "TASK_SUBSCRIPTION_POLL_COMPLETE" -> {
                    refreshHeaderView()
                }

                "ADD_NEW_LINEUP" -> {
                    addNewLineup()
                }
            }
        }
    }

    private fun initListener() {
        binding.boostButton.setOnClickListener {
            // Boost, reset and other actions always target the page at activeLineUpPosition.
            getLineupDisplayed()?.onBoostClick()
        }
        binding.viewFormations.setOnClickListener {
            FormationsDialog.create(LineUpActionType.FORMATION, defaultFormation, this,childFragmentManager)
        }
        binding.viewAutoFill.setOnClickListener {
            // Auto-fill always opens with FOUR_FOUR_TWO preselected, unlike the formation button,
            // which uses defaultFormation.
            FormationsDialog.create(LineUpActionType.AUTO_FILL, FormationType.FOUR_FOUR_TWO, this, childFragmentManager)
        }
        binding.viewReset.setOnClickListener {
            // The page is cleared locally first. Then the server delete uses the displayed
            // LineUpInfo ids, and its result zeroes them in handleLineupRemove.
            getLineupDisplayed()?.resetLineUp()
            val lineUpInfo = getLineupInfoDisplayed()
            viewModel.deleteLineUp(lineUpInfo.uniqueHash, lineUpInfo.uniqueOrder)
        }

        // Drives activeLineUpPosition and the reload that runs once a swipe settles.
        binding.lineUpPager.registerOnPageChangeCallback(pageListener)
    }

    /**
     * When the tab count reaches maxLineups, a notice is shown. Otherwise premium users get a new
     * page and everyone else is sent to the subscription view. Example: 3 pages with a cap of 7
     * gives a fourth page at index 3, selected at once.
     */
    private fun addNewLineup() {
        if (binding.lineUpIndicator.tabCount == maxLineups) {
            TordaZoDialogFragment.create(childFragmentManager).apply {
                view?.findViewById<ImageView>(R.id.ivEmoji)?.visibility = View.VISIBLE
                exitButton.visibility = View.INVISIBLE
                view?.findViewById<ImageView>(R.id.ivEmoji)?.setImageResource(R.drawable.ic_max_lineup)
                title.setText(R.string.app_popup_lineup_create_max_number_title)
                // The description string has maxLineups substituted in.
                description.text = resources.getString(R.string.app_popup_lineup_create_max_number_content).format(maxLineups)
                positiveButton.setText(R.string.app_okay_button_title)
                positiveButton.setOnClickListener { dismiss() }
            }
        } else {
            if (DataManager.isPremiumUser()) {
                val newLineup = LineUpFragment.newInstances(this)
                // The fragment and a blank LineUpInfo are both appended, keeping the two lists
                // aligned.
                fragmentsList.add(newLineup)
                adapter?.notifyDataSetChanged()

                // Runs pending child-fragment transactions now, before the new page becomes active
                // and is selected.
                childFragmentManager.executePendingTransactions()

                activeFragment = newLineup

                lineUpInfos.add(LineUpInfo())
                showActionFormationActionUI()

                activeLineUpPosition = fragmentsList.count() - 1
                binding.lineUpPager.setCurrentItem(activeLineUpPosition, false)
                showFormationTooltip()
            } else {
                ScreenUtils.showSubscriptionView()
            }
        }

        // Runs on every branch, so the indicator also appears after the cap notice or the
        // subscription prompt.
        binding.lineUpIndicator.visibility = View.VISIBLE
    }

    /**
     * Arms two reloads for the displayed lineup. The fixture reload fires after the interval
     * DataManager derives from the lineup and its players. For a LIVE lineup that has not expired,
     * a detail reload fires every HALF_MINUTE. That reload leads to updateLineupDetail, which
     * calls this method again, so the loop lasts while the lineup stays LIVE.
     */
    private fun handleReloadLineupTimer() {
        getLineupDisplayed()?.let { lineupDisplayed ->
            lineupDisplayed.loadedLineup?.let {
                var reloadTimeIntervals = DataManager.getFixtureReloadTimeInterval(it, lineupDisplayed.players)
                reloadFixtureTimer?.cancel()

                // countDownInterval equals the total duration, so only onFinish matters.
                reloadFixtureTimer = object : CountDownTimer(reloadTimeIntervals, reloadTimeIntervals) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        getFixtureToday()
                    }
                }
                reloadFixtureTimer?.start()

                reloadLineupTimer?.cancel()
                if (it.lineUpStatus == LineUpStatus.LIVE && !it.expired) {
                    reloadLineupTimer = object: CountDownTimer(Dates.HALF_MINUTE, Dates.HALF_MINUTE) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            reloadCurrentLineup()
                        }
                    }.apply {
                        start()
                    }
                }
            }
        }
        // Runs even when no page or no loaded lineup exists.
        checkMatchStartTime()
    }

    /**
     * The result depends on the displayed LineUpInfo. With no lineups, the action controls are
     * shown. A lineup with both ids set is fetched from the server. An unsaved one (uniqueHash 0)
     * with exactly LINE_UP_LIMIT players and a formation is confirmed automatically. A nonzero
     * hash with a zero order does nothing.
     */
    private fun reloadCurrentLineup() {
        if (lineUpInfos.isEmpty()) {
            showActionFormationActionUI()
            return
        }

        val lineUpInfo = getLineupInfoDisplayed()
        if (lineUpInfo.uniqueHash != 0L && lineUpInfo.uniqueOrder != 0L) {
            getLineUpDetail(lineUpInfo.uniqueHash, lineUpInfo.uniqueOrder)
        } else {
            if (lineUpInfo.uniqueHash == 0L) {
                getLineupDisplayed()?.apply {
                    if (this.players?.count() == LineUpFragment.LINE_UP_LIMIT) {
                        this.formationType?.let {
                            this@MyTeamFragment.confirmLineUp(it.name, this.players)
                        }
                    }
                }
            }
        }
    }

    private fun getLineUpDetail(uniqueHash: Long, uniqueOrder: Long) {
        // The spinner is hidden again in updateLineupDetail, on both success and error.
        binding.progressBar.makeVisible()
        viewModel.getLineUpDetail(uniqueHash, uniqueOrder)
    }

    private fun observeViewModel() {
        observe(
            viewModel.latestLineupsLiveData,
            ::handleLatestLineupsData
        )
        observe(
            viewModel.lineupDetailLiveData,
            ::updateLineupDetail
        )
        observe(viewModel.lineupRandomLiveData) {
            // Auto-fill and manual saves share one handler and differ only in the creation method
            // sent to analytics.
            handleLineupConfirmed(it, LineUpCreationMethod.AUTO_FILL)
        }

        observe(viewModel.lineupConfirmLiveData) {
            handleLineupConfirmed(it, LineUpCreationMethod.MANUAL)
        }

        observe(viewModel.deleteLineupLiveData, ::handleLineupRemove)
        observe(viewModel.upcomingMatchResponseLiveData, ::handleUpcomingMatchData)
        observe(viewModel.fixtureLiveData, ::handleFixture)
    }

    /**
     * Success with null data is ignored, as are non-success, non-error states. The stored
     * timestamp feeds the same-day check in checkLastedLineupUpdateDate.
     */
    internal fun handleLatestLineupsData(status: Result<LatestLineupResponse>) {
        when (status) {
            is Result.Success -> {
                status.data?.let { history ->
                    getFixtureToday()
                    lineUpUpdateDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                    maxLineups = history.maxLineups
                    setupViewPagerData(history)
                }
            }
            is Result.DataError -> {
                context?.let { NetworkUtils.handleError(it, status) }
            }
            else -> {}
        }
    }

    /**
     * Rebuilds both lists and the adapter. An empty history gives one blank, unsaved page. The
     * list is reversed because its first item is the latest. Example: server [C, B, A] with C
     * latest gives [A, B, C], and the pager lands on index 2, showing C.
     */
    private fun setupViewPagerData(history: LatestLineupResponse) {
        fragmentsList.clear()
        lineUpInfos.clear()
        if (history.latestLineUpInfos.isEmpty()) {
            // Marks that no lineup exists, for other screens that read DataManager.
            DataManager.hasLineUp = false
            fragmentsList.add(LineUpFragment.newInstances(this))
            lineUpInfos.add(LineUpInfo())
        } else {
            // The latest lineup is the first item in the list
            val tempList = history.latestLineUpInfos.reversed()
            lineUpInfos.addAll(tempList)
            for (item in tempList) {
                fragmentsList.add(LineUpFragment.newInstances(this))
            }
        }

        adapter = createViewPagerAdapter()
        binding.lineUpPager.adapter = adapter
        // Excludes the pager from its parent's save and restore of view state.
        binding.lineUpPager.setSaveFromParentEnabled(false)
        // The indicator is shown only for more than one lineup. A single page hides it but still
        // takes up space.
        binding.lineUpIndicator.visibility = if (history.latestLineUpInfos.count() > 1) View.VISIBLE else View.INVISIBLE
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.lineUpIndicator, binding.lineUpPager) { _, _ ->
        }.apply { attach() }

        activeLineUpPosition = fragmentsList.count() - 1
        binding.lineUpPager.setCurrentItem(activeLineUpPosition, false)

        // Loads detail for the newly selected last page, or auto-confirms it if it is full but
        // unsaved.
        reloadCurrentLineup()
    }

    /**
     * Applies a detail response only if it still matches the displayed page's ids, since the user
     * may have swiped meanwhile. The ids are read again, after the response arrives. The
     * DataManager flag and the timers below are updated even when the response does not match.
     */
    internal fun updateLineupDetail(status: Result<LineUpResponse>) {
        when (status) {
            is Result.Success -> {
                binding.progressBar.makeGone()
                status.data?.let { lineUpResponse ->
                    getLineupDisplayed()?.let { fragment ->
                        val lineUpInfo = getLineupInfoDisplayed()
                        if (lineUpInfo.uniqueHash == lineUpResponse.uniqueHash && lineUpInfo.uniqueOrder == lineUpResponse.uniqueOrder) {
                            fragment.updateLineupData(LineUpMapper.map(lineUpResponse))

                            if (!lineUpResponse.expired && lineUpResponse.lineUpStatus != LineUpStatus.CANCELLED){
                                // hasPendingChallenge is a suspend call, so the challenge row is
                                // set when it returns. The action layout is enabled right away,
                                // before that result.
                                lifecycleScope.launch {
                                    val hasPendingChallenge = viewModel.hasPendingChallenge(lineUpResponse.uniqueHash, lineUpResponse.uniqueOrder)
                                    // While a challenge is pending, the row shows an updating
                                    // title and stays disabled.
                                    if (hasPendingChallenge) {
                                        binding.tvChallengeCount.text =
                                            getString(R.string.app_updating_status_title)
                                        binding.layoutViewChallenge.isEnabled = false
                                        binding.layoutViewChallenge.makeVisible()
                                        binding.layoutAction.makeInVisible()
                                    } else {
                                        showViewChallengeUI(lineUpResponse.challengeCount)
                                    }
                                }
                                binding.layoutAction.isEnabled = true
                            }
                            else {
                                showNoActiveChallengeUI()
                            }
                        }
                    }
                    //reload fixture here beside 30s loop
                    if (lineUpResponse.lineUpStatus == LineUpStatus.LIVE || lineUpResponse.lineUpStatus == LineUpStatus.IN_REVIEW) {
                        viewModel.getTodayFixtures()
                    }
                    if (lineUpResponse.lineUpStatus == LineUpStatus.NOT_STARTED) {
                        // Only NOT_STARTED counts as having a lineup. Any other status clears the
                        // flag to null rather than false.
                        DataManager.hasLineUp = true
                    } else {
                        DataManager.hasLineUp = null
                    }
                    handleReloadLineupTimer()
                    checkMatchStartTime()

                }
            }

            is Result.DataError -> {
                binding.progressBar.makeGone()
                context?.let { NetworkUtils.handleError(it, status) }
            }
            else -> {}
        }
    }

    /**
     * Writes the server ids into the displayed LineUpInfo object stored in lineUpInfos, so later
     * reloads fetch its detail. Missing content leaves both ids at 0, so the page still counts as
     * unsaved. Afterwards it shows the created dialog and the card tooltip chain.
     */
    private fun handleLineupConfirmed(status: Result<SavedLineupResponse>, method: LineUpCreationMethod) {
        when (status) {
            is Result.Success -> {
                status.data?.let {
                    DataManager.hasLineUp = true
                    val lineUpInfo = getLineupInfoDisplayed()
                    lineUpInfo.uniqueHash = it.lineUpContent?.uniqueHash ?: 0
                    lineUpInfo.uniqueOrder = it.lineUpContent?.uniqueOrder ?: 0

                    it.lineUpContent?.let { content -> LineUpMapper.map(content) }?.let { lineupResponse ->
                        getLineupDisplayed()?.updateLineupData(lineupResponse)
                    }

                    context?.let { ctx ->
                        AnalyticsManager.shared.sendLineUpCreationCompleteEvent(ctx,
                            method
                        )
                    }
                    LineupCreatedDialog.create(childFragmentManager)
                    showCardTooltip()
                }
            }
            is Result.DataError -> {
                context?.let { NetworkUtils.handleError(it, status) }
            }
            else -> {}
        }
    }

    /**
     * Zeroes the ids of the page displayed when the response arrives, so that page counts as
     * unsaved again.
     */
    internal fun handleLineupRemove(status: Result<*>) {
        when (status) {
            is Result.Success -> {
                val lineUpInfo = getLineupInfoDisplayed()
                lineUpInfo.uniqueHash = 0
                lineUpInfo.uniqueOrder = 0

                DataManager.hasLineUp = null
            }
            is Result.DataError -> {
                context?.let { NetworkUtils.handleError(it, status) }
            }
            else -> {}
        }
    }

    private fun getLineupDisplayed(): LineUpFragment? {
        // Returns null when the position is past the list, for example during a rebuild.
        if (fragmentsList.isEmpty() || fragmentsList.count() <= activeLineUpPosition) {
            return null
        }
        return fragmentsList[activeLineUpPosition]
    }

    private fun getLineupInfoDisplayed(): LineUpInfo {
        // Out of range, a detached blank LineUpInfo is returned. Its ids read as 0, and writes to
        // it are not kept in lineUpInfos.
        if (lineUpInfos.isEmpty() || lineUpInfos.count() <= activeLineUpPosition) {
            return LineUpInfo()
        }
        return lineUpInfos[activeLineUpPosition]
    }
    private val pageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Reloading only when scrolling settles avoids one fetch for every page swiped past.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                reloadCurrentLineup()
            }
        }

        override fun onPageSelected(position: Int) {
            // Updates the index before the idle event triggers the reload.
            activeLineUpPosition = position
        }
    }
    /**
     * Throttle: fetch only with no cached fixtures or a cache older than HALF_MINUTE. Example: 20
     * s since the last fetch skips it, and 40 s fetches.
     */
    internal fun getFixtureToday() {
        if (DataManager.fixtures == null || (System.currentTimeMillis() - DataManager.lastTimeGetFixture) > Dates.HALF_MINUTE) {
            viewModel.getTodayFixtures()
        }
    }
    internal fun handleFixture(status: Result<FixtureResponse>) {
        when (status) {
            is Result.Success -> {
                status.data?.let {
                    DataManager.fixtures = it
                    // The timestamp is what getFixtureToday's throttle compares against.
                    DataManager.lastTimeGetFixture = System.currentTimeMillis()
                    checkMatchStartTime()
                }
            }
            is Result.DataError -> {
                context?.let { NetworkUtils.handleError(it, status) }
            }
            else -> {}
        }
    }


    /**
     * The timer object is built once and then cancelled and restarted on each call. Each second it
     * makes the displayed page show its match-start countdown, but only while that page's lineup
     * has not expired and has at least one challenge.
     */
    private fun checkMatchStartTime() {
        matchStartCountDownTimer?.cancel()
        if (matchStartCountDownTimer == null) {
            matchStartCountDownTimer =
                object : CountDownTimer(Dates.todayMidnight().time, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (fragmentsList.isNotEmpty()) {
                            getLineupDisplayed()?.loadedLineup?.let {
                                if (!it.expired && it.challengeCount > 0) {
                                    getLineupDisplayed()?.displayMatchStartCountdown()
                                }
                            }
                        }
                    }

                    override fun onFinish() {

                    }
                }
        }
        matchStartCountDownTimer?.start()
    }

    internal fun handleUpcomingMatchData(status: Result<UpcomingMatchResponse>) {
        when (status) {
            is Result.Success -> {
                status.data?.let {
                    // Cached so that the next handleFriendlyOrNoMatch skips the fetch.
                    DataManager.upcomingMatchTime = it.upcomingMatchTime

                    checkUpcomingMatchTime(it.upcomingMatchTime)
                }
            }
            is Result.DataError -> {
                context?.let { NetworkUtils.handleError(it, status) }
            }
            else -> {}
        }
    }
    /**
     * Acts only while no lineup is saved, per canShowNextMatchDayDialog. On a no-match day it
     * shows the banner, opens the next-match dialog at most once a day, and adds the countdown
     * message. Otherwise a cached time already in the past is fetched again, which loops back
     * through handleUpcomingMatchData. Any other case goes to tooltips.
     */
    private fun checkUpcomingMatchTime(upcomingMatchTime: Long) {
        val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
        if (canShowNextMatchDayDialog()) {
            if (Utils.isNoMatchDay) {
                binding.viewFriendlyMode.visibility = View.VISIBLE
                // Check for next match day dialog viewed date
                if (DataManager.canShowFriendlyOverlay
                    && Utils.currentDay != Utils.getDay(localStorage.showNextMatchOverlayDate)
                ) {
                    showNextMatchDayDialog(upcomingMatchTime)
                    localStorage.showNextMatchOverlayDate = currentTime
                } else {
                    TordaZoBaseActivity.currentContext?.handleSentReadyForIAMEvent()
                }
                // Add banner message
                val matchTimeLeft =
                    Utils.getMatchDay(DataManager.upcomingMatchTime) - Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                val bannerMessage = matchTimeLeft.differenceDateTime(
                    getString(R.string.app_lineup_next_match_day_in_title)
                )
                bannerMessages.add(
                    BannerMessage(BannerMessageType.NO_MATCH_DAY,
                        bannerMessage
                    )
                )
                var notificationManager =
                    context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Utils.areNotificationsEnabled(notificationManager).not()) {
                    bannerMessages.add(
                        BannerMessage(BannerMessageType.NO_MATCH_DAY,
                            bannerMessage
                        )
                    )
                }
                context?.let { c ->
                    binding.tvFriendlyModeMsg.text = Utils.fillStringWithColor(
                        c,
                        bannerMessage,
                        Color.parseColor("#990F171C")
                    )
                }

            } else {
                // Get new match time
                if (upcomingMatchTime > 0 && upcomingMatchTime < currentTime) {
                    viewModel.getUpcomingMatchTime()
                } else {
                    handleTooltips()
                }
            }
        } else {
            handleTooltips()
        }
    }

    /**
     * True only when lineups are loaded and none has both ids set. Example: [(0,0)] gives true,
     * [(5,2)] gives false, and an empty list gives false.
     */
    private fun canShowNextMatchDayDialog(): Boolean {
        if (lineUpInfos.isNotEmpty() && lineUpInfos.none { it.uniqueHash != 0L && it.uniqueOrder != 0L }) {
            return true
        }
        return false
    }

    private fun showNextMatchDayDialog(upcomingMatchTime: Long) {
        NoMatchesTodayDialog.newInstance(upcomingMatchTime)
            .show(childFragmentManager, NoMatchesTodayDialog::class.java.name)
    }

    /**
     * Shows bannerMessages[currentBannerMsgIndex] and then schedules itself again. Animating alpha
     * to 1 serves as a delay, and its end action moves the index on. NO_MATCH_DAY text is
     * recomputed on every pass, so its countdown updates each second. Example with 3 messages: 0,
     * 1, 2, 0. An empty list stops the loop.
     */
    private fun showActiveModeMsg() {
        if (bannerMessages.isNotEmpty() && bannerMessages.size > currentBannerMsgIndex) {
            val bannerType = bannerMessages[currentBannerMsgIndex].type
            binding.viewFriendlyMode.visibility = View.VISIBLE
            binding.tvFriendlyModeMsg.text =
                if (bannerType == BannerMessageType.NO_MATCH_DAY) {
                    context?.let { c ->
                        val matchTimeLeft =
                            Utils.getMatchDay(DataManager.upcomingMatchTime) - Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                        Utils.fillStringWithColor(
                            c,
                            matchTimeLeft.differenceDateTime(
                                getString(R.string.app_lineup_next_match_day_in_title)
                            ),
                            Color.parseColor("#990F171C")
                        )
                    }
                } else bannerMessages[currentBannerMsgIndex].message
            // The click target follows the message shown. Friendly mode opens its dialog, the push
            // prompt opens the enable-push message, and anything else opens the next-match dialog.
            binding.viewFriendlyMode.setOnClickListener {
                when (bannerType) {
                    BannerMessageType.FRIENDLY_MODE -> {
                        FriendlyModeDialog().show(childFragmentManager, FriendlyModeDialog::class.java.name)
                    }
                    BannerMessageType.ENABLE_PUSH -> {
                        this.context?.let { c ->
                            GeneralMessageDialogs.showMsgTurnOnPush(c, this.childFragmentManager)
                        }
                    }
                    else -> {
                        showNextMatchDayDialog(DataManager.upcomingMatchTime)
                    }
                }
            }
            val duration = if (bannerType == BannerMessageType.NO_MATCH_DAY) 1000L else durationShowMessage
            ViewCompat.animate(binding.tvFriendlyModeMsg).alpha(1f).setDuration(duration).withEndAction {
                if (currentBannerMsgIndex < bannerMessages.size - 1) {
                    currentBannerMsgIndex++
                } else {
                    currentBannerMsgIndex = 0
                }
                showActiveModeMsg()
            }
        }
    }

    private enum class BannerMessageType {
        ENABLE_PUSH, FRIENDLY_MODE, NO_MATCH_DAY
    }

    private class BannerMessage(val type: BannerMessageType, val message: String)

    private fun sendCurrentScreenView() {
        /**
         * Sets the DataManager flag before logging the screen view again.
         */
        DataManager.canLogScreenViewEvent = true
        activity?.let {
            AnalyticsManager.shared.logScreenViewEvent(it, this::class.java.simpleName)
        }
    }

    private fun handleTooltips() {
        showFormationTooltip()
    }

    /**
     * Skipped on no-match days or with no lineups, and shown only for an unsaved displayed page.
     * The formation tooltip comes first. Once Utils.canShowTooltip no longer allows it, the lineup
     * tooltip is tried instead.
     */
    private fun showFormationTooltip() {
        if (Utils.isNoMatchDay)
            return
        if (lineUpInfos.isEmpty())
            return
        if (getLineupInfoDisplayed().uniqueHash == 0L) {
            if (Utils.canShowTooltip(ToolTipId.SELECT_FORMATION.value)) {
                context?.let {
                    Utils.displayTooltip(
                        ToolTipId.SELECT_FORMATION.value,
                        it,
                        getString(R.string.app_tooltip_lineup_formation_title),
                        binding.viewFormations
                    )
                }
            } else {
                showLineupTooltip()
            }
        }
    }

    private fun showLineupTooltip() {
        getLineupDisplayed()?.run {
            // Shown only while no player view on the displayed page holds a player.
            if (!Utils.isNoMatchDay && this.playerViews.none { it.hasPlayer() }) {
                this.showLineupTooltip()
            }
        }
    }

    /**
     * The tooltips form a chain. The cards tooltip is anchored to the boost button when it is
     * visible, and its callback asks the activity for the new-challenge tooltip. Once the cards
     * tooltip is no longer allowed, the create-challenge tooltip is anchored to the activity's
     * btnNewChallenge, but only when that view is visible.
     */
    private fun showCardTooltip() {
        context?.let {
            if (Utils.canShowTooltip(ToolTipId.SELECT_STATICS_CARD.value)) {
                if (binding.boostButton.visibility == View.VISIBLE) {
                    Utils.displayTooltip(
                        ToolTipId.SELECT_STATICS_CARD.value,
                        it,
                        getString(R.string.app_tooltip_lineup_cards_title),
                        binding.boostButton,
                        {
                            activityCallbacks?.get()?.showTooltipNewChallenge()
                        }
                    )
                }
            } else {
                if (Utils.canShowTooltip(ToolTipId.CREATE_CHALLENGE.value)) {
                    val tabItem = activity?.findViewById<ImageView>(R.id.btnNewChallenge)
                    if (tabItem?.visibility == View.VISIBLE) {
                        Utils.displayTooltip(
                            ToolTipId.CREATE_CHALLENGE.value,
                            it,
                            getString(R.string.app_tooltip_navigation_new_challenge_title),
                            tabItem
                        )
                    }
                }
            }
        }
    }

    override fun confirmLineUp(formation: String, players: Collection<Player>) {
        // The result arrives through lineupConfirmLiveData and is handled as MANUAL in
        // handleLineupConfirmed.
        viewModel.confirmLineUp(formation, players)
    }

    override fun deleteLineUp() {
        val lineUpInfo = getLineupInfoDisplayed()
        viewModel.deleteLineUp(lineUpInfo.uniqueHash, lineUpInfo.uniqueOrder)
    }

    override fun onCardApplied() {
        // Fetches the displayed lineup again so the applied card shows.
        val lineUpInfo = getLineupInfoDisplayed()
        getLineUpDetail(lineUpInfo.uniqueHash, lineUpInfo.uniqueOrder)
    }

    override fun dismissDialog() {
        sendCurrentScreenView()
    }

    override fun onFormationDismiss() {
        showLineupTooltip()
    }

    /**
     * Auto-fill asks the server for a random lineup for the displayed ids, and the result is
     * handled as AUTO_FILL. A plain choice only rearranges the displayed page locally.
     */
    override fun onFormationSelected(formation: FormationType, autoFill: Boolean) {
        defaultFormation = formation
        if (autoFill) {
            val lineUpInfo = getLineupInfoDisplayed()
            viewModel.getRandomLineUp(formation.name, lineUpInfo.uniqueHash, lineUpInfo.uniqueOrder)
        } else {
            getLineupDisplayed()?.setupFormation(formation)
            showLineupTooltip()
        }
    }

    override fun dismissPickerContainer() {
        if (isAdded) {
            sendCurrentScreenView()
        }
    }

    override fun selectTabAt(position: Int, extraAction: ScreenAction) {
        // The challenge tab index opens the new-challenge action instead of switching tabs.
        if (position == GeneralConstants.tabChallengeIndex) {
            activityCallbacks?.get()?.actionNewChallenge()
        } else {
            activityCallbacks?.get()?.selectTabAt(position, extraAction)
        }
    }

    override fun triggerNewLineup() {
        // The isAdded guard is needed because addNewLineup uses binding and childFragmentManager.
        if (isAdded) {
            addNewLineup()
        }
    }
}
