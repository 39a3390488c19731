/*
 * Runs a three-tab quest screen: welcome bonus, active and completed. Each tab has its own
 * QuestComponent, bound in onViewCreated to its RecyclerView and swipe-refresh layout. targetTab
 * remembers the chosen tab. The show methods restyle the three buttons and leave only that tab's
 * layout visible, and the get methods ask the matching component for quests. On every resume,
 * handleDefaultTab picks the starting tab from the current user's settings, and the welcome-bonus
 * load reports back whether its button may stay, falling back to the active tab if not.
 */
package io.tordazo.ui.component.dashboard.quest

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.FragmentDashboardQuestBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.utils.Utils

import javax.inject.Inject

@AndroidEntryPoint
class QuestsFragment : Hilt_QuestsFragment() {

    @Inject
    lateinit var localStorage: LocalStorage

    lateinit var binding: FragmentDashboardQuestBinding
    /**
     * The last tab shown, starting at WELCOME_BONUS; the welcome-bonus callback reads it to decide
     * whether to fall back, and showTargetTab reapplies it.
     */
    private var targetTab = QuestType.WELCOME_BONUS

    /**
     * One component per QuestType, created with the fragment and bound only in initQuestComponent.
     */
    private val welcomeBonusComponent = QuestComponent()
    private val questActiveComponent = QuestComponent()
    private val questCompletedComponent = QuestComponent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        // Inflated without the container and replaced on each view creation, so it must be set
        // before onViewCreated touches any view.
        binding = FragmentDashboardQuestBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The components need the binding's views, so they are bound before the buttons get
        // listeners.
        initQuestComponent()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the tab is chosen again and the lists reloaded every time
        // the fragment resumes, not only on first creation.
        handleDefaultTab()
    }

    private fun initQuestComponent() {
        // With no context, initComponent is skipped for all three components.
        context?.let {
            welcomeBonusComponent.initComponent(
                this,
                it,
                binding.rvWelcomeBonus,
                binding.swipeRefreshLayoutWelcomeBonus,
                QuestType.WELCOME_BONUS
            )

            questActiveComponent.initComponent(
                this,
                it,
                binding.rvQuest,
                binding.swipeRefreshLayoutActiveQuest,
                QuestType.ACTIVE
            )

            questCompletedComponent.initComponent(
                this,
                it,
                binding.rvQuestCompleted,
                binding.swipeRefreshLayoutCompletedQuest,
                QuestType.COMPLETED
            )
        }

    }

    private fun initListener() {
        binding.btnWelcomeBonus.setOnClickListener {
            showWelcomeBonusTab()
            getWelcomeBonusList()
        }

        binding.btnActive.setOnClickListener {
            showQuestActive()
            getQuestActiveList()
        }

        // Unlike the other two buttons, this one loads nothing itself; showQuestCompleted reloads
        // the completed list.
        binding.btnCompleted.setOnClickListener {
            showQuestCompleted()
        }
    }

    /**
     * Any value other than WELCOME_BONUS or ACTIVE shows the completed tab, which also reloads its
     * list.
     */
    private fun showTargetTab() {
        when (targetTab) {
            QuestType.WELCOME_BONUS -> showWelcomeBonusTab()
            QuestType.ACTIVE -> showQuestActive()
            else -> showQuestCompleted()
        }
    }

    private fun showWelcomeBonusTab() {
        targetTab = QuestType.WELCOME_BONUS
        activateButton(binding.btnWelcomeBonus)
        deactivateButton(binding.btnActive)
        deactivateButton(binding.btnCompleted)
        binding.swipeRefreshLayoutActiveQuest.makeGone()
        binding.swipeRefreshLayoutCompletedQuest.makeGone()
        binding.swipeRefreshLayoutWelcomeBonus.makeVisible()
    }

    fun showQuestActive() {
        targetTab = QuestType.ACTIVE
        activateButton(binding.btnActive)
        deactivateButton(binding.btnCompleted)
        deactivateButton(binding.btnWelcomeBonus)
        binding.swipeRefreshLayoutActiveQuest.makeVisible()
        binding.swipeRefreshLayoutCompletedQuest.makeGone()
        binding.swipeRefreshLayoutWelcomeBonus.makeGone()
    }

    fun showQuestCompleted() {
        // Does nothing while the fragment is not added; when it is added, the tab is shown and its
        // list reloaded from the first page.
        if (isAdded) {
            targetTab = QuestType.COMPLETED
            activateButton(binding.btnCompleted)
            deactivateButton(binding.btnActive)
            deactivateButton(binding.btnWelcomeBonus)
            binding.swipeRefreshLayoutActiveQuest.makeGone()
            binding.swipeRefreshLayoutCompletedQuest.makeVisible()
            binding.swipeRefreshLayoutWelcomeBonus.makeGone()
            getQuestCompletedList()
        }
    }

    private fun deactivateButton(button: TextView) {
        button.setBackgroundColor(Color.TRANSPARENT)
        // A semi-transparent white, alpha 0x4D out of 0xFF, marks the inactive tabs.
        button.setTextColor(Color.parseColor("#4DFFFFFF"))
    }

    private fun activateButton(button: TextView) {
        button.setBackgroundResource(io.tordazo.R.drawable.bg_timeline_event)
        button.setBackgroundTint(Color.parseColor("#2C3337"))
        button.setTextColor(Color.WHITE)
    }

    private fun handleDefaultTab() {
        // Settings are keyed by the current user's id; with no entry, nothing is shown or loaded
        // and the view keeps its current state.
        val setting = localStorage.userSettings[localStorage.user.id]
        setting?.let {
            // If both checks are true, the welcome tab opens. If the first check is true and
            // hasWelcomeBonus is false, the active tab opens, but the welcome list is still
            // fetched and its callback may show the button again. If the first check is false,
            // only the active tab is used.
            if (Utils.canGetWelcomeBonusQuest() && setting.hasWelcomeBonus) {
                binding.btnWelcomeBonus.makeVisible()
                showWelcomeBonusTab()
                getWelcomeBonusList()
            } else {
                binding.btnWelcomeBonus.makeGone()
                showQuestActive()
                getQuestActiveList()
                if (Utils.canGetWelcomeBonusQuest()) {
                    getWelcomeBonusList()
                }
            }
        }
    }

    private fun getWelcomeBonusList() {
        // The callback flag decides whether the welcome-bonus button is shown. On false the button
        // is hidden and the remembered tab is applied again, with the active tab, loaded afresh,
        // taking the place of the welcome-bonus one.
        welcomeBonusComponent.getQuests {
            if (it) {
                binding.btnWelcomeBonus.makeVisible()
            } else {
                binding.btnWelcomeBonus.makeGone()
                if (targetTab == QuestType.WELCOME_BONUS) {
                    targetTab = QuestType.ACTIVE
                    // The active list is loaded here only when falling back from the welcome tab.
                    getQuestActiveList()
                }
                // If the remembered tab is COMPLETED, this reloads the completed list again
                // through showQuestCompleted.
                showTargetTab()

            }
        }
    }

    private fun getQuestActiveList() {
        // No resetPage here, unlike the completed list, so any paging state is left to the
        // component.
        questActiveComponent.getQuests()
    }

    private fun getQuestCompletedList() {
        // The page is reset first, so each showing of the completed tab loads the list from the
        // start.
        questCompletedComponent.resetPage()
        questCompletedComponent.getQuests()
    }
}
