package io.tordazo.ui.component.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.NetworkUtils
import io.tordazo.ui.component.dashboard.quest.QuestsFragment
import io.tordazo.ui.component.notification.NotificationActivity
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment() {
    private lateinit var viewmodel: DashboardViewModel
    @Inject
    lateinit var localStorage: LocalStorage
    /**
     * The adapter returns these same instances, so calls made through these fields reach the pages
     * the pager shows.
     */
    val dashboardQuestsFragment = QuestsFragment()
    val dashboardFixturesFragment = DashboardFixtureFragment()
    private var broadcastManager: LocalBroadcastManager? = null
    private var pageListener: OnPageChangeCallback? = null
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dashboard_new, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewmodel = ViewModelProvider(this).get(DashboardViewModel::class.java)

        // Registered here and unregistered in onDestroy.
        broadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
        broadcastManager?.registerReceiver(receiver, IntentFilter("NOTIFICATION_ACTION_UPDATE"))
        initAdapter()
        initListener()
        ScreenRecordUtils.changeToWireFrameMode()
    }

    override fun onResume() {
        super.onResume()
        // Each resume rechecks the unread badge, reattaches tab titles and refreshes fixture data.
        refreshView()
    }

    override fun onDestroy() {
        // Stops the fixture refresh timer before the fixtures page goes away.
        cancelFixtureTimer()
        broadcastManager?.unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.ivToolbarNotification).setOnClickListener {
            // Tapping marks the icon as read before opening the notification list.
            requireView().findViewById<ImageView>(R.id.ivToolbarNotification).setImageResource(R.drawable.ic_notification)
            context?.startActivity(Intent(context, NotificationActivity::class.java))
        }
    }

    private fun initAdapter() {
        requireView().findViewById<ViewPager2>(R.id.vpDashboard).adapter = createViewPagerAdapter()

        pageListener = object: OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page change stops the fixture timer first; only selecting a page other
                // than position 0 refreshes fixtures again.
                cancelFixtureTimer()
                val className = if (position == 0) "DashboardQuestsFragment" else run {
                    dashboardFixturesFragment.refreshFixtureData()
                    "DashboardFixtureFragment"
                }
                activity?.let {
                    AnalyticsManager.shared.logScreenViewEvent(it, className)
                }
            }
        }

        pageListener?.let {
            requireView().findViewById<ViewPager2>(R.id.vpDashboard).registerOnPageChangeCallback(it)
        }

        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        requireView().findViewById<ViewPager2>(R.id.vpDashboard).isUserInputEnabled = false

        // The pager's state is not saved or restored along with the parent view hierarchy.
        requireView().findViewById<ViewPager2>(R.id.vpDashboard).setSaveFromParentEnabled(false)

    }

    private fun createViewPagerAdapter(): RecyclerView.Adapter<*> {
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Position 0 is quests and any other position is fixtures, matching the
                // DashboardTab ordinals.
                return 2 // Number of items you'll be displaying
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> dashboardQuestsFragment
                    else -> dashboardFixturesFragment
                }
            }
        }
    }

    /**
     * -1 leaves the current tab unchanged. targetTab is a DashboardTab ordinal and targetQuestTab
     * a DashboardQuestTab ordinal.
     */
    fun refreshView(targetTab: Int = -1, targetQuestTab: Int = -1) {
        if (isAdded) {
            viewmodel.checkNotificationUnseenExist { response ->
                if (response is Result.Success) {
                    response.data?.let { response ->
                        if (isAdded && view != null) {
                            requireView().findViewById<ImageView>(R.id.ivToolbarNotification).setImageResource(
                                if (response) R.drawable.ic_notification_unread else R.drawable.ic_notification
                            )
                        }
                    }
                } else if (response is Result.DataError) {
                    context?.let { context -> NetworkUtils.handleError(context, response) }
                }
            }
            // A new mediator is attached on every refresh, after the previous one is detached.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tabHeaderTitle), requireView().findViewById<ViewPager2>(R.id.vpDashboard)) { tab, position ->
                if (position == 0) {
                    tab.text = getString(R.string.app_quests_title)
                } else {
                    tab.text = getString(R.string.app_fixtures_title)
                }
            }.also { it.attach() }

            context?.let {
                Utils.setupTabHeaderBigFont(it, requireView().findViewById<TabLayout>(R.id.tabHeaderTitle))
            }

            dashboardFixturesFragment.refreshFixtureData()

            if (targetTab != -1) {
                requireView().findViewById<ViewPager2>(R.id.vpDashboard).setCurrentItem(targetTab, false)

                if (targetTab == DashboardTab.TAB_QUEST.ordinal) {
                    // Runs on lifecycleScope, so it is cancelled if the fragment is destroyed
                    // during the 200 ms delay.
                    lifecycleScope.launch {
                        delay(200)
                        if (targetQuestTab == DashboardQuestTab.TAB_ACTIVE.ordinal) {
                            dashboardQuestsFragment.showQuestActive()
                        } else {
                            dashboardQuestsFragment.showQuestCompleted()
                            context?.let { BroadcastManager.sendNotifyToShowToolTipNewCard(it) }
                        }
                    }
                }
            }
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only updates the icon while the fragment is added and has a view, because requireView
            // throws when there is no view.
            if (intent?.action == "NOTIFICATION_ACTION_UPDATE" && isAdded && view != null) {
                requireView().findViewById<ImageView>(R.id.ivToolbarNotification).setImageResource(R.drawable.ic_notification_unread)
            }
        }
    }

    fun cancelFixtureTimer() {
        dashboardFixturesFragment.cancelRefreshFixtureTimer()
    }
}
