/*
 * Shows the user's quests in a full-screen dialog that cannot be cancelled, either as a first-time
 * welcome screen with a looping video or as active/completed pages with an optional welcome-bonus
 * page. newInstance stores the response, the mode flag and weakly held listeners in fields.
 * onViewCreated then runs initView, initListener and initAdapter in that order. initAdapter
 * flattens the response into questList and welcomeBonusList, adding header and bottom rows, and a
 * ViewPager2 hands those lists to child page fragments. The tab buttons switch pages, the app bar
 * offset fades the header views, and the close button notifies a listener or sends a broadcast
 * before dismissing.
 */
package io.tordazo.ui.component.dashboard.quest

import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.QuestActiveAndCompleted
import io.tordazo.data.dto.dashboard.quest.QuestItemType
import io.tordazo.data.dto.dashboard.quest.QuestStatus
import io.tordazo.data.dto.dashboard.quest.RewardTypes
import io.tordazo.data.dto.dashboard.quest.WelcomeBonusType
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.ui.custom.ProfileJerseyImageView
import io.tordazo.ui.listener.QuestListListener
import io.tordazo.ui.listener.QuestPopupListener
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.StringUtils
import io.tordazo.utils.Utils

import java.lang.ref.WeakReference

import javax.inject.Inject

@AndroidEntryPoint
class QuestPopupFragment : Hilt_QuestPopupFragment(), AppBarLayout.OnOffsetChangedListener {
    // Listener
    private var questPopupListener: WeakReference<QuestPopupListener>? = null
    /**
     * Passed on to every child page fragment that createViewPagerAdapter builds.
     */
    var questListListener: WeakReference<QuestListListener>? = null
    // Data
    private var questResponse: QuestActiveAndCompleted? = null
    /**
     * Rows for the active/completed page: header rows, quest rows and a trailing bottom row.
     * initAdapter fills it by appending only.
     */
    var questList = ArrayList<Quest>()
    /**
     * Filled only outside first-time mode: the bonus quests followed by one bottom row.
     */
    var welcomeBonusList = ArrayList<Quest>()
    // App bar
    private val appBarLayoutHeight = 440f
    // True when showing the welcome popup instead of the active/completed tabs
    private var isFirstTimeQuests: Boolean = false

    /**
     * Injected; initView reads the user's team from it for the title and jerseys.
     */
    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Each ordinal doubles as a ViewPager2 page index: WELCOME_BONUS is 0 and ACTIVE_COMPLETED is
     * 1.
     */
    enum class Tab {
        WELCOME_BONUS,
        ACTIVE_COMPLETED
    }

