/*
 * Shows one challenge's details as a set of tabbed fragments inside a ViewPager2, and rebuilds
 * which tabs exist whenever the challenge's status changes. The challenge arrives either as a
 * parcelable extra or through the view model's fetch by id, and every fetch result passes through
 * handleChallengeDetail into setupChallengeDetail. That method stores the data, rebuilds the tabs
 * when the status changed, restarts the countdown, schedules the next refresh and pushes the data
 * to each fragment. Refreshes come from onResume, a one-shot timer, local broadcasts, results from
 * JoinedChallengeActivity, and the fragments through the two callback interfaces.
 */
package io.tordazo.ui.component.challenge

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.ActivityChallengeDetailsBinding
import io.tordazo.extensions.differenceTime
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTintRes
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setTextColorRes
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.bet.OpponentInfo
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.ui.component.message.MessagesActivity
import io.tordazo.utils.AppStatus
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Dates
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.MessageManager
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.observe

import javax.inject.Inject

@AndroidEntryPoint
open class ChallengeDetailsActivity: Hilt_ChallengeDetailsActivity(), ChallengeDetailsCallback, ChallengeTimelineCallback {
    private lateinit var binding: ActivityChallengeDetailsBinding
    /**
     * Latest challenge shown on screen; it stays null until the first setup, and every method
     * guarded by challenge?.let does nothing before then.
     */
    private var challenge: ChallengeInfo? = null
    /**
     * Backs the pager adapter, so the order in which fragments are added is their page index;
     * activeTab finds a page with indexOf on this list.
     */
    val fragmentList = ArrayList<Fragment>()
    private var opponentInfo: OpponentInfo? = null
    private lateinit var viewModel: ChallengeDetailsViewModel
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Carries a chat request across the asynchronous fetch, so the chat opens only after fresh
     * details arrive; it is cleared when the fetch fails.
     */
    private var needOpenChat = false

