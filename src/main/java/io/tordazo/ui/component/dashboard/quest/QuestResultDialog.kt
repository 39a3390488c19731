/*
 * Shows a quest-results dialog the user cannot cancel, in three stages: a calculating screen with
 * a rotating, pulsing circle and cycling quest names, then a "what you can win" rewards list, then
 * a pager of received cards. newInstance sets the quest data, the welcome flag and a weakly held
 * listener straight onto the instance. onViewCreated runs initView before initAnimation. onResume
 * dismisses the dialog when no quest data is set. The buttons move between stages by toggling
 * layout visibility, log child-screen analytics, and report closing to the listener. The Continue
 * button and the name cycle share runFadeAnimation: clearing it halts the cycle.
 */
package io.tordazo.ui.component.dashboard.quest

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.dto.dashboard.quest.QuestResults
import io.tordazo.data.dto.dashboard.quest.QuestReward
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setIconAnimation
import io.tordazo.extensions.setTextAnimation
import io.tordazo.mapper.BoosterMapper
import io.tordazo.ui.adapter.QuestResultsPossibleAdapter
import io.tordazo.ui.listener.QuestResultListener
import io.tordazo.utils.ApiUtils
import io.tordazo.utils.BroadcastManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuestResultDialog : Hilt_QuestResultDialog() {
    companion object {
        /**
         * The values go into fields, not an arguments Bundle, so a recreated instance comes back
         * with null questDetail and onResume dismisses it. The listener is wrapped in a
         * WeakReference, so the dialog does not keep it alive; passing null gives a reference
         * whose get returns null, and every listener call is skipped.
         */
        fun newInstance(
            questDetail: QuestResults,
            isWelcomeQuests: Boolean,
            questResultListener: QuestResultListener? = null
        ): QuestResultDialog {
            val dialog = QuestResultDialog()
            dialog.questDetail = questDetail
            dialog.isWelcomeQuests = isWelcomeQuests
            dialog.questResultListener = WeakReference(questResultListener)
            return dialog
        }
    }

    /**
     * Stays null unless newInstance set it. In that case initView returns at once and onResume
     * dismisses.
     */
    private var questDetail: QuestResults? = null
    private var questResultListener: WeakReference<QuestResultListener?>? = null
    /**
     * Created with the dialog so the span lookup in initAdapter can read its itemCount.
     */
    private val adapter = QuestResultsPossibleAdapter()
    private var adapterCardReceived: RecyclerView.Adapter<*>? = null
    /**
     * Position in the quest-name cycle. The fade callbacks in showNextQuestName advance it, and it
     * wraps to 0 past the last name.
     */
    private var index: Int = 0
    /**
     * Holds one page fragment per received card. initView fills it before the pager adapter, which
     * reads it by position, is attached.
     */
    val fragmentsList = ArrayList<CardReceivedFragment>()
    var isWelcomeQuests: Boolean = false
    private val fadeDuration = 1000L
    /**
     * Cleared by the Continue button. The name cycle checks it at every step and stops at the next
     * fade callback.
     */
    private var runFadeAnimation = true

    //Analytics Values
    private val className = QuestResultDialog::class.java.simpleName
    /**
     * Child-screen values for analytics: 1 is logged when the view is set up, 2 on Continue and 3
     * on Reveal.
     */
    private val screenViewValue1 = "QuestsResultsScreen1"
    private val screenViewValue2 = "QuestsResultsScreen2"
    private val screenViewValue3 = "QuestsResultsScreen3"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because isCancelable is false, back presses and outside touches do not close the dialog.
        // Dismissal comes from the close or My Quest buttons, or from onResume.
        setStyle(STYLE_NO_TITLE, R.style.DefaultDialog)
        dialog?.window?.setType(
            WindowManager.LayoutParams.LAST_APPLICATION_WINDOW
        )
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_quest_result, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Covers an instance built without newInstance, for example after recreation, which would
        // otherwise show an empty layout.
        if (questDetail == null) dismiss()
    }

    private fun initView() {
        // The local copy gives a non-null smart cast for every use below, including inside the
        // click lambdas.
        val questDetail = this.questDetail ?: return

        TordaZoApplication.instance?.let { app ->
            app.topActivity?.let { activity ->
                AnalyticsManager.shared.logScreenViewEventWithParams(
                    activity,
                    className,
                    AnalyticsManager.CHILD_SCREEN_KEY,
                    screenViewValue1
                )
            }
        }

        // API 24 and above get the vector variant of the circle background; older versions get the
        // other drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<AppCompatImageView>(R.id.ivCircleQuest).setBackgroundResource(R.drawable.bg_calculate_circle_vector);
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivCircleQuest).setBackgroundResource(R.drawable.bg_calculate_circle);
        }
        requireView().findViewById<TextView>(R.id.tvTotalChallengeFinished).text = questDetail.quests.size.toString()
        // The singular title is used only when exactly one quest finished.
        requireView().findViewById<TextView>(R.id.tvQuestCompleted).text =
            if (questDetail.quests.size == 1) context?.resources?.getString(R.string.app_quest_completed_title) else context?.resources?.getString(R.string.app_quests_completed_screen_title)
        // All reward UI and button listeners are set up only when rewards exist. With no rewards,
        // the reveal, continue, close and My Quest buttons get no handlers here.
        if (questDetail.rewards.isNotEmpty()) {
            // A premium unlock takes precedence over the reward-type icons. It gets its own icon,
            // the premium badge, the "awesome" My Quest text and the premium rewards title.
            if (questDetail.isPremiumUnlockQuest()) {
                requireView().findViewById<AppCompatImageView>(R.id.ivTRLogo).setImageResource(R.drawable.ic_quest_premium)
                val ivPremium = requireView().findViewById<AppCompatImageView>(R.id.ivPremium)
                ivPremium.makeVisible()
                requireView().findViewById<Button>(R.id.btnMyQuest).setText(R.string.app_awesome_button_title)
                val tvTitleWhatYouCanWin = requireView().findViewById<TextView>(R.id.tvTitleWhatYouCanWin)
                tvTitleWhatYouCanWin.text = context?.resources?.getString(R.string.app_subscription_premium_rewards_title)
            } else {
                // The order matters: the three-type combination is checked first, then the pairs,
                // then single types. For example, INR plus card without coin gives
                // ic_quest_inr_card. When neither INR nor coin is received, the card icon is the
                // fallback.
                if (questDetail.questReceiveINR() && questDetail.questReceiveCoin() && questDetail.questReceiveCard()) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivTRLogo).setImageResource(R.drawable.ic_quest_coin_inr_card)
                } else if (questDetail.questReceiveINR() && questDetail.questReceiveCoin()) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivTRLogo).setImageResource(R.drawable.ic_quest_inr_coin)
                } else if (questDetail.questReceiveINR() && questDetail.questReceiveCard()) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivTRLogo).setImageResource(R.drawable.ic_quest_inr_card)
                } else if (questDetail.questReceiveCoin() && questDetail.questReceiveCard()) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivTRLogo).setImageResource(R.drawable.ic_quest_coin_card)
                } else if (questDetail.questReceiveCoin()) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivTRLogo).setImageResource(R.drawable.ic_coin)
                } else if (questDetail.questReceiveINR()) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivTRLogo).setImageResource(R.drawable.ic_inr)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.ivTRLogo).setImageResource(R.drawable.ic_quest_card)
                }
            }

            // Welcome flow: the close button stays hidden, and Reveal becomes an "awesome" button.
            // Reveal only tells the listener onCloseQuestResult(false); it does not dismiss the
            // dialog itself.
            if (isWelcomeQuests) {
                requireView().findViewById<TextView>(R.id.tvDrawingCard).text = context?.resources?.getString(R.string.app_quest_results_generating_cards_coins_title)
                requireView().findViewById<View>(R.id.closeButton).makeGone()
                requireView().findViewById<Button>(R.id.btnRevealResult).text = context?.resources?.getString(R.string.app_awesome_button_title)
                requireView().findViewById<Button>(R.id.btnRevealResult).setOnClickListener {
                    questResultListener?.get()?.onCloseQuestResult(false)
                }
            } else {
                if (questDetail.isPremiumUnlockQuest()) {
                    requireView().findViewById<TextView>(R.id.tvDrawingCard).text =
                        context?.resources?.getString(R.string.app_quest_results_generating_rewards_title)
                } else {
                    requireView().findViewById<TextView>(R.id.tvDrawingCard).text =
                        if (questDetail.quests.size == 1) context?.resources?.getString(R.string.app_quest_results_drawing_card_title) else context?.resources?.getString(
                            R.string.app_quest_results_drawing_cards_title
                        )
                }
                // Outside the welcome flow, Reveal swaps the rewards layout for the result layout
                // and logs screen 3.
                requireView().findViewById<Button>(R.id.btnRevealResult).setOnClickListener {

                    requireView().findViewById<ConstraintLayout>(R.id.layoutWhatYouCanWin)?.let {
                        it.makeGone()
                    }
                    requireView().findViewById<LinearLayout>(R.id.layoutResult)?.let {
                        it.makeVisible()
                    }

                    TordaZoApplication.instance?.let { app ->
                        app.topActivity?.let { activity ->
                            AnalyticsManager.shared.logScreenViewEventWithParams(
                                activity,
                                className,
                                AnalyticsManager.CHILD_SCREEN_KEY,
                                screenViewValue3
                            )
                        }
                    }
                }
            }

            // Continue hides the calculating layout, shows the rewards layout, stops the
            // quest-name cycle and logs screen 2.
            requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener {
                requireView().findViewById<LinearLayout>(R.id.layoutCalculateResult)?.let {
                    it.makeGone()
                }
                requireView().findViewById<ConstraintLayout>(R.id.layoutWhatYouCanWin)?.let {
                    it.makeVisible()
                }
                runFadeAnimation = false

                TordaZoApplication.instance?.let { app ->
                    app.topActivity?.let { activity ->
                        AnalyticsManager.shared.logScreenViewEventWithParams(
                            activity,
                            className,
                            AnalyticsManager.CHILD_SCREEN_KEY,
                            screenViewValue2
                        )
                    }
                }
            }

            // Sends the close broadcast, dismisses the dialog, then tells the listener whether
            // this was a premium unlock.
            requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                context?.let { BroadcastManager.closeReceiptDialog(it) }
                dismiss()
                questResultListener?.get()?.onCloseQuestResult(questDetail.isPremiumUnlockQuest())
            }

            // Same pattern as close, but sends the notify-back broadcast and calls
            // onMyQuestButtonClick instead.
            requireView().findViewById<Button>(R.id.btnMyQuest).setOnClickListener {
                context?.let { BroadcastManager.sendNotifyBack(it) }
                dismiss()
                questResultListener?.get()?.onMyQuestButtonClick(questDetail.isPremiumUnlockQuest())
            }

            // Only non-premium results are marked as seen. The call runs in the lifecycle scope,
            // so it is cancelled if the dialog is destroyed first.
            if (!questDetail.isPremiumUnlockQuest()) {
                lifecycleScope.launch {
                    async { ApiUtils.seenQuestResult() }.await()
                }
            }
        }
        // With several quests, the names cycle from index 0. Otherwise the first name is shown
        // statically with the check icon visible.
        if (questDetail.quests.size > 1) {
            showNextQuestName(index, questDetail.quests)
        } else {
            requireView().findViewById<ImageView>(R.id.ivCheck)?.let {
                it.makeVisible()
            }
            requireView().findViewById<TextView>(R.id.tvQuestName).text = questDetail.quests[0]
        }

        // The layout manager is chosen from the reward count before the items are set.
        initAdapter(questDetail.rewards.size)
        if (questDetail.rewards.isNotEmpty()) {
            adapter.setItem(questDetail.rewards as ArrayList<QuestReward>)
        }

        // BoosterMapper turns each card into the DTO that its page fragment is built from.
        for (card in questDetail.cards) {
            val dto = BoosterMapper.map(card)
            fragmentsList.add(CardReceivedFragment.newInstance(dto))
        }

        initCardReceivedAdapter()
    }

    /**
     * This cycles the quest names. Each fade's end callback shows the next name, and
     * running past the end restarts at 0. With 3 quests the order is 0, 1, 2, 0, 1, and so on. The
     * loop stops when runFadeAnimation is false or the dialog's view is gone, at the next callback.
     */
    private fun showNextQuestName(index: Int, quests: List<String>) {
        // Checked on every call, so clearing the flag ends the loop before another fade starts.
        if (!runFadeAnimation) return

        if (index < quests.size) {
            view?.findViewById<TextView>(R.id.tvQuestName)?.let {
                // Each name fades over fadeDuration (1000 ms). The callback advances the field
                // index, not the parameter, and recurses with it.
                it.setTextAnimation(quests[index], fadeDuration) {
                    this.index++
                    showNextQuestName(this.index, quests)
                }
            }
            // The check icon animates over the same duration alongside each name.
            view?.findViewById<ImageView>(R.id.ivCheck)?.setIconAnimation(fadeDuration)
        } else {
            // Past the last name, the cycle restarts from the first by resetting the field and
            // recursing.
            this.index = 0
            showNextQuestName(this.index, quests)
        }
    }

    private fun initAdapter(itemCount: Int) {
        // Two or more rewards use a 2-column grid. One or zero rewards use a horizontal list.
        if (itemCount >= 2) {
            val layoutManager = GridLayoutManager(context, 2)
            requireView().findViewById<RecyclerView>(R.id.rvWhatYouCanWin).layoutManager =
                layoutManager
            if (itemCount > 2) {
                // With more than two rewards, the last item spans both columns. For 3 rewards: two
                // share row one and the third is full width. For 4 rewards: position 2 sits alone
                // because position 3 needs both spans and wraps to its own row.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the adapter's count at layout time, so the rule follows whatever
                        // items setItem supplied.
                        return if (position == adapter.itemCount - 1) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvWhatYouCanWin).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.rvWhatYouCanWin).adapter = adapter
    }

    private fun initCardReceivedAdapter() {
        adapterCardReceived = createViewPagerAdapter()
        requireView().findViewById<ViewPager2>(R.id.vpCardReceived).apply {
            adapter = adapterCardReceived
            // Keeps one page on each side of the current card in memory.
            offscreenPageLimit = 1
        }
        // The empty tab configurer leaves the tabs untitled. TabLayoutMediator still creates one
        // tab per page, so the strip acts as a page indicator.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.pagerIndicator),
            requireView().findViewById<ViewPager2>(R.id.vpCardReceived)
        ) { _, _ ->
        }.attach()
        // The My Quest button and the indicator are shown regardless of how many cards there are.
        requireView().findViewById<Button>(R.id.btnMyQuest).apply {
            this.makeVisible()
        }
        requireView().findViewById<TabLayout>(R.id.pagerIndicator).apply {
            this.makeVisible()
        }
    }

    /**
     * The dialog is the host, so card pages are its child fragments. createFragment returns the
     * stored instances from fragmentsList rather than new ones.
     */
    private fun createViewPagerAdapter() =
        object : FragmentStateAdapter(this@QuestResultDialog) {
            override fun getItemCount(): Int = fragmentsList.size

            override fun createFragment(position: Int): Fragment =
                fragmentsList[position]
        }

    private fun initAnimation() {
        // Leaves the animations unstarted when the fragment is not attached.
        if (!isAdded) return
        lifecycleScope.launch {
            // The calculate layout fades in over 100 ms. After that, the circle rotates and starts
            // its pulse, which ends with the dialog's view.
            ViewCompat.animate(requireView().findViewById<LinearLayout>(R.id.layoutCalculateResult))
                .alpha(1f)
                .setDuration(100)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    // The rotation is loaded through the app's top activity and is skipped when
                    // there is none. The pulse below starts either way.
                    TordaZoApplication.instance?.topActivity?.let { activity ->
                        val rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_and_scale)
                        view?.findViewById<AppCompatImageView>(R.id.ivCircleQuest)?.startAnimation(rotateAnimation)
                    }
                    scaleAnimation()

                    lifecycleScope.launch {
                        // Two seconds after the fade-in ends, Continue appears, and so does the
                        // close button unless this is the welcome flow.
                        delay(2_000)
                        if (!isWelcomeQuests)
                            requireView().findViewById<ImageView>(R.id.closeButton).makeVisible()
                        requireView().findViewById<Button>(R.id.btnContinue)?.let {
                            it.makeVisible()
                        }
                    }
                }
        }
    }

    /**
     * This scales the circle from 1.0 to 1.3 over 2 s, back over 2 s, and then repeats until the
     * dialog's view is gone, so each cycle lasts 4 s.
     */
    private fun scaleAnimation() {
        // The safe-call chain stops the pulse once the dialog's view is gone, because no further
        // end action is scheduled.
        view?.findViewById<AppCompatImageView>(R.id.ivCircleQuest)?.animate()?.scaleX(1.3F)?.scaleY(1.3F)
            ?.setDuration(2000)?.withEndAction {
            view?.findViewById<AppCompatImageView>(R.id.ivCircleQuest)?.animate()?.scaleX(1F)?.scaleY(1F)
                ?.setDuration(2000)?.withEndAction {
                scaleAnimation()
            }
        }
    }
}
