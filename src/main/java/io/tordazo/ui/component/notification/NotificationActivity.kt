/*
 * Shows a paged list of notifications and reloads or extends it on pull-to-refresh and scroll.
 * onCreate connects the view model's LiveData to handleNotificationList, builds the adapter and an
 * EndlessOnScrollListener, then requests page 1. Each later request comes from onLoadMore or from
 * a refresh, and both store the requested page in currentPage. The handler reads that page to
 * decide whether results replace or extend the list. A tapped item opens its challenge through
 * TordaZoBaseActivity.currentContext.
 */
package io.tordazo.ui.component.notification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.ActivityNotificationCenterBinding
import io.tordazo.network.RestApi
import io.tordazo.network.model.settings.NotificationResponse
import io.tordazo.network.model.settings.NotificationTypeNew
import io.tordazo.ui.adapter.NotificationAdapter
import io.tordazo.ui.component.challenge.ChallengeDetailTab
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.ui.listener.EndlessOnScrollListener
import io.tordazo.ui.listener.OnItemClickListener
import io.tordazo.utils.observe
import javax.inject.Inject

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity(),
    OnItemClickListener {
    @Inject
    lateinit var localStorage: LocalStorage

    private lateinit var viewModel: NotificationViewModel
    private lateinit var binding: ActivityNotificationCenterBinding
    private lateinit var adapter: NotificationAdapter
    private lateinit var scrollListener: EndlessOnScrollListener
    /**
     * Page of the latest request; 1 means the next successful result replaces the list, and
     * anything higher means it is appended.
     */
    private var currentPage = 1

    // --------------------------------------------------------------------
    // Life cycle
    // --------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[NotificationViewModel::class.java]
        binding = ActivityNotificationCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        initView()
        initListener()
        // setupAdapter must run before fetchNotification, because the result handler and onResume
        // use the lateinit adapter and scrollListener that it assigns.
        setupAdapter()
        setupPullToRefresh()
        fetchNotification(currentPage)
    }

    override fun onResume() {
        super.onResume()
        // flag available for next page on resume activity
        scrollListener.isNextPageAvailable = true
    }

    // --------------------------------------------------------------------
    // Initialize
    // --------------------------------------------------------------------

    private fun initView() {
        binding.toolbar.toolbarTitle.text = getString(R.string.app_notifications_screen_title)
    }

    private fun initListener() {
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
    }

    // --------------------------------------------------------------------
    // Observe
    // --------------------------------------------------------------------

    private fun observeViewModel() {
        observe(viewModel.notificationListLiveData, ::handleNotificationList)
    }

    private fun handleNotificationList(response: Result<List<NotificationResponse>>) {
        // The spinner stops for every result, failures included; failures are otherwise ignored
        // and leave the list as it was.
        binding.swipeContainer.isRefreshing = false
        when (response) {
            is Result.Success -> {
                val data = response.data
                // An empty or null page changes nothing: the list stays, the next-page flag keeps
                // its last value, and notifications are not marked seen.
                if (!data.isNullOrEmpty()) {
                    // a full page of 20 items means another page may follow
                    scrollListener.isNextPageAvailable = data.size == RestApi.DEFAULT_PAGE_SIZE
                    if (currentPage == 1) {
                        adapter.setItems(data)
                    } else {
                        adapter.addItems(data)
                    }
                    // Runs after every non-empty page, so each loaded page asks the service to
                    // mark notifications seen again.
                    viewModel.seenNotifications()
                }
            }
            else -> Unit
        }
    }

    // --------------------------------------------------------------------
    // Action
    // --------------------------------------------------------------------

    private fun setupPullToRefresh() {
        binding.swipeContainer.setOnRefreshListener { resetNotifications() }
    }

    private fun fetchNotification(page: Int) {
        viewModel.getNotifications(page)
    }

    private fun resetNotifications() {
        // currentPage goes back to 1 so the coming result replaces the list instead of appending,
        // and clearData empties the screen while the request runs.
        scrollListener.resetPage()
        currentPage = 1
        adapter.clearData()
        fetchNotification(currentPage)
    }

    // --------------------------------------------------------------------
    // Adapter & OnItemClickListener
    // --------------------------------------------------------------------

    private fun setupAdapter() {
        val layoutManager = LinearLayoutManager(this)
        adapter = NotificationAdapter(this)
        binding.notificationRecycler.layoutManager = layoutManager
        binding.notificationRecycler.adapter = adapter

        scrollListener = object : EndlessOnScrollListener(layoutManager) {
            override fun onLoadMore(currentPage: Int) {
                // The listener's page number is stored before fetching so handleNotificationList
                // treats the result as a follow-up page; the parameter shadows the field, hence
                // the qualified name.
                this@NotificationActivity.currentPage = currentPage
                fetchNotification(this@NotificationActivity.currentPage)
            }
        }
        binding.notificationRecycler.addOnScrollListener(scrollListener)
    }

    override fun onItemClick(position: Int) {
        val data = adapter.getItem(position)
        // Opens the detail through whichever activity currentContext holds, on the RAISE tab for
        // raise notifications and NONE otherwise; if currentContext is null the tap does nothing.
        TordaZoBaseActivity.currentContext?.checkChallengeDetail(
            data.challengeId,
            if (data.type == NotificationTypeNew.RAISE) ChallengeDetailTab.RAISE else ChallengeDetailTab.NONE
        )
    }
}
