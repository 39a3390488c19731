/*
 * Runs the app's main tabbed screen: a ViewPager2 of five fragments switched only by a bottom
 * TabLayout, with a local broadcast receiver, ViewModel observers and push, deeplink and
 * in-app-message handlers that steer the user to tabs, challenge screens and result dialogs.
 * onCreate sets the ViewModel and binding, publishes the instance through the companion, observes
 * LiveData, registers the receiver and builds the pager; one second later a coroutine fetches
 * remote config, device and user info, pending tasks, dynamic links and push extras. Results
 * arrive through LiveData observers, ViewModel callbacks or local broadcasts, and most handlers
 * act on whichever page currentTabPosition names. State is shared through the companion's ctx and
 * currentTabPosition, DataManager flags and LocalStorage, so several flags here are set by one
 * path and consumed once by another.
 */
package io.tordazo.ui.component.main

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.analytics.FacebookEvent
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.QuestActiveAndCompleted
import io.tordazo.data.dto.dashboard.quest.QuestResults
import io.tordazo.data.dto.message.Chat
import io.tordazo.data.dto.message.ChatHistory
import io.tordazo.data.dto.message.ChatUserBundle
import io.tordazo.data.dto.notification.PushData
import io.tordazo.data.dto.notification.PushEventType
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.data.enums.ScreenAction
import io.tordazo.databinding.ActivityTordaZoBinding
import io.tordazo.manager.AdMobManager
import io.tordazo.mapper.PushDataMapper
import io.tordazo.model.request.RequestInviteChallengeRequest
import io.tordazo.model.response.RequestInviteChallengeResponse
import io.tordazo.model.transaction.TransactionDetail
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.achievement.ChallengeResults
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.task.ChallengeTaskResponse
import io.tordazo.network.model.user.User
import io.tordazo.ui.component.challenge.ChallengeDetailTab
import io.tordazo.ui.component.challenge.ChallengeDetailsActivity
import io.tordazo.ui.component.challenge.ChallengeInvitationDetailsActivity
import io.tordazo.ui.component.challenge.ChallengeLobbyFragment
import io.tordazo.ui.component.challenge.ChallengeResultDialog
import io.tordazo.ui.component.challenge.ViewType
import io.tordazo.ui.component.dashboard.DashboardFragment
import io.tordazo.ui.component.dashboard.DashboardQuestTab
import io.tordazo.ui.component.dashboard.DashboardTab
import io.tordazo.ui.component.dashboard.quest.QuestPopupFragment
import io.tordazo.ui.component.dashboard.quest.QuestResultDialog
import io.tordazo.ui.component.leaderboard.LeaderboardFragment
import io.tordazo.ui.component.message.MessagesActivity
import io.tordazo.ui.component.message.MessagesFragment
import io.tordazo.ui.component.myteam.MyTeamFragment
import io.tordazo.ui.component.premium.PremiumSubscriptionFragment
import io.tordazo.ui.component.wallet.WalletActivity
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.ui.listener.ChallengeResultListener
import io.tordazo.ui.listener.QuestListListener
import io.tordazo.ui.listener.QuestPopupListener
import io.tordazo.ui.listener.QuestResultListener
import io.tordazo.ui.listener.TordaZoActivityCallbacks
import io.tordazo.utils.AppLanguageManager
import io.tordazo.utils.AppStatus
import io.tordazo.utils.BillingManager
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Dates
import io.tordazo.utils.FromScreen
import io.tordazo.utils.GeneralConstants
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.HyperLogUtil
import io.tordazo.utils.Logger
import io.tordazo.utils.MessageManager
import io.tordazo.utils.ProfileTargetScreen
import io.tordazo.utils.QuestUtils
import io.tordazo.utils.ReceiptDialog
import io.tordazo.utils.RestartableTimer
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.ToolTipId
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.model.HttpErrorType
import io.tordazo.utils.observe
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Open base for the main screen; it also implements the listener interfaces of the result dialogs,
 * quest popup, quest list and Firebase in-app messaging, so those components report back to this
 * activity.
 */