    private var broadcastManager: LocalBroadcastManager? = null
    /**
     * One-shot timer that starts the next detail fetch while the challenge is active; cancelled in
     * onPause and onDestroy.
     */
    private var refreshChallengeDetailTimer: CountDownTimer? = null

    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Per-second countdown that feeds the remaining time to the fragments; replaced on every
     * setup.
     */
    private var challengeCountdownTimer: CountDownTimer? = null
    /**
     * Each fragment reference is null when its tab is absent from the current layout, and all of
     * them are reset when the status changes.
     */
    private var detailFragment: ChallengeDetailsInfoFragment? = null
    private var teamsFragment: ChallengeDetailsTeamFragment? = null
    private var timeLineFragment: ChallengeDetailsTimelineFragment? = null
    private var lineupFragment: ChallengeDetailsLineupFragment? = null
    private var raiseFragment: ChallengeDetailsRaiseFragment? = null


    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity starts; results that are not OK, have no extras or carry an unknown
     * action are ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val extras = result.data?.extras ?: return@registerForActivityResult
        if(extras.containsKey("action")) {
            when (extras.getString("action")) {
                "actionInvited" -> {
                    // Confirms a successful share with the share prompt strings, using the error
                    // dialog helper as the display.
                    GeneralMessageDialogs.showErrorMessage(
                        supportFragmentManager,
                        R.string.app_share_challenge_success_prompt_title,
                        R.string.app_share_challenge_success_prompt_content
                    )
                }
                "actionDismissScreen" -> {
                    dismissScreen()
                }
                "actionRefreshChallengeDetail" -> {
                    refreshChallengeDetail(false)
                }
            }
        }
    }

    /**
     * observeViewModel runs before initView because initView may start a fetch whose result must
     * reach handleChallengeDetail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ChallengeDetailsViewModel::class.java]
        binding = ActivityChallengeDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        registerBroadcastReceiver()
        initView()
    }

    /**
     * Only active challenges are re-fetched here; the fetch result restarts the refresh timer that
     * onPause cancelled.
     */
    override fun onResume() {
        super.onResume()
        if (challenge?.isActive() == true) {
            refreshChallengeDetail(false)
        }
    }

    override fun onPause() {
        super.onPause()
        refreshChallengeDetailTimer?.cancel()
    }

    /**
     * Both timers are cancelled and the receiver unregistered so that no timer or broadcast
     * callback reaches a finished activity.
     */
    override fun onDestroy() {
        refreshChallengeDetailTimer?.cancel()
        challengeCountdownTimer?.cancel()
        broadcastManager?.unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun dismissScreen() {
        finish()
    }

    /**
     * Does nothing before a challenge is known; otherwise it records whether chat should open once
     * the new details are applied.
     */
    override fun refreshChallengeDetail(openChat: Boolean) {
        challenge?.let {
            needOpenChat = openChat
            viewModel.getChallengeDetails(it.id)
        }
    }

    /**
     * Forwards scores to the lineup and raise pages; the raise page receives no opponent point.
     */
    override fun updateUserPointAndPlace(myPoint: Int, myPlace: Int, opponentPoint: Int) {
        /**
         * update user point and place for lineup and raise screens
         */
        lineupFragment?.updateUserPointAndPlace(myPoint, myPlace, opponentPoint)
        raiseFragment?.updateUserPointAndPlace(myPoint, myPlace)
    }

    /**
     * The manager instance is created once and reused; the receiver listens only for the two
     * actions handled at the bottom of this class.
     */
    private fun registerBroadcastReceiver() {
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(this)
        }
        val filter = IntentFilter()
        filter.addAction("TASK_POLL_COMPLETE")
        filter.addAction("REFRESH_CHALLENGE_DETAIL")
        broadcastManager?.registerReceiver(receiver, filter)
    }

    /**
     * A parcelable ChallengeInfo is used directly; without it the id extra is fetched, and
     * Bundle.getLong gives 0 when the key is missing.
     */
    private fun initView() {
        ScreenRecordUtils.changeToWireFrameMode()
        intent.extras?.let { extras ->
            val challengeInfo = intent.extras?.getParcelable<ChallengeInfo>("ChallengeInfo")
            // OpponentInfo is stored before setupChallengeDetail runs because its presence decides
            // which tab layout is built.
            val opponentInfo = intent.extras?.getParcelable<OpponentInfo>("OpponentInfo")
            opponentInfo?.let {
                this.opponentInfo = it
            }
            challengeInfo?.let {
                setupChallengeDetail(it)
            } ?: run {
                val challengeId = extras.getLong("challengeId")
                viewModel.getChallengeDetails(challengeId)
            }
        }
    }

    /**
     * Called again on every rebuild in setupChallengeDetail. The chat button does not open chat
     * directly: it first refreshes with openChat true.
     */
    private fun initListener() {
        binding.backButton.setOnSingleClickListener {
            handleBackAction()
        }
        binding.btnDetail.setOnSingleClickListener {
            activeTab(ChallengeDetailTab.DETAIL)
        }
        binding.btnTeams.setOnSingleClickListener {
            activeTab(ChallengeDetailTab.TEAMS)
        }

        binding.btnTimeLine.setOnSingleClickListener {
            activeTab(ChallengeDetailTab.TIMELINE)
        }

        binding.btnLineup.setOnSingleClickListener {
            activeTab(ChallengeDetailTab.LINE_UP)
        }

        binding.btnRaise.setOnSingleClickListener {
            activeTab(ChallengeDetailTab.RAISE)
        }

        binding.btnChat.setOnSingleClickListener {
            refreshChallengeDetail(true)
        }
    }

    /**
     * When the app is in the OPEN_NEW status and the challenge has a currency, it notifies the
     * challenges tab with that currency and switches to APP_RUNNING, so this happens only once.
     */
    private fun handleBackAction() {
        challenge?.currency?.let {
            if (DataManager.appStatus == AppStatus.OPEN_NEW) {
                BroadcastManager.sendNotifyShowChallengesTabWithCurrency(this, it)
                DataManager.appStatus = AppStatus.APP_RUNNING
            }
        }
        finish()
    }

    private fun observeViewModel() {
        observe(viewModel.challengeDetailsLiveData, ::handleChallengeDetail)
    }

    /**
     * Loading shows progress, and success applies non-null data. An error drops any pending chat
     * request and reschedules the refresh timer so polling continues after a failed fetch. Other
     * result types are ignored.
     */
    private fun handleChallengeDetail(status: Result<ChallengeInfo>) {
        when(status) {
            is Result.Loading -> {
                showProgress(true)
            }
            is Result.Success -> {
                showProgress(false)
                status.data?.let {
                    setupChallengeDetail(it)
                }
            }
            is Result.DataError -> {
                showProgress(false)
                needOpenChat = false
                handleRefreshTimer()
                NetworkUtils.handleError(this, status)
            }
            else -> {}
        }
    }

    /**
     * With an unchanged status only the stored data is replaced and the existing tabs stay. A
     * different status, as on the first call with a non-null status, rebuilds the whole tab set.
     */
    private fun setupChallengeDetail(challengeInfo: ChallengeInfo) {
        if (challenge?.status == challengeInfo.status) {
            challenge = challengeInfo
        } else {
            challenge = challengeInfo
            // Every fragment and tab button is cleared before the branches below decide which tabs
            // this status gets.
            fragmentList.clear()
            detailFragment = null
            teamsFragment = null
            timeLineFragment = null
            lineupFragment = null
            raiseFragment = null
            binding.btnDetail.makeGone()
            binding.btnTeams.makeGone()
            binding.btnTimeLine.makeGone()
            binding.btnLineup.makeGone()
            binding.btnRaise.makeGone()
            binding.btnChat.makeGone()
            val challengeName = challenge?.getChallengeName(this)
            binding.toolbarTitle.text = challengeName
            // The title text is set but kept hidden; activeTab hides it again on every switch.
            binding.toolbarTitle.makeGone()
            // With an opponent passed in, the layout is timeline then lineup, opening on the
            // timeline.
            opponentInfo?.let { opponent ->
                timeLineFragment = ChallengeDetailsTimelineFragment.newInstance(challengeInfo, opponent, this)
                lineupFragment = ChallengeDetailsLineupFragment.newInstance(challengeInfo, opponent)
                binding.btnTimeLine.makeVisible()
                binding.btnLineup.makeVisible()

                timeLineFragment?.let {
                    fragmentList.add(it)
                }
                lineupFragment?.let {
                    fragmentList.add(it)
                }

                activeTab(ChallengeDetailTab.TIMELINE)
            } ?: run {
                if (challengeInfo.isH2HChallenge()) {
                    // For an accepted head-to-head challenge that is not live, detail and lineup
                    // are pages 0 and 1. The raise page is added as page 2 only when there is more
                    // than one participant.
                    if (challengeInfo.isAcceptedButNotLive(localStorage.user.id)) {
                        // The first participant whose userId differs from the current user; null
                        // when there is none.
                        val participant = challengeInfo.participants.find { it.userId != localStorage.user.id }
                        detailFragment = ChallengeDetailsInfoFragment.newInstance(challengeInfo)
                        lineupFragment = ChallengeDetailsLineupFragment.newInstance(challengeInfo, participant)
                        detailFragment?.let {
                            fragmentList.add(it)
                        }
                        lineupFragment?.let {
                            fragmentList.add(it)
                        }

                        binding.btnDetail.makeVisible()
                        binding.btnLineup.makeVisible()
                        binding.btnRaise.makeVisible()
                        binding.btnChat.makeVisible()

                        activeTab(ChallengeDetailTab.DETAIL)
                        // With a single participant the raise button stays visible without a
                        // fragment, so activeTab(RAISE) selects nothing and logs an empty screen
                        // name.
                        if (challenge?.participants?.size == 1) {
                            binding.btnRaise.setTextColor(Color.parseColor("#192025"))
                            binding.tvChat.setTextColor(Color.parseColor("#192025"))
                        } else {
                            raiseFragment = ChallengeDetailsRaiseFragment.newInstance(challengeInfo, this)
                            raiseFragment?.let {
                                fragmentList.add(it)
                            }
                        }
                    } else {
                        // In the other head-to-head case the pages are timeline 0, raise 1 and
                        // lineup 2, opening on the timeline.
                        val participant = challengeInfo.participants.find { it.userId != localStorage.user.id }
                        timeLineFragment = ChallengeDetailsTimelineFragment.newInstance(challengeInfo, participant, this)
                        raiseFragment = ChallengeDetailsRaiseFragment.newInstance(challengeInfo, this)
                        lineupFragment = ChallengeDetailsLineupFragment.newInstance(challengeInfo, participant)

                        timeLineFragment?.let {
                            fragmentList.add(it)
                        }
                        raiseFragment?.let {
                            fragmentList.add(it)
                        }
                        lineupFragment?.let {
                            fragmentList.add(it)
                        }

                        binding.btnTimeLine.makeVisible()
                        binding.btnRaise.makeVisible()
                        binding.btnLineup.makeVisible()
                        binding.btnChat.makeVisible()
                        activeTab(ChallengeDetailTab.TIMELINE)
                    }
                } else {
                    // For an accepted team challenge that is not live, detail and teams are pages
                    // 0 and 1, and the chat label is recolored when only one participant has
                    // joined.
                    if (challengeInfo.isAcceptedButNotLive(localStorage.user.id)) {
                        detailFragment = ChallengeDetailsInfoFragment.newInstance(challengeInfo)
                        teamsFragment = ChallengeDetailsTeamFragment.newInstance(challengeInfo)
                        if (challenge?.participants?.size == 1) {
                            binding.tvChat.setTextColor(Color.parseColor("#192025"))
                        }
                        detailFragment?.let {
                            fragmentList.add(it)
                        }
                        teamsFragment?.let {
                            fragmentList.add(it)
                        }

                        binding.btnDetail.makeVisible()
                        binding.btnTeams.makeVisible()
                        binding.btnChat.makeVisible()
                        activeTab(ChallengeDetailTab.DETAIL)
                    } else {
                        // In every other team state only the teams page exists.
                        teamsFragment = ChallengeDetailsTeamFragment.newInstance(challengeInfo)
                        teamsFragment?.let {
                            fragmentList.add(it)
                        }
                        binding.btnTeams.makeVisible()
                        binding.btnChat.makeVisible()
                        activeTab(ChallengeDetailTab.TEAMS)
                    }
                }
            }


            // The adapter is built after fragmentList is filled, because its item count and pages
            // come from that list.
            initAdapter()

            initListener()
            // An activeTab extra overrides the default tab on each rebuild. Enum valueOf throws
            // IllegalArgumentException for an unknown name, and NONE leaves the default in place.
            intent.extras?.let { extras ->
                if(extras.containsKey("activeTab")) {
                    val tab = ChallengeDetailTab.valueOf(extras.getString("activeTab") ?: ChallengeDetailTab.NONE.name)
                    if (tab != ChallengeDetailTab.NONE) {
                        activeTab(tab)
                    }
                }
            }

        }

        // The chat request is consumed here, after new data is applied, on both the rebuild and
        // the data-only path.
        if (needOpenChat) {
            needOpenChat = false
            openChatDetailScreen()
        }

        // These three steps run after every applied result, so the countdown, the refresh schedule
        // and the fragment data always follow the latest challenge.
        displayChallengeTimeCountdown()
        handleRefreshTimer()
        refreshData()
    }

    /**
     * Pushes the current challenge to whichever fragments exist for this layout.
     */
    private fun refreshData() {
        challenge?.let {
            detailFragment?.reloadData(it)
            teamsFragment?.reloadData(it)
            timeLineFragment?.reloadData(it)
            lineupFragment?.reloadData(it)
            raiseFragment?.reloadData(it)
        }
    }

    /**
     * A past challenge only stops the countdown. An active one counts down to finishedTime, any
     * other to challengeTime. For example, a target 90,000 ms ahead ticks about every second from
     * about 90,000 down; a non-positive value makes CountDownTimer finish at once.
     */
    private fun displayChallengeTimeCountdown() {
        val challenge = challenge ?: return
        val endTime = challenge.challengeTime
        val finishedTime = challenge.finishedTime
        if (challenge.isPast()) {
            challengeCountdownTimer?.cancel()
        } else {
            val timerValue = if (challenge.isActive()) finishedTime else endTime
            val countdownValue = timerValue - System.currentTimeMillis()
            challengeCountdownTimer?.cancel()
            challengeCountdownTimer = object : CountDownTimer(countdownValue, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The remaining time is formatted by differenceTime and sent to every page
                    // except raise.
                    val challengeTime = "%s".format(millisUntilFinished.differenceTime())
                    detailFragment?.displayChallengeTime(challengeTime)
                    teamsFragment?.displayChallengeTime(challengeTime)
                    timeLineFragment?.displayChallengeTime(challengeTime)
                    lineupFragment?.displayChallengeTime(challengeTime)
                }

                override fun onFinish() {
                }
            }.start()
        }
    }

    /**
     * Runs only for active challenges. The tick interval equals the total, so onTick does nothing
     * useful, and onFinish starts a fetch whose result calls this method again, giving one fetch
     * per period while the challenge stays active.
     */
    private fun handleRefreshTimer() {
        if (challenge?.isActive() != true) return
        refreshChallengeDetailTimer?.cancel()
        refreshChallengeDetailTimer = object : CountDownTimer(Dates.HALF_MINUTE, Dates.HALF_MINUTE) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                refreshChallengeDetail(false)
            }
        }.start()
    }

    /**
     * Swiping is disabled, so pages change only through activeTab. Disabling save-from-parent
     * stops the pager from saving and restoring its own state along with the view hierarchy.
     */
    private fun initAdapter() {
        adapter = createViewPagerAdapter()
        binding.vpContent.adapter = adapter
        binding.vpContent.isUserInputEnabled = false
        binding.vpContent.setSaveFromParentEnabled(false)
    }

    /**
     * Returns the fragment instances already built in fragmentList instead of creating new ones;
     * each rebuild installs a fresh adapter.
     */
    private fun createViewPagerAdapter(): RecyclerView.Adapter<*> {
        return object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }
    }

    /**
     * System back follows the same path as the toolbar back button.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackAction()
    }

    /**
     * Shown only for an accepted challenge that is not live and still has free seats; for example,
     * 2 participants with maxSeat 4 shows it. The current challenge is passed on, and the result
     * returns to resultLauncher.
     */
    private fun handleShowShareButton() {
        challenge?.let {
            if (it.isAcceptedButNotLive(localStorage.user.id) && it.participants.size < it.maxSeat) {
                binding.btnShare.makeVisible()
                binding.btnShare.setOnSingleClickListener {
                    val intent = Intent(this, JoinedChallengeActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("challengeInfo", it)
                    intent.putExtras(bundle)
                    resultLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * The toolbar title, share button and background are reset first. Detail and teams highlight
     * their button even without a fragment, while timeline, raise and lineup do nothing when their
     * fragment is null and log an empty screen name.
     */
    private fun activeTab(tab: ChallengeDetailTab) {
        binding.toolbarTitle.makeGone()
        binding.btnShare.makeGone()
        binding.layoutToolbar.setBackgroundColor(Color.TRANSPARENT)
        val screenName = when(tab) {
            ChallengeDetailTab.DETAIL -> {
                setTabActiveState(binding.btnDetail)
                handleShowShareButton()
                detailFragment?.let {
                    if (fragmentList.contains(it)) {
                        binding.vpContent.setCurrentItem(fragmentList.indexOf(it), false)
                    }
                }
                "ChallengeDetailsInfoScreen"
            }
            ChallengeDetailTab.TEAMS -> {
                setTabActiveState(binding.btnTeams)
                handleShowShareButton()
                teamsFragment?.let {
                    if (fragmentList.contains(it)) {
                        binding.vpContent.setCurrentItem(fragmentList.indexOf(it), false)
                    }
                }
                "ChallengeDetailsTeamScreen"
            }
            ChallengeDetailTab.TIMELINE -> {
                timeLineFragment?.let {
                    setTabActiveState(binding.btnTimeLine)
                    if (fragmentList.contains(it)) {
                        binding.vpContent.setCurrentItem(fragmentList.indexOf(it), false)
                    }
                    "ChallengeDetailsTimelineScreen"
                } ?: ""
            }
            ChallengeDetailTab.RAISE -> {
                raiseFragment?.let {
                    setTabActiveState(binding.btnRaise)
                    if (fragmentList.contains(it)) {
                        binding.vpContent.setCurrentItem(fragmentList.indexOf(it), false)
                    }
                    "ChallengeDetailsRaiseScreen"
                } ?: ""
            }
            ChallengeDetailTab.LINE_UP -> {
                lineupFragment?.let {
                    setTabActiveState(binding.btnLineup)
                    if (fragmentList.contains(it)) {
                        binding.vpContent.setCurrentItem(fragmentList.indexOf(it), false)
                    }

                    // On the lineup page the share button can appear only for head-to-head
                    // challenges.
                    if (challenge?.isH2HChallenge() == true) {
                        handleShowShareButton()
                    }
                    "ChallengeDetailsLineupScreen"
                } ?: ""
            }
            else -> {
                ""
            }
        }

        // The screen view is logged on every switch, including an empty name.
        AnalyticsManager.shared.logScreenViewEvent(getActivity(), screenName)
    }

    /**
     * Pending challenges never open the chat; otherwise the chat bundle is built from the current
     * challenge.
     */
    private fun openChatDetailScreen() {
        challenge?.let {
            if (!it.isPending()) {
                val bundle = Bundle()
                bundle.putParcelable("ARG_CHAT_BUNDLE", MessageManager.createChatBundle(it))
                open(MessagesActivity::class.java, bundle)
            }
        }
    }

    /**
     * With a single participant the raise and chat colors are left untouched, so the fixed color
     * set in setupChallengeDetail stays.
     */
    private fun resetTabState(isEmptyOpponent: Boolean = false) {
        clearTabColor(binding.btnDetail)
        clearTabColor(binding.btnTeams)
        clearTabColor(binding.btnTimeLine)
        clearTabColor(binding.btnLineup)

        if (!isEmptyOpponent) {
            clearTabColor(binding.btnRaise)
            clearTabColor(binding.tvChat)
            binding.btnChat.setBackgroundTintRes(R.color.transparent)
        }
    }

    private fun clearTabColor(btn: TextView) {
        btn.setBackgroundTintRes(R.color.transparent)
        btn.setTextColorRes(R.color.textInActive)
    }

    /**
     * Treats exactly one participant as having no opponent, then highlights the chosen button
     * after resetting the others.
     */
    private fun setTabActiveState(btn: TextView) {
        val isEmptyOpponent = challenge?.participants?.size == 1
        resetTabState(isEmptyOpponent)
        btn.setBackgroundTintRes(R.color.tabActive)
        btn.setTextColorRes(R.color.white)
    }

    /**
     * REFRESH_CHALLENGE_DETAIL refreshes only when its id matches the shown challenge; a missing
     * id reads as 0. TASK_POLL_COMPLETE refreshes only after a successful poll of the raising,
     * acceptingRaise or decliningRaise task types.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "REFRESH_CHALLENGE_DETAIL" -> {
                    val challengeId = intent.getLongExtra("challengeId", 0L)
                    if (challenge?.id == challengeId) {
                        refreshChallengeDetail(false)
                    }
                }
                "TASK_POLL_COMPLETE" -> {
                    val isSuccessPolling = intent.getBooleanExtra("isSuccess", false)
                    val taskType = intent.getStringExtra("taskType")
                    if (taskType == "raising"
                        || taskType == "acceptingRaise"
                        || taskType == "decliningRaise") {
                        if (isSuccessPolling) {
                            refreshChallengeDetail(false)
                        }
                    }
                }
            }
        }
    }
}