    companion object {
        /**
         * Assigns the fields directly on a new instance rather than through a Bundle, so the state
         * lives only as long as this object.
         */
        fun newInstance(
            questResponse: QuestActiveAndCompleted,
            isFirstTimeQuests: Boolean,
            questPopupListener: QuestPopupListener? = null,
            questListListener: QuestListListener? = null
        ): QuestPopupFragment {
            val args = QuestPopupFragment()
            args.questResponse = questResponse
            args.isFirstTimeQuests = isFirstTimeQuests
            args.questPopupListener = WeakReference(questPopupListener)
            args.questListListener = WeakReference(questListListener)
            return args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created to take effect; the style gives the transparent
        // full-screen window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialogFullScreen)
        // Back presses and outside touches do not close the dialog; layoutButton's click handler
        // is the only way it dismisses itself.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The dialog may be null here; when it is, no enter/exit animation is set.
        val window = dialog?.window
        val wlp = window?.attributes
        wlp?.windowAnimations = R.style.DialogFaceAndScaleAnimation
        return inflater.inflate(R.layout.dialog_active_complete_quest_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initView makes layoutTab visible outside first-time mode, and
        // initAdapter may then hide it again when there are no bonus quests.
        initView()
        initListener()
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the onboarding video each time the dialog resumes, because onPause stops
        // playback. In first-time mode initView has already started it once on the first show.
        playVideo()

        if (questResponse == null) {
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback so the looping video does not keep running while the dialog is paused.
        requireView().findViewById<VideoView>(R.id.vvOnboarding)?.stopPlayback()
    }

    private fun initView() {
        requireView().findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutButton)
            .setUpBackgroundResource(R.drawable.bg_quest_bottom_gradient)

        // Passes the title and team name views to ScreenRecordUtils.setBlackListForView, because
        // both show the user's team name.
        ScreenRecordUtils.setBlackListForView(
            listOf(
                requireView().findViewById<TextView>(R.id.tvToolbarTitle),
                requireView().findViewById<TextView>(R.id.tvTeamName)
            )
        )

        // When the user has no team, the title, jerseys and team name keep their layout defaults.
        localStorage.user.userTeam?.let { userTeam ->
            val title = if (isFirstTimeQuests) {
                String.format(getString(R.string.app_welcome_screen_title), userTeam.name)
            } else {
                String.format(
                    getString(R.string.app_welcome_back_screen_title),
                    userTeam.name
                )
            }

            requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = title
            requireView().findViewById<ProfileJerseyImageView>(R.id.ivUserJersey)
                .showBigJersey(userTeam.jersey)
            context?.let { mContext ->
                Utils.showSmallJersey(
                    mContext,
                    requireView().findViewById<ProfileJerseyImageView>(R.id.ivClubJerseySmall),
                    userTeam.jersey
                )
            }
            // The team name view gets the same formatted title as the toolbar.
            requireView().findViewById<TextView>(R.id.tvTeamName).text = title
        }

        if (isFirstTimeQuests) {
            requireView().findViewById<TextView>(R.id.tvDescription).makeVisible()
            // The bonus is the amount of the first COINS_BONUS reward on the first completed quest
            // with isNewTeamType set. It falls back to 0.0 when there is no such quest or reward,
            // for example when completed is empty.
            context?.let { mContext ->
                val bonusAmount =
                    questResponse?.completed?.firstOrNull { it.isNewTeamType }?.rewards?.firstOrNull { it.type == RewardTypes.COINS_BONUS }?.amount ?: 0.0
                // Both branches format the same amount and bold it the same way; only the string
                // resource differs.
                if (Utils.isFreeVersion()) {
                    val description = String.format(
                        mContext.resources.getString(R.string.app_welcome_screen_description_title),
                        bonusAmount.displayCurrency(false)
                    )
                    requireView().findViewById<TextView>(R.id.tvDescription).setText(
                        StringUtils.boldForEffect(mContext, description, R.color.white),
                        TextView.BufferType.SPANNABLE
                    )
                } else {
                    val description = String.format(
                        mContext.resources.getString(R.string.rmapp_welcome_screen_description_title),
                        bonusAmount.displayCurrency(false)
                    )
                    requireView().findViewById<TextView>(R.id.tvDescription).setText(
                        StringUtils.boldForEffect(mContext, description, R.color.white),
                        TextView.BufferType.SPANNABLE
                    )
                }
            }
            // First-time mode has a single page, so the tab bar is removed.
            requireView().findViewById<LinearLayout>(R.id.layoutTab).makeGone()

            // Logs
            TordaZoApplication.instance?.topActivity?.let { topActivity ->
                AnalyticsManager.shared.logScreenViewEvent(
                    topActivity, "WelcomeQuestPopupScreen"
                )
            }

            playVideo()
        } else {
            requireView().findViewById<TextView>(R.id.tvDescription).makeGone()
            requireView().findViewById<LinearLayout>(R.id.layoutTab).makeVisible()
        }
    }

    private fun initListener() {
        // Routes through dismissAndSendNotify so closing also notifies a listener or sends a
        // broadcast.
        requireView().findViewById<LinearLayout>(R.id.layoutButton).setOnClickListener {
            dismissAndSendNotify()
        }

        // Each tab button moves the pager and restyles both buttons through activeTab.
        requireView().findViewById<TextView>(R.id.btnWelcomeBonus).setOnClickListener {
            activeTab(Tab.WELCOME_BONUS)
        }

        requireView().findViewById<TextView>(R.id.btnActive).setOnClickListener {
            activeTab(Tab.ACTIVE_COMPLETED)
        }
    }

    private fun playVideo() {
        // Does nothing outside first-time mode, so the video view is never loaded there.
        if (isFirstTimeQuests) {
            // Points at the raw onboarding video bundled in this app's own package.
            val videoUri =
                Uri.parse("android.resource://" + context?.packageName + "/" + R.raw.onboarding_video) // Video resource path

            // We need to set audio playback attribute for devices running Android 8.0 or later to configure audio focus behavior
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireView().findViewById<VideoView>(R.id.vvOnboarding).setAudioFocusRequest(
                    AudioManager.AUDIOFOCUS_NONE
                )
            }

            requireView().findViewById<VideoView>(R.id.vvOnboarding).setVideoURI(videoUri)
            requireView().findViewById<VideoView>(R.id.vvOnboarding).requestFocus()
            // Example: a 1080x1920 video (ratio 0.5625) in a 1080x2400 view (ratio 0.45) gives
            // scaleX 1.25, so the view is widened by 1.25. In a 1080x1600 view (ratio 0.675),
            // scaleX is about 0.833, so scaleY becomes 1.2 instead.
            requireView().findViewById<VideoView>(R.id.vvOnboarding).setOnPreparedListener { mp ->
                // Scale the video to fill the view while keeping its aspect ratio
                val screenRatio = mp.videoWidth / mp.videoHeight.toFloat()
                val scaleX: Float = screenRatio / (requireView().findViewById<VideoView>(
                    R.id.vvOnboarding
                ).width.toFloat() / requireView().findViewById<VideoView>(
                    R.id.vvOnboarding
                ).height.toFloat())
                if (scaleX >= 1f) {
                    requireView().findViewById<VideoView>(R.id.vvOnboarding).scaleX = scaleX
                } else {
                    requireView().findViewById<VideoView>(R.id.vvOnboarding).scaleY = 1f / scaleX
                }
            }

            // Called before preparation finishes; VideoView holds the start request until the
            // media is prepared.
            requireView().findViewById<VideoView>(R.id.vvOnboarding).start()

            // Restarting on completion makes the video loop for as long as the dialog stays shown.
            requireView().findViewById<VideoView>(R.id.vvOnboarding)
                .setOnCompletionListener { mediaPlayer ->
                    mediaPlayer.start()
                }
        }
    }

    private fun activeTab(tab: Tab) {
        // Uses the enum ordinal as the page index and scrolls smoothly to that page.
        requireView().findViewById<ViewPager2>(R.id.vpQuestPopup).setCurrentItem(tab.ordinal, true)
        if (tab == Tab.WELCOME_BONUS) {
            // The selected button gets the rounded background with a dark tint and white text, and
            // the other button is reset to a transparent background and dimmed text.
            requireView().findViewById<TextView>(R.id.btnWelcomeBonus)
                .setBackgroundResource(R.drawable.bg_timeline_event)
            requireView().findViewById<TextView>(R.id.btnWelcomeBonus)
                .setBackgroundTint(Color.parseColor("#2C3337"))
            requireView().findViewById<TextView>(R.id.btnWelcomeBonus).setTextColor(Color.WHITE)
            // Reset the other tab
            requireView().findViewById<TextView>(R.id.btnActive).setBackgroundColor(Color.TRANSPARENT)
            requireView().findViewById<TextView>(R.id.btnActive)
                .setTextColor(Color.parseColor("#4DFFFFFF"))
        } else {
            requireView().findViewById<TextView>(R.id.btnActive)
                .setBackgroundResource(R.drawable.bg_timeline_event)
            requireView().findViewById<TextView>(R.id.btnActive)
                .setBackgroundTint(Color.parseColor("#2C3337"))
            requireView().findViewById<TextView>(R.id.btnActive).setTextColor(Color.WHITE)
            // Reset the other tab
            requireView().findViewById<TextView>(R.id.btnWelcomeBonus)
                .setBackgroundColor(Color.TRANSPARENT)
            requireView().findViewById<TextView>(R.id.btnWelcomeBonus)
                .setTextColor(Color.parseColor("#4DFFFFFF"))
        }
    }

    private fun dismissAndSendNotify() {
        // When the context is null, neither notification is sent, but the dialog is still
        // dismissed.
        context?.let { mContext ->
            if (isFirstTimeQuests) {
                // Clears the flag before calling back, so the fragment is no longer in first-time
                // mode when the listener runs.
                isFirstTimeQuests = false
                questPopupListener?.get()?.onCloseQuestPopup()
            } else {
                // Outside first-time mode, closing sends the friendly-mode check broadcast instead
                // of calling the listener.
                BroadcastManager.sendNotifyToCheckFriendlyMode(mContext)
            }
        }
        dismiss()
    }

    private fun initAdapter() {
        // One page unless a non-empty bonus list later raises it to 2.
        var tabCount = 1

        // When the response is null, no adapter is set and onResume dismisses the dialog.
        questResponse?.let { response ->
            if (isFirstTimeQuests) {
                // First-time order is completed quests first, then the next quests. The bottom row
                // is added only after the active section, so an empty active list leaves no bottom
                // row.
                if (response.completed.isNotEmpty()) {
                    // Header rows are placeholder Quests with id 0 and a section title; the status
                    // tells the section apart.
                    questList.add(
                        Quest(
                            0L, "", null, null, "",
                            getString(R.string.app_completed_quests_title),
                            emptyList(), WelcomeBonusType.BRONZE, null,
                            QuestItemType.HEADER,
                            QuestStatus.COMPLETE
                        )
                    )
                    questList.addAll(
                        initItemInList(
                            response.completed, QuestStatus.COMPLETE
                        )
                    )
                }

                if (response.active.isNotEmpty()) {
                    questList.add(
                        Quest(
                            0L, "", null, null, "",
                            getString(R.string.app_your_next_quests_title),
                            emptyList(), WelcomeBonusType.BRONZE, null,
                            QuestItemType.HEADER,
                            QuestStatus.ACTIVE
                        )
                    )
                    questList.addAll(initItemInList(response.active, QuestStatus.ACTIVE))
                    questList.add(
                        Quest(
                            0L, "", null, null, "", "",
                            emptyList(), null, null,
                            QuestItemType.BOTTOM,
                            QuestStatus.ACTIVE
                        )
                    )
                }
            } else {
                // Normal order is active first, then completed. One bottom row always ends the
                // list, even when both sections are empty.
                if (response.active.isNotEmpty()) {
                    questList.add(
                        Quest(
                            0L, "", null, null, "",
                            getString(R.string.app_active_quests_title),
                            emptyList(), WelcomeBonusType.BRONZE, null,
                            QuestItemType.HEADER,
                            QuestStatus.ACTIVE
                        )
                    )
                    questList.addAll(initItemInList(response.active, QuestStatus.ACTIVE))
                }

                if (response.completed.isNotEmpty()) {
                    questList.add(
                        Quest(
                            0L, "", null, null, "",
                            getString(R.string.app_completed_quests_title),
                            emptyList(), WelcomeBonusType.BRONZE, null,
                            QuestItemType.HEADER,
                            QuestStatus.COMPLETE
                        )
                    )
                    questList.addAll(initItemInList(response.completed, QuestStatus.COMPLETE))
                }

                questList.add(
                    Quest(
                        0L, "", null, null, "", "",
                        emptyList(), null, null,
                        QuestItemType.BOTTOM,
                        QuestStatus.COMPLETE
                    )
                )

                // Example: 2 bonus, 3 active and 0 completed quests give a welcomeBonusList of 3
                // rows (2 items and a bottom row), a questList of 5 rows (a header, 3 items and a
                // bottom row), and 2 pages.
                welcomeBonusList.addAll(
                    initItemInList(
                        response.bonus, QuestStatus.WELCOME_BONUS
                    )
                )

                welcomeBonusList.add(
                    Quest(
                        0L, "", null, null, "", "",
                        emptyList(), null, null,
                        QuestItemType.BOTTOM,
                        QuestStatus.WELCOME_BONUS
                    )
                )

                // With bonus quests the welcome tab is selected first. Without them only the
                // active/completed page exists, and the tab bar is hidden.
                if (response.bonus.isNotEmpty()) {
                    activeTab(Tab.WELCOME_BONUS)
                    tabCount = 2
                } else {
                    activeTab(Tab.ACTIVE_COMPLETED)
                    requireView().findViewById<LinearLayout>(R.id.layoutTab).makeInVisible()
                }
            }

            // Config view pager
            requireView().findViewById<ViewPager2>(R.id.vpQuestPopup).adapter =
                createViewPagerAdapter(tabCount)
            // Swiping is disabled, so pages change only through the tab buttons.
            requireView().findViewById<ViewPager2>(R.id.vpQuestPopup).isUserInputEnabled = false
        }
    }

    /**
     * Changes the passed Quest objects in place: each is marked as an ITEM row with the given
     * status. The returned list holds those same objects, and empty input gives an empty list.
     */
    private fun initItemInList(items: List<Quest>, type: QuestStatus): ArrayList<Quest> {
        val result: ArrayList<Quest> = arrayListOf()
        for (index in items.indices) {
            items[index].itemType = QuestItemType.ITEM
            items[index].questStatus = type
            // Only the last quest of each section has showOrText set to false; the others keep
            // their current value.
            if (index == items.size - 1) {
                items[index].showOrText = false
            }

            result.add(items[index])
        }
        return result
    }

    /**
     * FragmentStateAdapter(this) keeps the page fragments under this fragment, so they live and
     * are restored with it.
     */
    private fun createViewPagerAdapter(tabCount: Int): RecyclerView.Adapter<FragmentViewHolder> {
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabCount
            }

            override fun createFragment(position: Int): Fragment {
                // With one page, every position shows the active/completed list. With two pages,
                // position 0 is the bonus page and position 1 is the active/completed page.
                return if (tabCount == 1) {
                    // 1 tab for active and completed
                    QuestPopupActiveCompletedFragment.newInstance(
                        questList, questListListener?.get()
                    )
                } else {
                    // 2 tabs for welcome bonus and active, completed
                    if (position == Tab.WELCOME_BONUS.ordinal) {
                        QuestPopupBonusFragment.newInstance(
                            welcomeBonusList, questListListener?.get()
                        )
                    } else {
                        QuestPopupActiveCompletedFragment.newInstance(
                            questList, questListListener?.get()
                        )
                    }
                }
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Offset callbacks can still arrive after the fragment is removed, and requireView would
        // throw then.
        if (!isAdded) return

        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. For example, an offset of -220 gives the player name an alpha of 220/440 =
        // 0.5.
        if (verticalOffset != 0) {
            val alpha = verticalOffset * -1f / appBarLayoutHeight
            requireView().findViewById<LinearLayout>(R.id.viewPlayerName).alpha = alpha
        } else {
            requireView().findViewById<LinearLayout>(R.id.viewPlayerName).alpha = 0f
        }

        // The threshold is -440 + 100 = -340. At -340 or beyond, the title, top-bar jersey and
        // player name are fully opaque, overriding the proportional alpha (about 0.77 at -340).
        if (verticalOffset <= -appBarLayoutHeight.toInt() + 100) {
            requireView().findViewById<TextView>(R.id.tvToolbarTitle).alpha = 1f
            requireView().findViewById<FrameLayout>(R.id.viewTopBarJersey).alpha = 1f
            requireView().findViewById<LinearLayout>(R.id.viewPlayerName).alpha = 1f
        } else {
            // Above the threshold, the title and top-bar jersey are hidden, while the player name
            // keeps its proportional alpha.
            requireView().findViewById<TextView>(R.id.tvToolbarTitle).alpha = 0f
            requireView().findViewById<FrameLayout>(R.id.viewTopBarJersey).alpha = 0f
        }
    }
}