@AndroidEntryPoint
open class TordaZoBaseActivity: Hilt_TordaZoBaseActivity(), TordaZoActivityCallbacks, ChallengeResultListener,
    QuestResultListener, FirebaseInAppMessagingClickListener, QuestPopupListener,
    QuestListListener {
    /**
     * Assigned in onCreate before anything reads it; touching it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityTordaZoBinding
    /**
     * Assigned in onCreate before observeViewModel and registerBroadcastReceiver, both of which
     * use it.
     */
    lateinit var viewModel: TordaZoViewModel
    /**
     * Day captured when the instance is constructed; executeSomeBackgroundTask compares it with
     * Utils.currentDay and reloads day-bound data if the day changed in between.
     */
    private var currentDate = Utils.currentDay
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Page list for the pager adapter; handleViewPager adds dashboard, my team, challenges,
     * messages and leaderboard in that order, and the GeneralConstants tab indices select pages by
     * that position.
     */
    internal val fragmentsList = mutableListOf<Fragment>()
    /**
     * Dismissed by handleTaskPoll when a top-up task reports success.
     */
    internal var dialogTopUp: DialogFragment? = null
    /**
     * Set by handleBuyCardProcessing; while its dialog is showing, a finished buy-card receipt is
     * parked in DataManager instead of being shown.
     */
    internal var dialogBuycardProcessing: DialogFragment? = null

    @Inject
    lateinit var localStorage: LocalStorage
    /**
     * The five page fragments are created only on the first handleViewPager pass, so each is null
     * until then and every call on them uses a safe call.
     */
    private var dashboardFragment: DashboardFragment? = null
    private var myTeamFragment: MyTeamFragment? = null
    private var challengesFragment: ChallengeLobbyFragment? = null
    private var messagesFragment : MessagesFragment? = null
    private var leaderBoardFragment: LeaderboardFragment? = null

    /**
     * Consumed once in onResume: when true it loads quest results, opens the Joined challenge view
     * and resets itself.
     */
    var openFromJoinedChallenge = false
    private var needCheckChallengeResult = true
    /**
     * Set by a QUEST_COMPLETED push; checkQuestResultAgain consumes it to check challenge results
     * instead of rebroadcasting a quest-result check.
     */
    private var isOpenAppFromQuestCompletedPush = false

    /**
     * Set true from the AdMob init callback so later getConsentAndInitUI calls skip the init.
     */
    private var isRequestedUMPConsent = false
    /**
     * Replaced each time user info arrives without a lifetime product, and cancelled in onDestroy.
     */
    private var timerCheckUserBalance: CountDownTimer? = null
    /**
     * Reset to false by reloadDataAfterNewDate; while true, processQuestCompleted skips the quest
     * popup and checkAndShowFriendlyOrNoMatchDialog disallows the friendly overlay.
     */
    internal var hasChallengeResultOrQuestResult = false // check popup challenge result or popup quest popup
    private val host = "app.example"
    /**
     * Main-thread handler and runnable used by handleChatList to retry itself after one second
     * while chat events keep arriving.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { handleChatList() }
    /**
     * elapsedRealtime of the latest HANDLE_CHAT_LIST broadcast; handleChatList measures the quiet
     * time since it.
     */
    private var lastReceiveTime: Long = 0
    /**
     * Null means the pager has not been built; handleViewPager builds the fragments and adapter
     * only while it is null.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Lets the connectivity and token-change branch of the receiver run
     * initDataAndSendToBEAndFirebase at most once; initDataAndSendToBEAndFirebase also sets it
     * itself.
     */
    private var isDataAlreadySendToBEAndFirebase = false
    /**
     * Calls reloadDataAfterNewDate on the main thread once Utils.timeToMidnight elapses; the
     * second callback does nothing.
     */
    private val timerCheckFriendlyModeStatus: RestartableTimer = RestartableTimer(
        { runOnUiThread { reloadDataAfterNewDate() } }, {}, Utils.timeToMidnight
    )
    /**
     * Kept so onCloseQuestPopup can dismiss the popup shown by handleQuestActiveAndCompletedList.
     */
    private var questPopupFragment: DialogFragment? = null
    /**
     * True for two seconds after a back press; a second press inside that window closes the task.
     */
    private var doubleBackToExit: Boolean = false
    /**
     * Obtained in registerBroadcastReceiver; onDestroy unregisters the receiver through the same
     * instance.
     */
    private var broadcastManager: LocalBroadcastManager? = null

    /**
     * Single dispatcher for every action added in registerBroadcastReceiver; an action handled
     * here but missing from that filter never arrives. Because it is registered with
     * LocalBroadcastManager, it receives only intents sent through LocalBroadcastManager inside
     * this process, including the two platform action names.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.also {
                when (it.action) {
                    Intent.ACTION_TIMEZONE_CHANGED -> {
                        context?.apply {
                            // Re-sends the device info after a time zone change.
                            viewModel.sendDeviceInfo(this)
                        }
                    }

                    "CHECK_INAPP_REVIEW" -> handleInAppReview()

                    "CHECK_APP_UPDATE_STATUS" -> lifecycleScope.launch { checkAppUpdateOnReceive() }

                    "CHECK_FRIENDLY_MODE" -> lifecycleScope.launch { checkAndShowFriendlyOrNoMatchDialogOnReceive() }

                    // Connectivity changes and access-token changes share one path; nothing
                    // happens unless the app-wide connected flag is true.
                    ConnectivityManager.CONNECTIVITY_ACTION, "ACCESS_TOKEN_CHANGE" -> {
                        if (TordaZoApplication.Variables.isNetworkConnected) {
                            // Reloads only the visible page; any index not listed, the leaderboard
                            // included, falls to the else branch.
                            when (currentTabPosition) {
                                GeneralConstants.tabDashboardIndex -> dashboardFragment?.refreshView()
                                GeneralConstants.tabMyTeamIndex -> myTeamFragment?.reloadData()
                                GeneralConstants.tabChallengeIndex -> challengesFragment?.reloadData()
                                GeneralConstants.tabMessageIndex -> messagesFragment?.refreshData()
                                else -> leaderBoardFragment?.reloadData()
                            }
                            checkChallengeResult()
                            // Device info and the Firebase token are sent on the first connected
                            // event only; later events skip this because the flag stays true.
                            if (!isDataAlreadySendToBEAndFirebase) {
                                initDataAndSendToBEAndFirebase()
                                isDataAlreadySendToBEAndFirebase = true
                            }
                        }
                    }

                    "CHECK_CHALLENGE_RESULT" -> checkChallengeResult()

                    "NOTIFICATION_ACTION_UPDATE" -> refreshView()

                    "CHALLENGE_START" -> refreshView()

                    "CHALLENGE_FINISH" -> {
                        // Refreshes the visible page first, then asks for challenge results, which
                        // may open the result dialog.
                        refreshView()
                        checkChallengeResult()
                    }

                    "RELOAD_USER_BALANCE" -> {
                        // Uses the companion's static reference; after resetAppContext it is null
                        // and the balance is not reloaded.
                        ctx?.let { activity -> viewModel.getUserBalance(activity) }
                    }

                    "REFRESH_USER_BALANCE_VIEW" -> binding.layoutTopHeader.refreshBalanceView()

                    "GET_CHALLENGE_INVITES_STATS_AND_SENT_PROPERTIES" -> viewModel.getChallengeInviteStatsAndSentProperties(this@TordaZoBaseActivity)

                    "CHECK_QUEST_RESULT" -> getQuestResult()

                    "TASK_POLL_COMPLETE" -> handleTaskPoll(it)

                    "TASK_SUBSCRIPTION_POLL_COMPLETE" -> handleSubscriptionPoll(it)

                    "TASK_CREATE_CHALLENGE_FAIL" -> {
                        // Shows the error only when a current fragment manager exists; the balance
                        // is re-requested and My Team reloaded either way.
                        Utils.currentFragmentManager?.let { fm ->
                            GeneralMessageDialogs.showMsg(
                                R.string.app_popup_challenge_processed_problem_title,
                                R.string.app_popup_challenge_processed_problem_content,
                                R.string.app_okay_button_title,
                                fm
                            )
                        }
                        viewModel.getUserBalance(applicationContext)
                        if (currentTabPosition == GeneralConstants.tabMyTeamIndex) myTeamFragment?.reloadData()
                    }

                    "TASK_RAISE_FAIL" -> {
                        // Same handling as the create-challenge failure, with the raise error
                        // texts.
                        Utils.currentFragmentManager?.let { fm ->
                            GeneralMessageDialogs.showMsg(
                                R.string.app_popup_raise_processed_problem_title,
                                R.string.app_popup_raise_processed_problem_content,
                                R.string.app_okay_button_title,
                                fm
                            )
                        }
                        viewModel.getUserBalance(applicationContext)
                        if (currentTabPosition == GeneralConstants.tabMyTeamIndex) myTeamFragment?.reloadData()
                    }

                    "HANDLE_CHAT_LIST" -> {
                        // Records the arrival time before launching, so handleChatList sees this
                        // event when it decides whether to wait.
                        lastReceiveTime = SystemClock.elapsedRealtime()
                        this@TordaZoBaseActivity.lifecycleScope.launch { handleChatListOnReceive() }
                    }

                    "CREATE_NEW_LINEUP" -> selectTabAt(GeneralConstants.tabMyTeamIndex, ScreenAction.NEW_LINE_UP)

                    "SHOW_JOINED_CHALLENGE_TAB" -> showChallengeTab(ViewType.Joined)

                    "SHOW_CHALLENGE_TAB_WITH_CURRENCY" -> {
                        // Missing or unparcelable currency extras make this action a no-op.
                        val currency = it.getParcelableExtra<Currency>("currency")
                        currency?.let { type -> showChallengeTabWithCurrency(type) }
                    }
                }
            }
        }
    }

    /**
     * Order matters: the ViewModel must exist before observeViewModel and the receiver, and the
     * binding before any view work in getConsentAndInitUI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TordaZoViewModel::class.java]
        binding = ActivityTordaZoBinding.inflate(layoutInflater)
        // Applied again in onResume, so a language change made while this screen was paused is
        // picked up there.
        AppLanguageManager.loadLanguageConfiguration(this)
        setContentView(binding.root)
        // Exposes this instance through currentContext until resetAppContext clears it.
        ctx = this

        // Marks a fresh open; onNewIntent switches the status to APP_RUNNING when the running
        // activity is reused.
        DataManager.appStatus = AppStatus.OPEN_NEW
        observeViewModel()
        registerBroadcastReceiver()
        // Builds the pager and tabs, then schedules the delayed background loading.
        getConsentAndInitUI()
        // Shows the premium offer once after team creation for non-premium users; clearing the
        // flag stops it from reappearing on the next create.
        if (!DataManager.isPremiumUser() && DataManager.isOpenFromCreatedTeam) {
            PremiumSubscriptionFragment.newInstance(null).showNow(supportFragmentManager,
                PremiumSubscriptionFragment::class.java.name)
            DataManager.isOpenFromCreatedTeam = false
        }
        // On Android 13 and newer, asks for the notification permission when it is missing.
        checkNotificationPermission()
        // Both invite paths set shouldSkipQuestPopup before requesting, so the quest popup does
        // not compete with the invite flow.
        handleChallengeInviteDeeplink()
        handleChallengeInviteFromMobile()
    }

    /**
     * Runs on every return to the screen: rebinds the header, consumes the joined-challenge flag,
     * reapplies language and tab titles, re-sends stored purchases and checks whether the push
     * prompt is due.
     */
    override fun onResume() {
        super.onResume()
        binding.layoutTopHeader.setParams(localStorage, FromScreen.HOME)
        handleActionOpenMainScreenFromJoinedChallenge()
        AppLanguageManager.loadLanguageConfiguration(this)
        if (DataManager.canShowTooltipNewCard) BroadcastManager.sendNotifyToShowToolTipNewCard(this)
        // Every stored purchase of the current user is sent again on each resume until a
        // successful send removes it.
        handleProcessingPurchase()
        // Added here and removed in onPause, so in-app message clicks reach this activity only
        // while it is resumed.
        FirebaseInAppMessaging.getInstance().addClickListener(this)
        localize()
        checkNotificationEnableStatus()
    }

    override fun onPause() {
        FirebaseInAppMessaging.getInstance().removeClickListener(this)
        super.onPause()
    }

    /**
     * Unregisters the receiver and stops both timers so none of them calls back into a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        broadcastManager?.unregisterReceiver(receiver)
        timerCheckFriendlyModeStatus.release()
        timerCheckUserBalance?.cancel()
    }

    /**
     * Called when the existing instance is reused; the new intent's tab, dashboard, deeplink and
     * push extras are handled like a fresh launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DataManager.appStatus = AppStatus.APP_RUNNING
        navigateToTab(intent)
    }

    /**
     * Prompts to enable notifications when they are off and the prompt was never shown or was last
     * shown more than 2,592,000,000 ms (30 days) ago; for example, a prompt stored at time T shows
     * again only once the current time passes T plus that amount.
     */
    private fun checkNotificationEnableStatus() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (!Utils.areNotificationsEnabled(notificationManager) &&
            (localStorage.lastTimeShowEnablePush == 0L ||
                    Dates.currentTime - 2592000000L > localStorage.lastTimeShowEnablePush)) {
            GeneralMessageDialogs.showMsgTurnOnPush(this, supportFragmentManager)
            // Calendar timeInMillis is epoch milliseconds, so the UTC zone does not change the
            // stored value.
            localStorage.lastTimeShowEnablePush = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
        }
    }

    /**
     * registerForActivityResult must be called before the activity is started; onCreate satisfies
     * that. The result callback is empty, so a denial changes nothing here.
     */
    private fun checkNotificationPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
                    .launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Resets all five tab titles for the current language, then disables the view at position 2 of
     * the tab strip; the casts throw if the TabLayout's first child or that tab view is not a
     * ViewGroup.
     */
    private fun localize() {
        binding.bottomTabLayout.getTabAt(GeneralConstants.tabDashboardIndex)?.setText(R.string.app_tabbar_dashboard_title)
        binding.bottomTabLayout.getTabAt(GeneralConstants.tabMyTeamIndex)?.setText(R.string.app_tabbar_lineups_title)
        binding.bottomTabLayout.getTabAt(GeneralConstants.tabChallengeIndex)?.setText(R.string.app_challenges_title)
        binding.bottomTabLayout.getTabAt(GeneralConstants.tabMessageIndex)?.setText(R.string.app_tabbar_messages_title)
        binding.bottomTabLayout.getTabAt(GeneralConstants.tabLeaderBoardIndex)?.setText(R.string.app_profile_leaderboard_tab)
        val viewGroup = binding.bottomTabLayout.getChildAt(0) as ViewGroup
        val tabs = viewGroup.getChildAt(2) as ViewGroup
        tabs.isEnabled = false
        configBottomTabUI()
    }

    /**
     * Free builds initialize AdMob once per instance; the pager is built regardless of the consent
     * outcome.
     */
    private fun getConsentAndInitUI() {
        if (Utils.isFreeVersion() && !isRequestedUMPConsent) {
            AdMobManager.shared.initAdmob(this) {
                isRequestedUMPConsent = true
            }
        }
        handleViewPager()
    }

    /**
     * Called once from onCreate; the adapter null check keeps fragments from being rebuilt if it
     * runs again, while tab setup, titles and background work are redone.
     */
    private fun handleViewPager() {
        needCheckChallengeResult = true

        // Supporters are keyed by id, so a duplicate id keeps the last entry.
        DataManager.myUserId = localStorage.user.id
        localStorage.user.supporters?.apply {
            if(isNotEmpty()) forEach {
                DataManager.supporterList[it.id] = it
            }
        }

        if(adapter == null){
            fragmentsList.clear()
            dashboardFragment = DashboardFragment()
            myTeamFragment = MyTeamFragment()
            challengesFragment = ChallengeLobbyFragment()
            messagesFragment = MessagesFragment()
            leaderBoardFragment = LeaderboardFragment()
            fragmentsList.add(dashboardFragment as Fragment)
            fragmentsList.add(myTeamFragment as Fragment)
            fragmentsList.add(challengesFragment as Fragment)
            fragmentsList.add(messagesFragment as Fragment)
            fragmentsList.add(leaderBoardFragment as Fragment)
            adapter = createViewPagerAdapter()
            binding.viewPagerMain.adapter = adapter
            // Swiping is off, so pages change only through the tabs and selectTabAt.
            binding.viewPagerMain.isUserInputEnabled = false
            // The pager does not save its state with the parent, so a recreated activity starts
            // from the default tab.
            binding.viewPagerMain.isSaveFromParentEnabled = false
            // With a limit of five, every page stays alive offscreen, which keeps the stored
            // fragment references attached when a broadcast calls into a page that is not visible.
            binding.viewPagerMain.offscreenPageLimit = fragmentsList.size
            // Starts on My Team; handleTabClick is called directly because the tab listener is
            // only added afterwards by setupBottomTab.
            currentTabPosition = GeneralConstants.tabMyTeamIndex
            binding.viewPagerMain.setCurrentItem(currentTabPosition, false)
            binding.bottomTabLayout.getTabAt(currentTabPosition)?.select()
            handleTabClick(currentTabPosition)
        }

        setupBottomTab()

        localize()

        executeSomeBackgroundTask()
    }

    /**
     * Hands out the prebuilt instances by position instead of creating new ones, so the fragment
     * fields and the pages refer to the same objects.
     */
    private fun createViewPagerAdapter():RecyclerView.Adapter<*> {
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentsList.size

            override fun createFragment(position: Int): Fragment = fragmentsList[position]
        }
    }

    /**
     * Zeros the top and bottom margins of each tab view's first child; the range includes
     * tabCount, for which getTabAt returns null, so that last pass changes nothing.
     */
    private fun configBottomTabUI() {
        val count = binding.bottomTabLayout.tabCount
        for (i in 0..count) {
            val tabLayoutParams = binding.bottomTabLayout.getTabAt(i)?.view?.getChildAt(0)?.layoutParams as LinearLayout.LayoutParams?
            tabLayoutParams?.bottomMargin = 0
            tabLayoutParams?.topMargin = 0
            binding.bottomTabLayout.getTabAt(i)?.view?.getChildAt(0)?.layoutParams = tabLayoutParams
        }

        // Re-applies the custom font to the whole tab layout after the layout changes.
        Utils.changeFontInViewGroup(binding.bottomTabLayout, "fonts/Gotham-Medium.otf")
    }

    /**
     * Tab selection drives handleTabClick; reselecting the current tab does nothing.
     */
    private fun setupBottomTab() {
        binding.bottomTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                handleTabClick(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        binding.btnNewChallenge.setOnClickListener {
            // The floating new-challenge button does nothing while the challenges tab is already
            // showing.
            if (currentTabPosition != GeneralConstants.tabChallengeIndex) {
                actionNewChallenge()
            }
        }
    }

    private fun handleActionOpenMainScreenFromJoinedChallenge() {
        if(openFromJoinedChallenge) {
            getQuestResult()
            showChallengeTab(ViewType.Joined)
            openFromJoinedChallenge = false
        }
    }

    /**
     * Single place where a page switch takes effect: cancels the dashboard fixture timer, records
     * the position in the companion, moves the pager and highlights the new-challenge button only
     * on the challenges tab.
     */
    private fun handleTabClick(position: Int) {
        // Asks for the deposit tooltip on every tab change once the first-time quests stage is
        // over.
        if (!DataManager.isFirstTimeQuests) BroadcastManager.sendNotifyShowTooltipDeposit(this)
        dashboardFragment?.cancelFixtureTimer()
        currentTabPosition = position
        DataManager.canLogScreenViewEvent = true
        binding.btnNewChallenge.setImageResource(R.drawable.ic_tab_new_challenge_normal)
        binding.viewPagerMain.setCurrentItem(currentTabPosition, false)
        if (currentTabPosition == GeneralConstants.tabChallengeIndex) {
            binding.btnNewChallenge.setImageResource(R.drawable.ic_tab_new_challenge_selected)
            // Lets the next challenge-creation start analytics event be sent.
            DataManager.canSentChallengeCreationStartEvent = true
        }
        configBottomTabUI()

    }

    /**
     * Both tab extras use -1 as the absent value; a present EXTRA_DASHBOARD_TAB always triggers a
     * quest-result check first.
     */
    private fun navigateToTab(intent: Intent){
        val bundle = intent.extras
        if(bundle != null && bundle.getInt("EXTRA_TAB", -1) != -1) {
            binding.bottomTabLayout.getTabAt(bundle.getInt("EXTRA_TAB", -1))?.select()
        }

        if (bundle != null && bundle.getInt("EXTRA_DASHBOARD_TAB", -1) != -1) {
            BroadcastManager.sendNotifyToCheckQuestResult(this)
            // The quest value opens the dashboard quest tab; any other dashboard value is treated
            // as a request to see full challenge results.
            if (bundle.getInt("EXTRA_DASHBOARD_TAB", -1) == DashboardTab.TAB_QUEST.ordinal) {
                selectTabAt(GeneralConstants.tabDashboardIndex)
                dashboardFragment?.refreshView(DashboardTab.TAB_QUEST.ordinal)
            } else {
                handleActionClickFullResult()
            }
        }
        // [Start] Handle CTA from deeplink.
        if (intent.data != null) {
            handleDeeplink(intent.data!!)
        }
        // [End] Handle CTA from deeplink.
        // close lineup's overlay dialogs
        myTeamFragment?.closeAllOverlayDialog()

        // Also runs from executeSomeBackgroundTask for the launch intent, so the launch intent is
        // handled there and later intents here.
        handlePushData(intent)
    }

    /**
     * Only My Team, challenges and leaderboard react; on the dashboard or messages tab this does
     * nothing.
     */
    private fun refreshView() {
        when (currentTabPosition) {
            GeneralConstants.tabMyTeamIndex -> myTeamFragment?.checkLastedLineupUpdateDate()
            GeneralConstants.tabChallengeIndex -> challengesFragment?.reloadData()
            GeneralConstants.tabLeaderBoardIndex -> leaderBoardFragment?.reloadData()

        }
    }

    //region [ API REQUESTS ]
    fun checkTaskStatus(taskIds: List<Long>, taskType: ProcessingTaskType, data: Any? = null) {
        viewModel.checkTaskStatus(taskIds, taskType, data)
    }

    fun getChallengeConfiguration(callback: () -> Unit = {}) {
        viewModel.getChallengeConfiguration(this) {
            callback()
        }
    }

    fun getLineupInfo(callback: () -> Unit = {}) {
        viewModel.getLineupInfo(this) {
            callback()
        }
    }

    /**
     * Fetches the challenge, then opens the full detail screen if the current user has accepted
     * it, or the invitation screen otherwise; data of any other type and non-success, non-error
     * results are ignored.
     */
    fun checkChallengeDetail(challengeId: Long, activeTab: ChallengeDetailTab = ChallengeDetailTab.NONE) {
        viewModel.getChallengeDetails(challengeId) { result ->
            when (result) {
                is Result.Success -> {
                    when (val data = result.data) {
                        is ChallengeInfo -> {
                            val bundle = Bundle()
                            bundle.putLong("challengeId", data.id)
                            bundle.putParcelable("ChallengeInfo", data)
                            if (data.isMyAccepted(localStorage.user.id)) {
                                val intent = Intent(this, ChallengeDetailsActivity::class.java)
                                bundle.putString("activeTab", activeTab.name)
                                // A specific target tab opens without the transition animation.
                                if (activeTab != ChallengeDetailTab.NONE) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                }
                                intent.putExtras(bundle)
                                startActivity(intent)
                            } else {
                                open(ChallengeInvitationDetailsActivity::class.java, bundle)
                            }
                        }
                    }
                }
                is Result.DataError -> {
                    // An expired challenge shows an error and reloads the lobby if it is visible;
                    // every other error goes to the shared handler.
                    if (result.errorCode == HttpErrorType.challenge_expired) {
                        Utils.currentFragmentManager?.let {
                            GeneralMessageDialogs.showErrorMessage(
                                it,
                                R.string.app_popup_oops_title,
                                R.string.challenge_expired
                            )
                        }
                        if (currentTabPosition == GeneralConstants.tabChallengeIndex) challengesFragment?.reloadData()
                    } else {
                        NetworkUtils.handleError(this, result)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * On success the matching order is dropped from the stored pending list, purchase analytics
     * are sent, and a returned task id is marked as a top-up in progress and polled until
     * TASK_POLL_COMPLETE arrives.
     */
    fun sendPurchase(purchaseToken: String, productId: String, orderId: String) {
        viewModel.sendPurchase(purchaseToken, productId, orderId) {
            when (it) {
                is Result.Success -> {
                    // When sent successfully, remove the purchase from the pending list.
                    val purchaseResponseDataList = localStorage.purchaseProcessingItems
                    // Removes only the first entry with this order id.
                    purchaseResponseDataList.find { item -> item.orderId == orderId }?.let { item ->
                        purchaseResponseDataList.remove(item)
                        // Assigned back so LocalStorage stores the shortened list.
                        localStorage.purchaseProcessingItems = purchaseResponseDataList
                    }

                    it.data?.let { responseData ->
                        val value = BillingManager.shared.getValueFromProductId(productId)
                        AnalyticsManager.shared.sendIAPProperties(this, responseData)
                        AnalyticsManager.shared.sendEarnVirtualCurrencyEvent(this, value)
                        FacebookEvent.logInAppPurchaseEvent(this, value)
                        responseData.taskId?.let { taskId ->
                            DataManager.taskProcessing[taskId.toString()] = ProcessingTaskType.topup
                            handleTopupProcessing(taskId.toString())
                            checkTaskStatus(listOf(taskId), ProcessingTaskType.topup)
                        }
                    }
                }

                is Result.DataError -> {
                    NetworkUtils.handleError(this, it)
                }
                else -> {}
            }
        }
    }

    /**
     * Uses the same purchase request as sendPurchase but does not touch the pending list or send
     * purchase analytics; the returned task id is tracked as a subscription and polled through
     * checkSubscriptionStatus.
     */
    fun sendSubscription(purchaseToken: String, productId: String, orderId: String) {
        viewModel.sendPurchase(purchaseToken, productId, orderId) { result ->
            when (result) {
                is Result.Success -> {
                    result.data?.taskId?.apply {
                        DataManager.taskProcessing[toString()] = ProcessingTaskType.subscription
                        handleSubscriptionProcessing(toString())
                        checkSubscriptionStatus(this, ProcessingTaskType.subscription)
                    }
                }
                is Result.DataError -> {
                    NetworkUtils.handleError(this, result)
                }
                else -> {}
            }
        }
    }

    fun checkSubscriptionStatus(taskId: Long, taskType: ProcessingTaskType) {
        viewModel.checkSubscriptionStatus(taskId, taskType)
    }

    /**
     * Marks challenge results as seen, then lets the ViewModel continue whatever follows the seen
     * state.
     */
    private fun seenChallengeResult() {
        lifecycleScope.launch {
            viewModel.seenChallengeResult(this@TordaZoBaseActivity, CheckChallengeResultAction(this@TordaZoBaseActivity))
            viewModel.handleSeenChallengeResultProcessing()
        }
    }

    internal fun checkChallengeResult() {
        viewModel.getChallengeResult(this)
    }

    fun getQuestResult() {
        lifecycleScope.launch { viewModel.getQuestResult(QuestResultHandler(this@TordaZoBaseActivity)) }
    }

    /**
     * Balance and user info are requested together; the user-info result requests the balance once
     * more through handleUserInfoResult.
     */
    private fun refreshUserInfo() {
        viewModel.getUserBalance(this)
        viewModel.getUserInfo(this)
    }

    /**
     * The challenge configuration is fetched only after the friendly-mode status call reports
     * back.
     */
    private fun checkFriendlyMode() {
        viewModel.checkFriendlyModeStatus(this) {
            getChallengeConfiguration()
        }
    }

    /**
     * Fetches only while either flow parameter is still empty; the completion handler fills the
     * deposit parameter from remote config.
     */
    private fun getRemoteConfig() {
        if (DataManager.depositFlowParams.isEmpty() || DataManager.topupFlowParams.isEmpty()) {
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
                DataManager.depositFlowParams = remoteConfig["deposit_flow_v1"].asString()
            }
        }
    }

    /**
     * Parses a pending invite deeplink query string; for example,
     * "challengeId=42&senderId=u7&createdDate=T" with T on today's date gives id 42 and sender
     * "u7" and sends the invite request. Keys are matched with contains and values taken after the
     * first "=", a non-numeric id or date becomes 0, and links not created today are ignored.
     */
    private fun handleChallengeInviteDeeplink() {
        DataManager.challengeInviteDeeplink?.apply {
            DataManager.shouldSkipQuestPopup = true
            val paramList = split("&")
            // split always returns at least one element, so this block always runs and the pending
            // link is always cleared.
            if (paramList.isNotEmpty()) {
                var challengeId = 0L
                var createdDate = 0L
                var currency = Currency.COINS.name
                var senderId = ""
                paramList.forEach { param ->
                    if (param.contains("challengeId")) challengeId = param.split("=").getOrNull(1)?.toLongOrNull() ?: 0L
                    if (param.contains("currency")) currency = param.split("=").getOrNull(1) ?: currency
                    if (param.contains("senderId")) senderId = param.split("=").getOrNull(1) ?: senderId
                    if (param.contains("createdDate")) createdDate = param.split("=").getOrNull(1)?.toLongOrNull() ?: 0L
                }
                Logger.e("======> challengeId: $challengeId - currency: $currency - senderId: $senderId - createdDate:$createdDate")
                if (Dates.isSameDate(createdDate, Dates.currentTime)) {
                    if (challengeId != 0L && senderId.isNotEmpty()) {
                        viewModel.requestChallengeInvite(RequestInviteChallengeRequest(challengeId, senderId))
                    }
                }
                DataManager.challengeInviteDeeplink = null
            }
        }
    }

    /**
     * Only on the first install of the real-money build; the callback opens the lobby's Invites
     * view in the currency it reports.
     */
    private fun handleChallengeInviteFromMobile() {
        if (Utils.isFirstInstall(this) && Utils.isRealMoneyVersion()) {
            DataManager.shouldSkipQuestPopup = true
            viewModel.requestChallengeInviteByMobile(RequestInviteChallengeRequest(mobileNumber = localStorage.user.mobileNumber)) { currency ->
                openChallengeLobbyWithTab(currency, ViewType.Invites)
            }
        }
    }
    //endregion

    //region [ HANDLE RESPONSES ]
    private fun observeViewModel() {
        // Every observer is bound to this activity's lifecycle, so results are delivered only
        // while it is active.
        observe(this, viewModel.userBalanceStatusLiveData) { handleUserBalance(it) }
        observe(this, viewModel.questActiveAndCompletedLiveData) { handleQuestActiveAndCompletedList(it) }
        observe(this, viewModel.challengeResultLiveData) { handleChallengeResult(it) }
        observe(this, viewModel.currentUserInfoLiveData) { handleUserInfoResult(it) }
        observe(this, viewModel.challengeInviteLiveData) { handleChallengeInviteResponse(it) }
    }

    /**
     * A successful balance refresh redraws the header balance and asks for the deposit tooltip;
     * other results are ignored.
     */
    internal fun handleUserBalance(status: Result<*>?) {
        if (status is Result.Success<*>) {
            binding.layoutTopHeader.refreshBalanceView()
            BroadcastManager.sendNotifyShowTooltipDeposit(this)
        }
    }

    /**
     * Shows the quest popup at most once per day: only when the stored show date is not today,
     * quests exist and no popup with that tag is attached; otherwise it falls through to the
     * friendly or no-match check.
     */
    internal fun handleQuestActiveAndCompletedList(response: Result<QuestActiveAndCompleted>) {
        if (response is Result.Success) {
            response.data?.let {
                if (Utils.currentDay != Utils.getDay(localStorage.showQuestOverlayDate) && it.isQuestNotEmpty()) {
                    Utils.currentFragmentManager?.let { fragmentManager ->
                        if (fragmentManager.findFragmentByTag(QuestPopupFragment::class.java.name) == null) {
                            questPopupFragment = QuestPopupFragment.newInstance(it, false, this, this)
                            questPopupFragment?.showNow(
                                fragmentManager,
                                QuestPopupFragment::class.java.name
                            )
                            // The show date is written only when the popup is actually shown, so a
                            // missing fragment manager leaves the popup eligible for a later call.
                            localStorage.showQuestOverlayDate =
                                Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                        }
                    }
                } else {
                    checkAndShowFriendlyOrNoMatchDialog()
                }
            }
        } else if(response is Result.DataError) {
            NetworkUtils.handleError(this, response)
        }
    }

    /**
     * Both currency results null means nothing to show, so the flow moves on to the review prompt
     * and quest results; otherwise the balance is reloaded and the result dialog opens if none is
     * attached and the app is in the foreground.
     */
    internal fun handleChallengeResult(result: Result<ChallengeResults>?) {
        if(result is Result.Success) {
            result.data?.let { data ->
                if (data.inr == null && data.coin == null) {
                    needCheckChallengeResult = false
                    handleInAppReview()
                    getQuestResult()
                } else {
                    viewModel.getUserBalance(applicationContext)
                    // Set even when the dialog cannot be shown, which still suppresses the quest
                    // popup and the friendly overlay until the next day reset.
                    hasChallengeResultOrQuestResult = true
                    Utils.currentFragmentManager?.let { fragmentManager ->
                        var challengeResultDialog =
                            fragmentManager.findFragmentByTag(ChallengeResultDialog::class.java.name)
                        if (challengeResultDialog == null && !Utils.isAppInBackground()) {
                            challengeResultDialog = ChallengeResultDialog.newInstance(data, this)
                            challengeResultDialog.showNow(
                                fragmentManager,
                                ChallengeResultDialog::class.java.name
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the user, reloads the balance and, for users without a lifetime product, arms a timer
     * for one minute after the subscription expires; for example, expiry five minutes away gives
     * 300,000 + 60,000 = 360,000 ms. An expiry already more than a minute past gives no timer, and
     * with a lifetime product the existing timer is left unchanged.
     */
    internal fun handleUserInfoResult(response: Result<User>?) {
        if (response is Result.Success) {
            response.data?.let {
                localStorage.user = it
                DataManager.currentUser = it
                viewModel.getUserBalance(this)
                if (currentTabPosition == GeneralConstants.tabMyTeamIndex) myTeamFragment?.refreshHeaderView()
                if (it.lifetimeProductId.isNullOrEmpty()) {
                    val duration = it.subscribedExpireTime.plus(60000L) - Dates.currentTime
                    timerCheckUserBalance?.cancel()
                    if (duration > 0) {
                        timerCheckUserBalance = UserInfoRefreshTimer(duration, this)
                        timerCheckUserBalance?.start()
                    }
                }
            }
        } else if(response is Result.DataError) {
            NetworkUtils.handleError(this, response)
        }
    }

    /**
     * A successful invite response opens the lobby's Invites view in the response currency.
     */
    internal fun handleChallengeInviteResponse(response: Result<RequestInviteChallengeResponse>?) {
        when (response) {
            is Result.Success -> {
                response.data?.let { data -> openChallengeLobbyWithTab(data.currency, ViewType.Invites) }
            }
            is Result.DataError -> NetworkUtils.handleError(this, response)
            else -> {}
        }
    }

    /**
     * With no pending result dialog and no skip flag, the quest list is requested if the popup has
     * not been shown today, which leads to handleQuestActiveAndCompletedList; otherwise the
     * ready-for-IAM event is sent and the friendly or no-match check runs.
     */
    internal fun processQuestCompleted() {
        if(!hasChallengeResultOrQuestResult && !DataManager.shouldSkipQuestPopup){
            if(Utils.currentDay != Utils.getDay(localStorage.showQuestOverlayDate)) {
                viewModel.getActiveAndCompletedQuest()
            } else {
                checkAndShowFriendlyOrNoMatchDialog()
            }
        } else {
            handleSentReadyForIAMEvent()
            checkAndShowFriendlyOrNoMatchDialog()
        }
    }

    /**
     * The list here must match the branches in receiver; the manager is created once and reused
     * for unregistering in onDestroy.
     */
    private fun registerBroadcastReceiver() {
        if(broadcastManager == null) broadcastManager = LocalBroadcastManager.getInstance(this)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        filter.addAction("CHECK_INAPP_REVIEW")
        filter.addAction("CHECK_APP_UPDATE_STATUS")
        filter.addAction("CHECK_FRIENDLY_MODE")
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction("ACCESS_TOKEN_CHANGE")
        filter.addAction("CHECK_CHALLENGE_RESULT")
        filter.addAction("NOTIFICATION_ACTION_UPDATE")

        filter.addAction("CHALLENGE_START")
        filter.addAction("CHALLENGE_FINISH")

        filter.addAction("RELOAD_USER_BALANCE")
        filter.addAction("REFRESH_USER_BALANCE_VIEW")

        filter.addAction("CHECK_QUEST_RESULT")

        filter.addAction("TASK_POLL_COMPLETE")
        filter.addAction("TASK_SUBSCRIPTION_POLL_COMPLETE")
        filter.addAction("TASK_CREATE_CHALLENGE_FAIL")
        filter.addAction("TASK_RAISE_FAIL")

        filter.addAction("HANDLE_CHAT_LIST")

        filter.addAction("CREATE_NEW_LINEUP")
        filter.addAction("GET_CHALLENGE_INVITES_STATS_AND_SENT_PROPERTIES")

        filter.addAction("SHOW_JOINED_CHALLENGE_TAB")
        filter.addAction("SHOW_CHALLENGE_TAB_WITH_CURRENCY")

        broadcastManager?.registerReceiver(receiver, filter)
    }

    /**
     * Waits one second after pager setup, then loads remote config, device info, pending tasks,
     * user info, dynamic links and push data, reloads day-bound data if the day changed since
     * construction, and restarts the midnight timer.
     */
    private fun executeSomeBackgroundTask() {
        lifecycleScope.launch {
            delay(1000L)
            getRemoteConfig()
            // This direct call does not check isDataAlreadySendToBEAndFirebase, but it sets it, so
            // a later connectivity event does not repeat it.
            if(TordaZoApplication.Variables.isNetworkConnected) initDataAndSendToBEAndFirebase()
            viewModel.checkTaskStatusAfterLogin()
            refreshUserInfo()
            // A found dynamic link goes to TordaZoBaseActivityDeeplinkListener; a failure is only
            // logged.
            Firebase.dynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener(this@TordaZoBaseActivity, TordaZoBaseActivityDeeplinkListener(this@TordaZoBaseActivity))
                .addOnFailureListener(this@TordaZoBaseActivity) { e -> Logger.e("getDynamicLink:onFailure: $e") }
            handlePushData(intent)
            if (Utils.currentDay != currentDate) reloadDataAfterNewDate()
            timerCheckFriendlyModeStatus.restart()
            // Observes the token service against the process lifecycle owner, in a coroutine tied
            // to this activity's lifecycle.
            ProcessLifecycleOwner.get().apply { this@TordaZoBaseActivity.lifecycleScope.launch { observeTokenService(this@apply) } }
        }
    }

    /**
     * Marks the data as sent as soon as the requests are issued, not when they succeed.
     */
    private fun initDataAndSendToBEAndFirebase() {
        checkFriendlyMode()
        viewModel.sendDeviceInfo(this)
        viewModel.getFirebaseToken(applicationContext)
        isDataAlreadySendToBEAndFirebase = true
    }

    /**
     * Clears the per-day flags so the next results may show their dialogs and overlays again, then
     * reloads friendly mode, user info and challenge results.
     */
    private fun reloadDataAfterNewDate() {
        hasChallengeResultOrQuestResult = false
        DataManager.canShowFriendlyOverlay = false
        DataManager.needToSentReadyForIAMEvent = true
        checkFriendlyMode()
        refreshUserInfo()
        checkChallengeResult()
    }

    /**
     * Debounces chat-list rebuilds: runs only once at least 1000 ms have passed since the last
     * HANDLE_CHAT_LIST event, otherwise reschedules itself. For example, an event at 5,000 and a
     * call at 5,400 give 400 ms, so it retries at 6,400, where 1,400 ms have passed and the
     * rebuild runs.
     */
    internal fun handleChatList() {
        if (SystemClock.elapsedRealtime() - lastReceiveTime >= 1000) {
            val chatList = MessageManager.chatInfos.values.toMutableList()
            chatList.sortWith(Comparator { m1: Chat, m2: Chat -> ChatTimestampComparison(m1, m2) })
            // Chats without a last message are left out of the history list.
            MessageManager.chatHistoryList = chatList.map { ChatHistory(it) }.filter { it.lastMessage != null }
            MessageManager.isMessageListFetched = true
            if (currentTabPosition == GeneralConstants.tabMessageIndex) messagesFragment?.refreshData()
            lifecycleScope.launch { setMessagesUnread(isMsgUnread()) }
            BroadcastManager.sendNotifyHaveUnreadMessage(applicationContext)
        } else {
            // Removing first keeps at most one pending retry however many calls arrive.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1000L)
        }
    }

    /**
     * True as soon as any chat in the history counts as unread.
     */
    private fun isMsgUnread(): Boolean {
        MessageManager.chatHistoryList.forEach {
            if (MessageManager.isUnread(it, localStorage)) return true
        }
        return false
    }

    /**
     * Swaps the messages tab icon between its read and unread selectors, then zeros the tab
     * child's bottom margin and reapplies the font.
     */
    private fun setMessagesUnread(isUnread: Boolean) {
        binding.bottomTabLayout.getTabAt(GeneralConstants.tabMessageIndex)?.setIcon(ContextCompat.getDrawable(this, if (isUnread) R.drawable.selector_messages_tab_unread else R.drawable.selector_messages_tab))
        val tabLayoutParams = binding.bottomTabLayout.getTabAt(GeneralConstants.tabMessageIndex)?.view?.getChildAt(0)?.layoutParams as LinearLayout.LayoutParams?
        tabLayoutParams?.bottomMargin = 0
        binding.bottomTabLayout.getTabAt(GeneralConstants.tabMessageIndex)?.view?.getChildAt(0)?.layoutParams = tabLayoutParams
        Utils.changeFontInViewGroup(binding.bottomTabLayout, "fonts/Gotham-Medium.otf")
    }

    /**
     * Skipped entirely while a forced update is pending. Extras without a parcelled push are
     * mapped from the raw bundle; every path except a quest-completed push also checks challenge
     * results.
     */
    fun handlePushData(intent: Intent) {
        if (!DataManager.needForceUpdate) {
            val bundle = intent.extras
            if (bundle != null) {
                // Fall back to mapping the raw extras when no parcelled push data is present
                val data: PushData = bundle.getParcelable("KEY_PUSH_DATA") ?: PushDataMapper.map(bundle)
                io.tordazo.utils.NotificationManager.handleEventSource(data)
                setupNotificationFlow(data)
                if (data.event != PushEventType.QUEST_COMPLETED) {
                    checkChallengeResult()
                }
            } else {
                checkChallengeResult()
            }
        }
    }

    /**
     * Routes the user by push event; any event not listed, including a null event, tries to open
     * challenge details and does nothing without a challenge id.
     */
    private fun setupNotificationFlow(pushData: PushData) {
        when (pushData.event) {
            PushEventType.FRIEND -> pushData.userId?.let { ScreenUtils.openOpponentProfile(this, it, "") }

            PushEventType.MESSAGE -> {
                val bundle = Bundle()
                // A missing chat id puts a null bundle into the arguments.
                bundle.putParcelable("ARG_CHAT_BUNDLE", pushData.chatId?.let { ChatUserBundle(it, arrayListOf(), null) })
                open(MessagesActivity::class.java, bundle)
            }

            // Match-day, postponed and cancelled pushes all open the My Team tab.
            PushEventType.MATCHDAY, PushEventType.MATCH_POSTPONED, PushEventType.MATCH_CANCELLED -> selectTabAt(GeneralConstants.tabMyTeamIndex)

            PushEventType.CHALLENGES_STARTED,
            PushEventType.CHALLENGES_FINISHED,
            PushEventType.CHALLENGE_MULTIPLE_STARTED,
            PushEventType.CARD_PLAYED,
            PushEventType.BOOSTER_CARD_APPLIED,
            PushEventType.GOAL,
            PushEventType.CHALLENGE_MULTIPLE_FINISHED -> showChallengeTab(ViewType.Joined)

            PushEventType.MATCH_ABOUT_TO_START -> {
                if (currentTabPosition != GeneralConstants.tabChallengeIndex) {
                    actionNewChallenge()
                }
            }

            PushEventType.QUEST_COMPLETED -> {
                // Makes checkQuestResultAgain check challenge results after the quest dialog
                // closes.
                isOpenAppFromQuestCompletedPush = true
                getQuestResult()
            }

            PushEventType.RAISE_RECEIVED,
            PushEventType.RAISE_ACCEPTED,
            PushEventType.RAISE_DECLINED -> openChallengeDetailFromPush(pushData, ChallengeDetailTab.RAISE)

            else -> openChallengeDetailFromPush(pushData, ChallengeDetailTab.NONE)

        }
    }

    /**
     * The push carries the challenge id as a value that is converted with toLong before the
     * details are fetched.
     */
    private fun openChallengeDetailFromPush(pushData: PushData, activeTab: ChallengeDetailTab) {
        pushData.challengeId?.let { checkChallengeDetail(it.toLong(), activeTab) }
    }

    internal fun handleDeeplink(deeplink: Uri) {
        // Host must equal "app.example" (the host the shared invitation links carry) and the path
        // must match exactly. Any other deeplink is ignored.
        if (deeplink.host == host && deeplink.path == "/challenges/invitation/accept") {
            // Records the path as the analytics event source before navigating.
            DataManager.eventSource = String.format(AnalyticsManager.EVENT_SOURCE_DEEPLINK, "/challenges/invitation/accept")
            selectTabAt(GeneralConstants.tabDashboardIndex)
            // A missing or non-numeric challengeId leaves the user on the dashboard without
            // opening details.
            deeplink.getQueryParameter("challengeId")?.toLongOrNull()?.let { checkChallengeDetail(it) }
        } else if (deeplink.host == host && deeplink.path == "/challenges/invitation/accept-all") {
            DataManager.eventSource = String.format(AnalyticsManager.EVENT_SOURCE_DEEPLINK, "/challenges/invitation/accept-all")
            // Opens the challenges tab, or reloads it when it is already showing.
            if (currentTabPosition != GeneralConstants.tabChallengeIndex) actionNewChallenge() else challengesFragment?.reloadData()
        }
    }

    /**
     * Only purchases stored for the current user id are re-sent; others stay in the list.
     */
    private fun handleProcessingPurchase() {
        localStorage.purchaseProcessingItems.forEach {
            if (it.userId == localStorage.user.id) {
                sendPurchase(it.purchaseToken, it.productId, it.orderId)
            }
        }
    }

    private fun handleTopupProcessing(taskId: String) {
        lifecycleScope.launch { processTopUpTask(taskId) }
    }

    private fun handleSubscriptionProcessing(taskId: String) {
        lifecycleScope.launch { processSubscriptionTask(taskId) }
    }

    fun handleRewardProcessing(taskId: String) {
        lifecycleScope.launch { processRewardTask(taskId) }
    }

    /**
     * Waits five seconds and, if a card purchase is still pending, broadcasts that and shows a
     * processing prompt whose clicks go to BuyCardProcessingClickHandler.
     */
    fun handleBuyCardProcessing() {
        lifecycleScope.launch {
            delay(5000L)
            // Still pending after the delay: notify and show the processing prompt.
            if (viewModel.hasPendingBuyCard()) {
                BroadcastManager.sendNotifyBuyCardProcessing(applicationContext)
                dialogBuycardProcessing = Utils.currentFragmentManager?.let { fm ->
                    GeneralMessageDialogs.showMsgWithCallback(
                        R.string.app_buy_card_is_processing_prompt_title,
                        R.string.app_buy_card_is_processing_prompt_content,
                        R.string.app_awesome_button_title,
                        fm,
                        BuyCardProcessingClickHandler(this@TordaZoBaseActivity)
                    )
                }
            }
        }
    }

    /**
     * The receipt is shown only when no receipt, quest-result or challenge-result dialog is
     * attached and the app is in the foreground; otherwise it is dropped.
     */
    internal fun showBuyCardReceipt(receiptData: TransactionDetail) {
        Utils.currentFragmentManager?.let { fm ->
            if (fm.findFragmentByTag(ReceiptDialog::class.java.name) == null && fm.findFragmentByTag(QuestResultDialog::class.java.name) == null && fm.findFragmentByTag(ChallengeResultDialog::class.java.name) == null && !Utils.isAppInBackground()) {
                ReceiptDialog.newInstance(receiptData).showNow(fm, ReceiptDialog::class.java.name)
            }
        }
    }

    /**
     * The taskIds extra must be present, since the cast to a non-null list throws on null. An
     * empty list skips all task handling, but My Team is still reloaded at the end.
     */
    private fun handleTaskPoll(intent: Intent) {
        val taskIds = intent.getSerializableExtra("taskIds") as java.util.ArrayList<Long>
        if (taskIds.isNotEmpty()) {
            // The ids are removed from the tracked tasks and the balance is reloaded after that
            // removal.
            viewModel.removeTaskId(taskIds) { viewModel.getUserBalance(this) }
            val isSuccess = intent.getBooleanExtra("isSuccess", false)
            when (intent.getStringExtra("taskType")) {
                ProcessingTaskType.raising.name,
                ProcessingTaskType.acceptingRaise.name,
                ProcessingTaskType.decliningRaise.name -> {
                    if (!isSuccess) Utils.currentFragmentManager?.let { fm ->
                        GeneralMessageDialogs.showMsg(R.string.app_popup_raise_processed_problem_title, R.string.app_popup_raise_processed_problem_content, R.string.app_okay_button_title, fm)
                    }
                }

                ProcessingTaskType.creating.name -> {
                    if (isSuccess) {
                        // Counts one friendly challenge per completed task id.
                        DataManager.increaseTotalFriendlyChallenge(taskIds.size)
                        intent.getParcelableExtra<ChallengeTaskResponse>("ChallengeTaskResponse")?.let { challengeTaskResponse -> AnalyticsManager.shared.sendChallengeCreationCompleteEvent(this, challengeTaskResponse, localStorage.mobileAffiliateInfo) }
                    } else Utils.currentFragmentManager?.let { fm ->
                        GeneralMessageDialogs.showMsg(R.string.app_popup_challenge_processed_problem_title, R.string.app_popup_challenge_processed_problem_content, R.string.app_okay_button_title, fm)
                    }
                }

                ProcessingTaskType.accepting.name -> {
                    if (isSuccess) {
                        DataManager.increaseTotalFriendlyChallenge(taskIds.size)
                        intent.getParcelableExtra<ChallengeTaskResponse>("ChallengeTaskResponse")?.let { challengeTaskResponse ->
                            AnalyticsManager.shared.sendChallengeAcceptedEvent(this, challengeTaskResponse, localStorage.mobileAffiliateInfo)
                            // Challenges with more than two seats also join the user to the
                            // challenge's group chat.
                            if(challengeTaskResponse.maxSeat > 2) {
                                MessageManager.joinToGroupChat(localStorage.user, challengeTaskResponse.id)
                            }
                        }
                    } else Utils.currentFragmentManager?.let {
                        GeneralMessageDialogs.showMsg(R.string.app_popup_challenge_processed_problem_title, R.string.app_popup_challenge_processed_problem_content, R.string.app_okay_button_title, it)
                    }
                }

                ProcessingTaskType.reward.name -> {
                    // Reward polls use only the first id and show the reward popup whether or not
                    // the poll succeeded.
                    DataManager.clearProcessingData(taskIds.first().toString())
                    handleRewardPoll(intent.getIntExtra("data", 0))
                }

                ProcessingTaskType.topup.name -> {
                    if (isSuccess) {
                        // Clears the processing entry added in sendPurchase, then closes the
                        // top-up dialog and shows a success popup that cannot be cancelled.
                        if (DataManager.isTopUpProcessing(taskIds[0].toString())) DataManager.clearProcessingData(taskIds[0].toString())
                        dialogTopUp?.dismiss()
                        Utils.currentFragmentManager?.let { fm ->
                            val topUpPopup = TordaZoDialogFragment.create(fm)
                            topUpPopup.apply {
                                title.setText(R.string.app_topup_was_success_prompt_title)
                                description.setText(R.string.app_topup_was_success_prompt_content)
                                positiveButton.setText(R.string.app_awesome_button_title)
                                isCancelable = false
                                positiveButton.setOnClickListener {
                                    dismiss()
                                    // Both buttons close the popup and then check for quest
                                    // results.
                                    getQuestResult()
                                }
                                exitButton.setOnClickListener {
                                    dismiss()
                                    getQuestResult()
                                }
                            }
                        }
                    }
                }

                ProcessingTaskType.buyCard.name -> {
                    if (isSuccess) {
                        // Fetches the receipt; if the processing prompt is still showing, the
                        // receipt is stored in DataManager for later instead of being shown over
                        // the prompt.
                        viewModel.getCardPurchaseReceipt(taskIds[0].toString()) { result ->
                            when (result) {
                                is Result.Success -> {
                                    (result.data as TransactionDetail?)?.let { receiptData ->
                                        if (dialogBuycardProcessing?.dialog?.isShowing == true) {
                                            DataManager.buyCardReceiptData = receiptData
                                        } else {
                                            showBuyCardReceipt(receiptData)
                                        }
                                    }
                                }
                                is Result.DataError -> NetworkUtils.handleError(this, result)
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        if (currentTabPosition == GeneralConstants.tabMyTeamIndex) myTeamFragment?.reloadData()
    }

    /**
     * A successful subscription shows the quest-result dialog with the subscription description;
     * user info is refreshed whether or not results were included.
     */
    private fun handleSubscriptionPoll(intent: Intent) {
        intent.extras?.apply {
            getParcelable<QuestResults>("questResults")?.let { questResults ->
                // Override the item shown on the dialog upon receiving a successful subscription
                questResults.quests = listOf(this@TordaZoBaseActivity.getString(R.string.app_subscription_results_description_title))
                Utils.currentFragmentManager?.let { fm ->
                    QuestResultDialog.newInstance(
                        questResults,
                        false,
                        this@TordaZoBaseActivity
                    ).showNow(fm, QuestResultDialog::class.java.name)
                }
            }
        }
        viewModel.getCurrentUserInfo()
    }

    /**
     * For example, an amount of 50 is inserted into the reward text as "50".
     */
    private fun handleRewardPoll(rewardAmount: Int) {
        Utils.currentFragmentManager?.let { fm ->
            val rewardPopup = TordaZoDialogFragment.create(fm)
            rewardPopup.apply {
                title.setText(R.string.app_rewarded_received_prompt_title)
                description.text = String.format(this@TordaZoBaseActivity.getString(R.string.app_rewarded_received_prompt_content), rewardAmount.toString())
                positiveButton.setText(R.string.app_awesome_button_title)
                positiveButton.setOnClickListener {
                    dismiss()
                }
                exitButton.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    /**
     * Same showing rules as showBuyCardReceipt; a success without data returns before any dialog,
     * and a blocked dialog is logged instead of shown.
     */
    protected fun handleReceiptResponse(result: Result<TransactionDetail?>) {
        if (result is Result.Success) {
            Utils.currentFragmentManager?.let { fragmentManager ->
                if (fragmentManager.findFragmentByTag(ReceiptDialog::class.java.name) == null && fragmentManager.findFragmentByTag(QuestResultDialog::class.java.name) == null && fragmentManager.findFragmentByTag(ChallengeResultDialog::class.java.name) == null && !Utils.isAppInBackground()) {
                    ReceiptDialog.newInstance(result.data ?: return)
                        .showNow(fragmentManager, ReceiptDialog::class.java.name)
                } else {
                    HyperLogUtil.logInfo("${result.data?.type?.name} | Get receipt data success but can't show receipt dialog")
                }
            }
        } else if (result is Result.DataError) {
            NetworkUtils.handleError(this, result)
        }
    }
    //endregion

    private fun checkQuestResultAgain() {

        // After a quest-completed push the follow-up is a challenge-result check; otherwise a
        // quest-result check is broadcast after one second.
        if (isOpenAppFromQuestCompletedPush) {
            checkChallengeResult()
            isOpenAppFromQuestCompletedPush = false
        } else {
            lifecycleScope.launch {
                delay(1000L)
                BroadcastManager.sendNotifyToCheckQuestResult(this@TordaZoBaseActivity)
            }
        }
    }

    /**
     * Only acts on the main screen. The friendly overlay is allowed only when no result dialog was
     * pending; on My Team the page handles it, while other tabs get the deposit tooltip and the
     * ready-for-IAM event.
     */
    internal fun checkAndShowFriendlyOrNoMatchDialog() {
        if (Utils.isMainScreen) {
            DataManager.canShowFriendlyOverlay = !hasChallengeResultOrQuestResult
            if (currentTabPosition == GeneralConstants.tabMyTeamIndex) myTeamFragment?.handleFriendlyOrNoMatch()
            else {
                BroadcastManager.sendNotifyShowTooltipDeposit(this)
                handleSentReadyForIAMEvent()
            }
        }
    }

    fun handleSentReadyForIAMEvent() {
        AnalyticsManager.shared.sentReadyForIAMEvent(this, localStorage)
    }

    /**
     * Presets the challenges page to Joined without its default-tab setup, switches to it and
     * marks the results as seen.
     */
    private fun handleActionClickFullResult() {
        challengesFragment?.apply {
            needToSetupDefaultTab = false
            currentActivatedTab = ViewType.Joined
            activeTab(ViewType.Joined, false)
        }

        selectTabAt(GeneralConstants.tabChallengeIndex)
        seenChallengeResult()
    }

    /**
     * After one second, launches the review flow if it is still allowed; the flag is cleared only
     * when the review request succeeds, so a failed request leaves it eligible for next time.
     */
    private fun handleInAppReview() {
        lifecycleScope.launch {
            delay(1000L)
            if (localStorage.canShowInAppReview) {
                val manager = ReviewManagerFactory.create(getActivity())
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        manager.launchReviewFlow(getActivity(), reviewInfo)
                        localStorage.canShowInAppReview = false
                    }
                }
            }
        }
    }

    //region [ TRANSFERRED CALLBACK ]
    override fun selectTabAt(position: Int, extraAction: ScreenAction) {
        Utils.dismissTooltips()
        binding.bottomTabLayout.getTabAt(position)?.select()
        if (extraAction == ScreenAction.NEW_LINE_UP && Utils.isMainScreen) {
            MyTeamFragment.screenAction = extraAction
            myTeamFragment?.reloadData()
        }
    }

    override fun setTabVisibility(visible: Boolean) {
        binding.bottomTabLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnNewChallenge.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun actionNewChallenge() {
        selectTabAt(GeneralConstants.tabChallengeIndex)
    }

    /**
     * The page's flags are set before switching so its own setup does not replace the requested
     * view.
     */
    fun showChallengeTab(tab: ViewType) {
        challengesFragment?.apply {
            isFirstTime = false
            needToSetupDefaultTab = false
            currentActivatedTab = tab
        }
        selectTabAt(GeneralConstants.tabChallengeIndex)
        challengesFragment?.activeTab(tab, false)
    }

    fun showChallengeTabWithCurrency(currency: Currency) {
        selectTabAt(GeneralConstants.tabChallengeIndex)
        challengesFragment?.activeCurrency(currency)
    }

    /**
     * Like showChallengeTab, but it also picks the currency through showChallengeTabWithCurrency.
     */
    private fun openChallengeLobbyWithTab(currency: Currency, viewType: ViewType) {
        challengesFragment?.apply {
            isFirstTime = false
            needToSetupDefaultTab = false
            currentActivatedTab = viewType
        }
        showChallengeTabWithCurrency(currency)
    }

    /**
     * No tooltip while the challenges tab is already showing.
     */
    override fun showTooltipNewChallenge() {
        if (currentTabPosition != GeneralConstants.tabChallengeIndex) {
            Utils.checkConditionAndShowTooltip(
                ToolTipId.CREATE_CHALLENGE.value,
                this,
                getString(R.string.app_tooltip_navigation_new_challenge_title),
                binding.btnNewChallenge
            )
        }
    }
    //endregion

    override fun messageClicked(inappMessage: InAppMessage, action: Action) {
        runOnUiThread {
            action.actionUrl?.apply {
                when {
                    Utils.isWalletsAppLink(this) -> open(WalletActivity::class.java)
                    Utils.isShopINRAppLink(this) -> ScreenUtils.openCardShop(this@TordaZoBaseActivity, "SHOP", Currency.INR)
                    Utils.isShopCoinAppLink(this) -> ScreenUtils.openCardShop(this@TordaZoBaseActivity, "SHOP", Currency.COINS)
                    Utils.isDepositAppLink(this) -> ScreenUtils.openDepositFlow(this@TordaZoBaseActivity)
                    Utils.isTopUpAppLink(this) -> ScreenUtils.openTopUpFlow(this@TordaZoBaseActivity)
                    Utils.isLobbyINRAppLink(this) -> openChallengeLobbyWithTab(Currency.INR, ViewType.All)
                    Utils.isLobbyCoinAppLink(this) -> openChallengeLobbyWithTab(Currency.COINS, ViewType.All)
                    Utils.isQuestActiveAppLink(this) -> {
                        selectTabAt(GeneralConstants.tabDashboardIndex)
                        dashboardFragment?.refreshView(DashboardTab.TAB_QUEST.ordinal, DashboardQuestTab.TAB_ACTIVE.ordinal)
                    }
                    Utils.isFixtureAppLink(this) -> {
                        selectTabAt(GeneralConstants.tabDashboardIndex)
                        dashboardFragment?.refreshView(DashboardTab.TAB_FIXTURE.ordinal)
                    }
                    Utils.isForumAppLink(this) -> ScreenUtils.openMyProfile(this@TordaZoBaseActivity, localStorage.user.id, ProfileTargetScreen.FORUM)
                    Utils.isKYCAppLink(this) -> ScreenUtils.openMyProfile(this@TordaZoBaseActivity, localStorage.user.id, ProfileTargetScreen.KYC)
                }
            }
        }
    }

    override fun onChallengeResultCloseClick() {
        seenChallengeResult()
    }

    /**
     * Off the main screen, this relaunches the main activity over a cleared stack instead of
     * switching tabs.
     */
    override fun onChallengeResultFullResultClick() {
        if (Utils.isMainScreen) {
            handleActionClickFullResult()
        } else {
            openAndClearTop(TordaZoActivity::class.java, Bundle())
        }
    }

    /**
     * Subscription results do nothing here; position 0 is the dashboard, the first page added. Off
     * the main screen the quest tab is requested through EXTRA_DASHBOARD_TAB.
     */
    override fun onMyQuestButtonClick(isFromSubscription: Boolean) {
        if (!isFromSubscription) {
            if (Utils.isMainScreen) {
                selectTabAt(0)
                dashboardFragment?.refreshView(DashboardTab.TAB_QUEST.ordinal)
            } else {
                val args = Bundle()
                args.putInt("EXTRA_DASHBOARD_TAB", DashboardTab.TAB_QUEST.ordinal)
                openAndClearTop(TordaZoActivity::class.java, args)
            }
            checkQuestResultAgain()
        }
    }

    override fun onCloseQuestResult(isFromSubscription: Boolean) {
        if (!isFromSubscription) checkQuestResultAgain()
    }

    /**
     * A second press within two seconds calls finishAffinity; the method keeps running afterwards,
     * so the toast still shows and the flag is set again.
     */
    override fun onBackPressed() {
        if (doubleBackToExit) {
            finishAffinity()
        }
        doubleBackToExit = true
        showToast(R.string.app_press_again_to_exit_title)
        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExit = false }, 2000)
    }

    override fun onCloseQuestPopup() {
        questPopupFragment?.dismiss()
    }

    override fun onQuestItemClick(quest: Quest) { QuestUtils.handleQuestItemClick(this, quest) }

    /**
     * Static state shared by every instance and readable from other screens.
     */
    companion object {
        /**
         * Set in onCreate and cleared only by resetAppContext.
         */
        private var ctx: TordaZoBaseActivity? = null
        /**
         * Kept across instances, so a new activity sees the last tab until handleViewPager resets
         * it to My Team.
         */
        var currentTabPosition = GeneralConstants.tabMyTeamIndex

        val currentContext: TordaZoBaseActivity? get() = ctx

        fun resetAppContext() {
            ctx = null
        }
    }
}
