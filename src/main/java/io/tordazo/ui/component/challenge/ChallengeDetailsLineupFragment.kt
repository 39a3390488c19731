/*
 * Shows a challenge's two lineups, the user's own and the opponent's, as two pages of a pager that
 * the tab buttons switch between. setupData asks the view model for the lineups of the local user
 * and, if present, the opponent. The observed result is mapped into LineUp objects. The first
 * result builds both LineUpFragment pages, and later results push new data into the pages that
 * already exist. Selecting a page sets the boost button and restarts a one-shot timer that reloads
 * today's fixtures and refreshes both pages' match countdowns. setupData does nothing until
 * challenge is set through newInstance or reloadData.
 */
package io.tordazo.ui.component.challenge

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.myteam.LineUp
import io.tordazo.databinding.FragmentChallengeLineupsBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.setBackgroundTintRes
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setTextColorRes
import io.tordazo.mapper.LineUpMapper
import io.tordazo.network.model.bet.OpponentInfo
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.ui.component.myteam.LineUpFragment
import io.tordazo.ui.listener.ChallengeDetailLineupsCallbacks
import io.tordazo.utils.DataManager
import io.tordazo.utils.observe
import javax.inject.Inject

@AndroidEntryPoint
class ChallengeDetailsLineupFragment : Hilt_ChallengeDetailsLineupFragment(),
    ChallengeDetailLineupsCallbacks {

    companion object {
        /**
         * The values are stored straight into fields on the new instance, not into the fragment's
         * arguments bundle.
         */
        fun newInstance(challenge: ChallengeInfo, opponentInfo: OpponentInfo?) =
            ChallengeDetailsLineupFragment().apply {
                this.challenge = challenge
                this.opponentInfo = opponentInfo
            }
    }

    private lateinit var binding: FragmentChallengeLineupsBinding
    private var adapter: RecyclerView.Adapter<FragmentViewHolder>? = null
    private var pageListener: ViewPager2.OnPageChangeCallback? = null
    private var challenge: ChallengeInfo? = null
    private var reloadFixtureTimer: CountDownTimer? = null
    private var opponentTeamName: String? = null

    private var myLineupFragment: LineUpFragment? = null
    private var opponentLineupFragment: LineUpFragment? = null
    private var opponentInfo: OpponentInfo? = null
    private var currentMyLineup: LineUp? = null
    private var currentOpponentLineup: LineUp? = null

    @Inject
    lateinit var localStorage: LocalStorage

    private val viewModel: ChallengeDetailsLineupsViewModel by viewModels()
    /**
     * Backs the pager adapter, and list order is page order: index 0 holds the opponent's page and
     * index 1 the user's own.
     */
    private val fragmentsList: MutableList<LineUpFragment> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChallengeLineupsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing before setupData ensures the response to the request setupData starts is
        // delivered to handleLineupsDetail.
        observeViewModel()
        setupData()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pages belong to the destroyed view; the next view builds them again.
        myLineupFragment = null
        opponentLineupFragment = null
        fragmentsList.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending fixture reload so its onFinish callback no longer fires for this
        // fragment.
        reloadFixtureTimer?.cancel()
    }

    /**
     * Once pages exist, the response to this new request updates them in place rather than
     * rebuilding the pager.
     */
    fun reloadData(challenge: ChallengeInfo) {
        if (isAdded) {
            this.challenge = challenge
            setupData()
        }
    }

    private fun setupData() {
        challenge?.let {
            binding.layoutChallengeStatAndJersey.setupView(it, opponentInfo, localStorage)
            // The local user id always comes first. The opponent id is added only when
            // opponentInfo is non-null, so a challenge without an opponent asks for a single
            // lineup.
            val players = mutableListOf(localStorage.user.id)
            opponentInfo?.let { info -> players.add(info.userId) }
            // The request is skipped when the fragment has no context.
            context?.let { viewModel.getLineupsDetail(it, challenge!!.id, players) }
        }
    }

    /**
     * Forwards the time to the header view, then refreshes the countdown on whichever pages exist.
     */
    fun displayChallengeTime(challengeTime: String) {
        if (isAdded) {
            binding.layoutChallengeStatAndJersey.displayChallengeTime(challengeTime)
            refreshPlayerViews()
        }
    }

    fun updateUserPointAndPlace(myPoint: Int, myPlace: Int, opponentPoint: Int) {
        if (isAdded) {
            binding.layoutChallengeStatAndJersey.updateUserPointAndPlace(
                myPoint, myPlace, opponentPoint
            )
        }
    }

    /**
     * Refreshes the match start countdown on both lineup pages.
     * */
    private fun refreshPlayerViews() {
        myLineupFragment?.displayMatchStartCountdown()
        opponentLineupFragment?.displayMatchStartCountdown()
    }

    private fun initListener() {
        binding.btnOpponentLineup.setOnSingleClickListener { activeTab(false) }
        binding.btnMyLineup.setOnSingleClickListener { activeTab(true) }
    }

    private fun activeTab(isMe: Boolean) {
        // isMe true selects page 1 (own lineup) and false selects page 0 (opponent), without
        // scrolling animation.
        binding.lineUpPager.setCurrentItem(if (isMe) 1 else 0, false)
        handleButtonState(binding.btnMyLineup, isMe)
        handleButtonState(binding.btnOpponentLineup, !isMe)
        // Boost shows only on the own tab of an active challenge that allows cards. With no
        // challenge, the button's visibility is left as it was.
        challenge?.let {
            binding.btnBoost.visibility =
                if (it.isActive() && isMe && it.cardAllowed) View.VISIBLE else View.GONE
        }
    }

    private fun handleButtonState(btn: TextView, isActive: Boolean) {
        if (isActive) {
            btn.setBackgroundTintRes(R.color.primary_main)
            btn.setTextColorRes(R.color.dark_base)
        } else {
            btn.setBackgroundTintRes(R.color.dark)
            btn.setTextColor(Color.parseColor("#ADB0B2"))
        }
    }

    override fun showProgress(visible: Boolean) {
        super.showProgress(visible)
        if (isAdded) {
            // The progress overlay is looked up by id in this fragment's view, so the call is
            // ignored when the fragment is not added.
            requireView().findViewById<ConstraintLayout>(R.id.progressContainer).isVisible = visible
        }
    }

    // region ========== Observe View Model =========================
    private fun observeViewModel() {
        observe(viewLifecycleOwner, viewModel.lineupLiveData, ::handleLineupsDetail)
    }

    private fun handleLineupsDetail(response: Result<List<LineUpResponse>>) {
        // Failed results and null data are ignored, leaving any existing pages untouched.
        if (response is Result.Success) {
            response.data?.let {
                setupViewPagerData(
                    LineUpMapper.mapLineUpBundle(it)
                )
            }
        }
    }
    // endregion

    private fun setupViewPagerData(lineups: List<LineUp>) {
        challenge?.run {
            // Lineups are split by user id: the first entry matching the local user is "mine", and
            // the first one with any other id is the opponent's. For example, a response
            // containing only the user's lineup gives the opponent page a null lineup.
            val myLineup = lineups.firstOrNull { it.userId == localStorage.user.id }
            val opponentLineup = lineups.firstOrNull { it.userId != localStorage.user.id }

            // First load of the page
            if (myLineupFragment == null) {
                currentMyLineup = myLineup
                currentOpponentLineup = opponentLineup
                myLineupFragment =
                    LineUpFragment.newInstance(
                        lineup = myLineup, challengeStatus = this.status, teamName = null, callbacks = this@ChallengeDetailsLineupFragment
                    )

                opponentLineupFragment =
                    LineUpFragment.newInstance(
                        lineup = opponentLineup, challengeStatus = this.status, teamName = opponentTeamName, this@ChallengeDetailsLineupFragment
                    )

                // The add order fixes the positions that activeTab and the page callback rely on.
                fragmentsList.add(opponentLineupFragment!!)
                fragmentsList.add(myLineupFragment!!)

                adapter = createViewPagerAdapter()
                binding.lineUpPager.adapter = adapter
                // Stops the pager from saving and restoring its own state through the parent's
                // state.
                binding.lineUpPager.isSaveFromParentEnabled = false

                // Page 1 holds the user's own lineup, page 0 the opponent's
                initOnPageChangedListener { position ->
                    if (position == 1) {
                        binding.btnBoost.isVisible = this.isActive() && this.cardAllowed
                    } else {
                        binding.btnBoost.makeGone()
                    }
                    (if (position == 1) currentMyLineup else currentOpponentLineup)?.let {
                        handleReloadFixtureTimer(it)
                    }
                }

                binding.btnBoost.setOnClickListener { myLineupFragment?.onBoostClick() }

                // Registering before setCurrentItem(1) lets the move from page 0 to page 1 reach
                // the callback, which sets the boost button and starts the fixture timer.
                pageListener?.let { listener ->
                    binding.lineUpPager.registerOnPageChangeCallback(listener)
                }
                // With two pages, a limit of 2 keeps both page fragments created while the other
                // is shown.
                binding.lineUpPager.offscreenPageLimit = 2
                binding.lineUpPager.setCurrentItem(1)
                // Swiping is turned off, so pages change only through the tab buttons.
                binding.lineUpPager.isUserInputEnabled = false
                activeTab(true)
            } else {
                // Update existing fragments with new lineup
                myLineup?.let { currentMyLineup = it; myLineupFragment?.updateLineupData(it) }
                opponentLineup?.let { currentOpponentLineup = it; opponentLineupFragment?.updateLineupData(it) }
            }
        }
    }

    private fun createViewPagerAdapter(): RecyclerView.Adapter<FragmentViewHolder> {
        return object : FragmentStateAdapter(this) {
            /**
             * Returns the prebuilt instance from fragmentsList instead of creating a new fragment,
             * so callers keep references to the pages actually shown.
             */
            override fun createFragment(position: Int): LineUpFragment =
                fragmentsList[position]

            override fun getItemCount(): Int = fragmentsList.size
        }
    }

    /**
     * Restarts the timer that reloads today's fixtures for the selected page's lineup.
     * */
    private fun handleReloadFixtureTimer(lineUp: LineUp) {
        // The delay comes from DataManager for this lineup and its non-null players. It is used as
        // both total time and tick interval, and only onFinish does any work.
        val duration =
            DataManager.getFixtureReloadTimeInterval(lineUp, lineUp.team.players().filterNotNull())

        // Cancelling first keeps at most one reload pending, so each page change restarts the wait
        // for the newly selected lineup.
        reloadFixtureTimer?.cancel()
        reloadFixtureTimer =
            object : CountDownTimer(duration, duration) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // After the fixtures are fetched, both pages' countdowns are refreshed. The
                    // timer does not restart itself; a new one starts only on the next page
                    // selection.
                    viewModel.getTodayFixtures { refreshPlayerViews() }
                }
            }
        reloadFixtureTimer?.start()
    }

    /**
     * Only stores the callback in pageListener. setupViewPagerData registers it on the pager.
     */
    private fun initOnPageChangedListener(onPageAction: (position: Int) -> Unit) {
        pageListener =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onPageAction(position)
                }
            }
    }

    /**
     * Requests the lineups again, and because the pages already exist the response updates them in
     * place.
     */
    override fun onCardApplied() {
        setupData()
    }
}
