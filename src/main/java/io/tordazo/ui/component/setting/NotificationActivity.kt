/*
 * Shows four notification switches loaded from the server and sends the user's changes back.
 * onCreate attaches the result handlers, shows the progress view and asks the view model for the
 * current settings. The load result fills notificationSettingList, which the adapter displays.
 * Each toggle arrives through onItemClick, which builds a request covering all categories from the
 * list and sends it. If that save fails, the toggle recorded in selectedItem is reversed in the
 * list and redrawn.
 */
package io.tordazo.ui.component.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.setting.NotificationSetting
import io.tordazo.data.dto.setting.NotificationSettingRequest
import io.tordazo.data.dto.setting.NotificationSettingResponse
import io.tordazo.network.NetworkUtils
import io.tordazo.ui.adapter.NotificationSettingAdapter
import io.tordazo.utils.observe
import javax.inject.Inject

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity(), NotificationSettingAdapter.NotificationSettingListener {

    /**
     * The ids double as positions in notificationSettingList, because onNotificationsSettingLoaded
     * adds the entries in this order (0 to 3). Both onItemClick and the rollback index the list by
     * id.
     */
    companion object {
        const val SETTING_CHALLENGE_ID = 0
        const val SETTING_MATCHES_ID = 1
        const val SETTING_CARDS_ID = 2
        const val SETTING_FRIENDS_ID = 3
    }

    private var adapter: NotificationSettingAdapter? = null
    private lateinit var viewModel: SettingViewModel

    @Inject
    lateinit var localStorage: LocalStorage
    /**
     * The last toggled entry, kept so that a failed save can be reversed.
     */
    private var selectedItem: NotificationSetting? = null
    /**
     * Holds the switch states as currently shown. Every update request is built from this list.
     */
    private val notificationSettingList = ArrayList<NotificationSetting>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_setting)
        viewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        // Handlers for both the load result and the save result are attached before any request is
        // made.
        observeViewModel()
        // The progress view stays up until onNotificationsSettingLoaded hides it.
        findViewById<ConstraintLayout>(R.id.progressContainer).visibility = View.VISIBLE
        initView()
        initAdapter()
        viewModel.getUserNotificationsSetting()
    }

    private fun initView() {
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.app_notification_settings_screen_title)
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            finish()
        }
    }

    private fun initAdapter() {
        adapter = NotificationSettingAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvNotificationSetting).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rvNotificationSetting).adapter = adapter
    }

    private fun observeViewModel() {
        observe(this, viewModel.userNotiSettingLiveData, ::handleNotiSettingResponse)
        observe(
            this,
            viewModel.updateUserNotificationsSettingLiveData,
            ::handleUserNotificationsSettingResponse
        )
    }

    fun handleNotiSettingResponse(result: Result<NotificationSettingResponse>) {
        when (result) {
            is Result.DataError -> {
                NetworkUtils.handleError(this, result)
            }
            is Result.Success -> {
                // A success with null data is ignored, so the list stays empty.
                result.data?.let {
                    onNotificationsSettingLoaded(it)
                }
            }
            else -> {
            }
        }
    }

    private fun onNotificationsSettingLoaded(setting: NotificationSettingResponse) {
        findViewById<ConstraintLayout>(R.id.progressContainer).visibility = View.GONE
        // Entries are appended in id order. For example, the cards entry (id 2) lands at index 2.
        notificationSettingList.add(
            NotificationSetting(
                id = SETTING_CHALLENGE_ID,
                title = getString(R.string.app_challenges_title),
                description = getString(R.string.app_notification_settings_challenges_description),
                isChecked = setting.challengesNotified
            )
        )

        notificationSettingList.add(
            NotificationSetting(
                id = SETTING_MATCHES_ID,
                title = getString(R.string.app_notification_settings_events_title),
                description = getString(R.string.app_notification_settings_events_description),
                isChecked = setting.matchEventsNotified
            )
        )
        notificationSettingList.add(
            NotificationSetting(
                id = SETTING_CARDS_ID,
                title = getString(R.string.app_notification_settings_cards_title),
                description = getString(R.string.app_notification_settings_cards_description),
                isChecked = setting.cardsNotified
            )
        )
        notificationSettingList.add(
            NotificationSetting(
                id = SETTING_FRIENDS_ID,
                title = getString(R.string.app_notification_settings_friends_title),
                description = getString(R.string.app_notification_settings_friends_description),
                isChecked = setting.friendsNotified
            )
        )
        adapter?.setItems(notificationSettingList)
    }

    fun handleUserNotificationsSettingResponse(result: Result<out Any>) {
        when (result) {
            is Result.DataError -> {
                NetworkUtils.handleError(this, result)
                // Undo the toggle that could not be saved
                selectedItem?.let {
                    // The flag is set to the opposite of the value the user chose. If cards was
                    // switched off (isChecked false), index 2 goes back to true. A successful save
                    // leaves the new state in place.
                    notificationSettingList[it.id].isChecked = !it.isChecked
                    adapter?.setItems(notificationSettingList)
                }
            }
            else -> {
            }
        }
    }

    override fun onItemClick(item: NotificationSetting) {
        selectedItem = item
        // The clicked item replaces the entry at its id, so the list holds the new state before
        // the request is built.
        notificationSettingList[item.id] = item
        // Any category whose id is not found in the list is sent as true.
        var challengesNotified = true
        var matchEventsNotified = true
        var cardsNotified = true
        var friendsNotified = true

        notificationSettingList.forEach {
            when (it.id) {
                SETTING_CHALLENGE_ID -> challengesNotified = it.isChecked
                SETTING_MATCHES_ID -> matchEventsNotified = it.isChecked
                SETTING_CARDS_ID -> cardsNotified = it.isChecked
                SETTING_FRIENDS_ID -> friendsNotified = it.isChecked
            }
        }
        // The request carries every category, not only the toggled one. Chats and promotions are
        // always sent as true because this screen has no switch for them.
        val request = NotificationSettingRequest(
            isCardsNotified = cardsNotified,
            isChallengesNotified = challengesNotified,
            isChatsNotified = true,
            isFriendsNotified = friendsNotified,
            isMatchEventsNotified = matchEventsNotified,
            isPromotionsNotified = true
        )
        // The result arrives in handleUserNotificationsSettingResponse, which only acts on an
        // error.
        viewModel.updateUserNotificationsSetting(request)
    }
}
