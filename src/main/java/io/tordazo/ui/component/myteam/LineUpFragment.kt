/*
 * Shows a football lineup on a pitch and lets the user fill it, inspect it and follow its booster
 * cards. setupFormation rebuilds the forward, midfielder and defender rows, one goalkeeper slot
 * and a four-slot bench, and flattens them into playerViews, which every later step (players,
 * statuses, effects) reads. Slots are filled either from a loaded LineUp through showLineupDetail
 * and setupTeam, or from picker results through addPlayers and setupPlayers. A full fifteen-player
 * lineup is reported to the parent through weak callbacks. When cards were played, an endless
 * chain runs: initEffect, showEffect(POSITIVE), showEffect(NEGATIVE), animateCardPlayedView, then
 * back to showEffect(POSITIVE).
 */
package io.tordazo.ui.component.myteam

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.dto.dashboard.LineUpStatus
import io.tordazo.data.dto.myteam.FormationBundle
import io.tordazo.data.dto.myteam.LineUp
import io.tordazo.data.dto.myteam.LineUpTeam
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.myteam.PlayerStatus
import io.tordazo.data.dto.myteam.PlayerType
import io.tordazo.data.enums.BoostFrom
import io.tordazo.data.enums.FormationType
import io.tordazo.data.enums.PlayerViewType
import io.tordazo.data.enums.ScreenAction
import io.tordazo.databinding.FragmentLineUpBaseBinding
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.setDrawableTint
import io.tordazo.extensions.setUpImageResource
import io.tordazo.mapper.BoosterMapper
import io.tordazo.mvp.BoosterCardContract
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import io.tordazo.network.model.matches.MatchStatus
import io.tordazo.ui.component.cardshop.BoosterCardFragment
import io.tordazo.ui.custom.BorderEffectsView
import io.tordazo.ui.custom.DrawData
import io.tordazo.ui.custom.LineEffects
import io.tordazo.ui.custom.PlayerView
import io.tordazo.ui.custom.richpath.RichPathView
import io.tordazo.ui.listener.ChallengeDetailLineupsCallbacks
import io.tordazo.ui.listener.MyTeamCallbacks
import io.tordazo.ui.listener.PlayerPickerListener
import io.tordazo.ui.listener.PlayerStatisticsCallbacks
import io.tordazo.utils.LabelCountDown
import io.tordazo.utils.ToolTipId
import io.tordazo.utils.Utils
import io.tordazo.utils.model.CardType
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also serves as the listener for the booster sheet, the player profile and the player picker, so
 * results from those dialogs come back through the override methods at the end of the class.
 */
@AndroidEntryPoint
class LineUpFragment : Hilt_LineUpFragment(), BoosterCardContract, PlayerStatisticsCallbacks,
    PlayerPickerListener {

    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * The single pitch goalkeeper slot, recreated on each renderBenchAndGoalKeeper; it stays null
     * if no context was available at that time.
     */
    private var goalKeeperView: PlayerView? = null
    /**
     * Bench slots hold one player each; renderBenchAndGoalKeeper adds them to benchList in the
     * order forward, midfielder, defender, goalkeeper.
     */
    private var benGoalKeeperView: PlayerView? = null
    private var benForwardView: PlayerView? = null
    private var benMidfielderView: PlayerView? = null
    private var benDefenderView: PlayerView? = null
    /**
     * Row lists are rebuilt by renderPlayer on every setupFormation; an index in a row is the
     * left-to-right slot position and is the same index that click listeners store in
     * selectedPlayerPosition.
     */
    private val forwardList = mutableListOf<PlayerView>()
    private val midfielderList = mutableListOf<PlayerView>()
    private val defenderList = mutableListOf<PlayerView>()
    /**
     * Emptied in setupFormation and refilled by renderBenchView, so it always holds exactly the
     * current bench views.
     */
    private val benchList = mutableListOf<PlayerView>()
    /**
     * Assigned in onCreateView; any method that touches it before the view exists throws.
     */
    internal lateinit var binding: FragmentLineUpBaseBinding
    /**
     * Set only by newInstances(parentCallbacks); in every other mode it stays null, so the
     * confirm, delete and tab calls below silently do nothing.
     */
    private var myTeamCallbacks: WeakReference<MyTeamCallbacks>? = null
    private var challengeDetailLineupsCallbacks: WeakReference<ChallengeDetailLineupsCallbacks>? =
        null
    /**
     * When true, the right status label stays hidden and setupTeam skips the card effects.
     */
    private var isShareLineup = false

    /**
     * Set only by the challenge-detail factory; a PAST value makes the label and the player
     * statuses show the lineup as finished.
     */
    private var challengeStatus: ChallengeStatus? = null
    private var openLineupFrom = OpenLineUpFrom.MY_TEAM

    /**
     * One-shot flag: the lineup-creation start event is sent at most once per fragment instance.
     */
    private var canSentLineupCreationStartEvent = true
    private var needToSendAnalyticsEvent = true

    /**
     * Pixel offsets read in initView and used in showEffect to move the card and player
     * coordinates into the space of the line-effect layer.
     */
    private var lineUpMarginTop: Int = 0
    private var marginLeft: Int = 0

    /**
     * Makes sure the border drawable is built and the effect loop is launched only once; later
     * initEffect calls only refresh the card image and count.
     */
    private var needInitEffects = true

    /**
     * Row index of the last empty slot the user tapped, or -1 before any tap;
     * setPlayerToAvailableView uses it to put the picked player where the user tapped.
     */
    private var selectedPlayerPosition = -1

    companion object {
        /**
         * Widest row size; it drives the spacer width in renderPlayer and the row height in
         * getMarginBottomForEachPlayerView. Every formation puts 10 players in the rows, so 10
         * plus 1 goalkeeper plus 4 bench gives LINE_UP_LIMIT of 15, the count treated as a
         * complete lineup.
         */
        const val MAX_RAW_VIEW = 5
        const val LINE_UP_LIMIT = 15

        /**
         * Challenge-detail mode: the loaded lineup is shown read-only with challenge status, and
         * boosts report back through the challenge callbacks.
         */
        fun newInstance(
            lineup: LineUp?,
            challengeStatus: ChallengeStatus,
            teamName: String?,
            callbacks: ChallengeDetailLineupsCallbacks
        ): LineUpFragment {
            val fragment = LineUpFragment()
            fragment.loadedLineup = lineup
            fragment.challengeStatus = challengeStatus
            fragment.teamName = teamName
            fragment.openLineupFrom = OpenLineUpFrom.CHALLENGE_DETAIL
            fragment.challengeDetailLineupsCallbacks = WeakReference(callbacks)
            return fragment
        }

        /**
         * Share mode keeps the default MY_TEAM origin but hides the status label and card effects.
         */
        fun newInstance(lineup: LineUp, isShareLineup: Boolean): LineUpFragment {
            val fragment = LineUpFragment()
            fragment.loadedLineup = lineup
            fragment.isShareLineup = isShareLineup
            return fragment
        }

        /**
         * My-team mode: the only mode with MyTeamCallbacks, so only here do full lineups get
         * confirmed and removals delete the lineup.
         */
        fun newInstances(parentCallbacks: MyTeamCallbacks): LineUpFragment {
            val fragment = LineUpFragment()
            fragment.myTeamCallbacks = WeakReference(parentCallbacks)
            fragment.openLineupFrom = OpenLineUpFrom.MY_TEAM
            return fragment
        }

        /**
         * Selection mode: grey pitch background and no right status label.
         */
        fun newInstances(): LineUpFragment {
            val fragment = LineUpFragment()
            fragment.openLineupFrom = OpenLineUpFrom.LINEUP_SELECTION
            return fragment
        }
    }

    /**
     * Flat list in the fixed order forwards, midfielders, defenders, goalkeeper, then bench
     * forward, midfielder, defender, goalkeeper; setupFormation rebuilds it.
     */
    var playerViews = mutableListOf<PlayerView>()

    /**
     * Recomputed on each access from the views, skipping empty slots, so its size is the number of
     * filled slots and is compared with LINE_UP_LIMIT to decide whether the lineup is complete.
     */
    val players: List<Player>
        get() {
            val players = mutableListOf<Player>()
            playerViews.forEach {
                it.player?.let { player ->
                    players.add(player)
                }
            }
            return players.toList()
        }

    /**
     * Initial formation used by the first setupFormation call in initView, and the fallback passed
     * to booster sheets when null.
     */
    var formationType: FormationType? = FormationType.THREE_FOUR_THREE
    var teamName: String? = null

    /**
     * Written only by the factories and updateLineupData; when null the fragment is in building
     * mode, which changes what taps on filled slots do.
     */
    var loadedLineup: LineUp? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        binding = FragmentLineUpBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView first builds the empty default formation, so showLineupDetail always has views to
     * fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (loadedLineup != null) {
            showLineupDetail()
        }
    }

    /**
     * Stops the live countdown so it no longer updates the label after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerChallengeEndTime?.cancel()
    }

    /**
     * Does nothing until the fragment is attached, since strings and resources need a context. Old
     * views are reset before the lists are cleared so their shown state is wiped. Example:
     * FOUR_FOUR_TWO renders 2 forwards, 4 midfielders and 4 defenders.
     */
    fun setupFormation(type: FormationType?) {
        if (isAdded) {
            resetFormation()
            playerViews.clear()
            benchList.clear()

            formationType = type

            val forwardTitle = getString(R.string.app_forward_title)
            val midfielderTitle = getString(R.string.app_midfielder_title)
            val defenderTitle = getString(R.string.app_defender_title)

            // The else branch also covers a null type and renders 1 forward, 4 midfielders and 5
            // defenders.
            when (formationType) {
                FormationType.FOUR_FOUR_TWO -> {
                    renderPlayer(2, binding.layoutForward, forwardList, forwardTitle)
                    renderPlayer(4, binding.layoutMidfielder, midfielderList, midfielderTitle)
                    renderPlayer(4, binding.layoutDefender, defenderList, defenderTitle)
                }

                FormationType.FOUR_THREE_THREE -> {
                    renderPlayer(3, binding.layoutForward, forwardList, forwardTitle)
                    renderPlayer(3, binding.layoutMidfielder, midfielderList, midfielderTitle)
                    renderPlayer(4, binding.layoutDefender, defenderList, defenderTitle)
                }

                FormationType.THREE_FOUR_THREE -> {
                    renderPlayer(3, binding.layoutForward, forwardList, forwardTitle)
                    renderPlayer(4, binding.layoutMidfielder, midfielderList, midfielderTitle)
                    renderPlayer(3, binding.layoutDefender, defenderList, defenderTitle)
                }

                FormationType.THREE_FIVE_TWO -> {
                    renderPlayer(2, binding.layoutForward, forwardList, forwardTitle!!)
                    renderPlayer(5, binding.layoutMidfielder, midfielderList, midfielderTitle!!)
                    renderPlayer(3, binding.layoutDefender, defenderList, defenderTitle!!)
                }

                FormationType.FOUR_FIVE_ONE -> {
                    renderPlayer(1, binding.layoutForward, forwardList, forwardTitle!!)
                    renderPlayer(5, binding.layoutMidfielder, midfielderList, midfielderTitle!!)
                    renderPlayer(4, binding.layoutDefender, defenderList, defenderTitle!!)
                }

                else -> {
                    renderPlayer(1, binding.layoutForward, forwardList, forwardTitle)
                    renderPlayer(4, binding.layoutMidfielder, midfielderList, midfielderTitle)
                    renderPlayer(5, binding.layoutDefender, defenderList, defenderTitle)
                }
            }

            // The order of these calls fixes the flat order of playerViews that other methods rely
            // on.
            playerViews.addAll(forwardList)
            playerViews.addAll(midfielderList)
            playerViews.addAll(defenderList)

            // Goalkeeper and bench are appended after the rows, and listeners are attached last
            // because every view was just recreated and has none.
            renderBenchAndGoalKeeper()
            setupListeners()
        }
    }

    /**
     * resetFormation empties every slot first, so persistLineUpDraft finds no players and both
     * status labels stay hidden.
     */
    fun resetLineUp() {
        if (isAdded) {
            resetFormation()
            needToSendAnalyticsEvent = true
            persistLineUpDraft()
        }
    }

    /**
     * A null argument keeps the current lineup and only redraws it.
     */
    fun updateLineupData(lineUp: LineUp? = null) {
        if (lineUp != null) {
            loadedLineup = lineUp
        }
        showLineupDetail()
    }

    fun displayMatchStartCountdown() {
        playerViews.forEach {
            it.displayMatchStartCountdown()
        }
    }

    /**
     * Passes a copy of the current players and this fragment as the BoosterCardContract listener;
     * the source is LINE_UP in challenge detail and MY_TEAM in every other mode.
     */
    fun onBoostClick() {
        if (!isAdded)
            return

        Utils.currentFragmentManager?.apply {
            val fromScreen =
                if (openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL) BoostFrom.LINE_UP else BoostFrom.MY_TEAM
            BoosterCardFragment.newInstance(
                fromScreen, 0, ArrayList(players),
                loadedLineup, null, null, this@LineUpFragment,
                formationType ?: FormationType.THREE_FOUR_THREE
            ).show(this, BoosterCardFragment::class.java.name)
        }
    }

    /**
     * Replaced on each initStatusLabel call after the previous one is cancelled, so at most one
     * countdown drives the label.
     */
    private var timerChallengeEndTime: LabelCountDown? = null

    /**
     * Posting waits until the first forward slot is laid out, and the tooltip is offered only if
     * that slot is actually on screen.
     */
    fun showLineupTooltip() {
        if (forwardList.isNotEmpty()) {
            forwardList[0].post {
                if (forwardList[0].isShown) {
                    context?.apply {
                        Utils.checkConditionAndShowTooltip(
                            ToolTipId.PICKING_PLAYER.value,
                            this,
                            getString(R.string.app_tooltip_lineup_player_title),
                            forwardList[0]
                        )
                    }
                }
            }
        }
    }

    /**
     * Swaps in the flash background, fades it from 0.8 to full opacity over 200 ms, then back to
     * 0.8 over 300 ms.
     */
    fun animateSelectedLineup() {
        binding.fieldView.setImageResource(R.drawable.bg_lineup_flash)
        binding.fieldView.alpha = 0.8f
        ViewCompat.animate(binding.fieldView)
            .alpha(1f)
            .setDuration(200)
            .withEndAction {
                ViewCompat.animate(binding.fieldView)
                    .alpha(0.8f)
                    .setDuration(300)
            }
    }

    // ************************************************************************************************//
    // ************************************* INTERNAL FUNCTION  **************************************//
    // ************************************************************************************************//

    private fun showLineupDetail() {
        // Needs the fragment attached because setupFormation and the labels read resources.
        if (!isAdded)
            return

        loadedLineup?.let { loadedLineup ->

            if (loadedLineup.team.formation != formationType) {
                setupFormation(loadedLineup.team.formation)
            } else {
                resetFormation()
            }

            formationType = loadedLineup.team.formation

            setupTeam(loadedLineup.team)
            initStatusLabel(loadedLineup)
            // Expired lineups keep their players but get no match statuses or star.
            if (!loadedLineup.expired) {
                loadedLineup.lineUpStatus?.let { status ->
                    setupStatuses(status)
                }
            }
        }
    }

    private fun refreshDefaultUI() {
        if (isAdded) {
            setupFormation(formationType)
        }
    }

    /**
     * Margins are read after the formation is built; in challenge detail without a lineup the
     * whole pitch layout is hidden.
     */
    private fun initView() {
        refreshDefaultUI()

        lineUpMarginTop =
            resources.getDimensionPixelSize(R.dimen.formation_margin_20)

        marginLeft =
            resources.getDimensionPixelSize(R.dimen.formation_margin_5)

        if (openLineupFrom == OpenLineUpFrom.LINEUP_SELECTION) {
            binding.fieldView.setImageResource(R.drawable.bg_lineup_grey)
        } else if (openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL) {
            loadedLineup?.let {
                updateLineupData(it)
            } ?: run {
                binding.layoutFormation.makeGone()
            }
        }
    }

    /**
     * Empties the existing views without removing them and hides both status labels.
     */
    private fun resetFormation() {
        playerViews.forEach {
            it.reset()
        }

        binding.viewChallengeStatusRight.visibility = View.INVISIBLE
        binding.viewChallengeStatusLeft.visibility = View.INVISIBLE

        needToSendAnalyticsEvent = true
    }

    /**
     * Spacer width between slots is formation_margin_4 times (MAX_RAW_VIEW - (playerCount - 1)): 2
     * players give 4 units, 3 give 3, 4 give 2, and 5 give 1, so sparser rows spread wider. A
     * single player gets no spacer at all, because spacers go only between views.
     */
    private fun renderPlayer(
        playerCount: Int, layout: ViewGroup, listView: MutableList<PlayerView>?,
        positionTitle: String
    ) {
        val params = if (playerCount != 1)
            LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(
                    R.dimen.formation_margin_4
                ) * (MAX_RAW_VIEW - (playerCount - 1)),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        else LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Clearing the layout and the list first keeps repeated formation changes from stacking
        // old views.
        layout.removeAllViews()
        listView?.clear()

        for (i in 0 until playerCount) {
            val playerView: PlayerView? = context?.let {
                PlayerView(it)
            }
            playerView?.setPositionTitle(positionTitle)
            layout.addView(playerView)
            if (listView != null && playerView != null) {
                listView.add(playerView)
            }

            // n views get n - 1 spacers, so the row stays centered on its views.
            if (i < playerCount - 1) {
                val v: View? = context?.let { View(it) }
                v?.layoutParams = params
                layout.addView(v)
            }
        }
    }

    /**
     * Bench layout reads: leading fixed spacer, then forward, midfielder and defender each
     * followed by an equal-weight spacer, then the goalkeeper followed by a fixed spacer matching
     * the leading one.
     */
    private fun renderBenchAndGoalKeeper() {
        val goalKeeperTitle = getString(R.string.app_goalkeeper_title)
        val titleBench = getString(R.string.app_bench_title)

        // Render Goalkeeper
        binding.layoutGoalKeeper.removeAllViews()
        goalKeeperView = context?.let { PlayerView(it) }
        goalKeeperView?.setPositionTitle(goalKeeperTitle)
        binding.layoutGoalKeeper.addView(goalKeeperView)
        goalKeeperView?.let { playerViews.add(it) }
        //Render Bench
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.weight = 1f

        binding.layoutBench.removeAllViews()

        // Leading spacer before the bench
        val paramsGoalkeeperPadding = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.formation_margin_16),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val vLeft: View? = context?.let {
            View(it)
        }
        vLeft?.layoutParams = paramsGoalkeeperPadding
        binding.layoutBench.addView(vLeft)

        benForwardView = context?.let { PlayerView(it) }
        benForwardView?.let {
            renderBenchView(it, titleBench, binding.layoutBench, params)
        }

        benMidfielderView = context?.let { PlayerView(it) }
        benMidfielderView?.let {
            renderBenchView(it, titleBench, binding.layoutBench, params)
        }

        benDefenderView = context?.let { PlayerView(it) }
        benDefenderView?.let {
            renderBenchView(it, titleBench, binding.layoutBench, params)
        }

        benGoalKeeperView = context?.let { PlayerView(it) }
        benGoalKeeperView?.let {
            renderBenchView(it, titleBench, binding.layoutBench, paramsGoalkeeperPadding)
        }

        // Appended after the goalkeeper, so the bench always closes playerViews.
        playerViews.addAll(benchList)
    }

    /**
     * Adds the view, records it in benchList and puts its trailing spacer after it; the caller's
     * params decide whether the gap stretches or is fixed.
     */
    private fun renderBenchView(
        playerView: PlayerView, title: String, layout: ViewGroup,
        params: LinearLayout.LayoutParams
    ) {
        playerView.setPositionTitle(title)
        layout.addView(playerView)
        benchList.add(playerView)

        val v: View? = context?.let { View(it) }
        v?.layoutParams = params
        layout.addView(v)
    }

    /**
     * The row index bound here becomes selectedPlayerPosition when an empty slot is tapped; the
     * goalkeeper and bench slots always pass 0, because each is a single slot.
     */
    private fun setupListeners() {
        forwardList.indices.forEach { index ->
            forwardList[index].setOnClickListener {
                onPlayerClick(index, it as PlayerView, PlayerType.FORWARD, false)
            }
        }
        midfielderList.indices.forEach { index ->
            midfielderList[index].setOnClickListener {
                onPlayerClick(index, it as PlayerView, PlayerType.MIDFIELDER, false)
            }
        }
        defenderList.indices.forEach { index ->
            defenderList[index].setOnClickListener {
                onPlayerClick(index, it as PlayerView, PlayerType.DEFENDER, false)
            }
        }
        goalKeeperView?.setOnClickListener {
            onPlayerClick(0, it as PlayerView, PlayerType.GOAL_KEEPER, false)
        }
        benForwardView?.setOnClickListener {
            onPlayerClick(0, it as PlayerView, PlayerType.FORWARD, true)
        }
        benMidfielderView?.setOnClickListener {
            onPlayerClick(0, it as PlayerView, PlayerType.MIDFIELDER, true)
        }
        benDefenderView?.setOnClickListener {
            onPlayerClick(0, it as PlayerView, PlayerType.DEFENDER, true)
        }
        benGoalKeeperView?.setOnClickListener {
            onPlayerClick(0, it as PlayerView, PlayerType.GOAL_KEEPER, true)
        }
    }

    /**
     * A filled slot opens the player's profile and an empty slot opens the picker. Because &&
     * binds tighter than ||, isUpdateLineUp is (not expired and no challenges and 15 players) or
     * fewer than 15 players. Example: an expired lineup with 14 players still counts as updatable
     * through the second term.
     */
    private fun onPlayerClick(
        viewPosition: Int,
        view: PlayerView,
        type: PlayerType,
        bench: Boolean
    ) {
        if (view.hasPlayer()) {
            loadedLineup?.let { nonNullLineUp ->
                Utils.currentFragmentManager?.let { fragmentManager ->
                    val isUpdateLineUp = nonNullLineUp.expired.not() &&
                            (nonNullLineUp.challengeCount == 0 && players.size == LINE_UP_LIMIT)
                            || players.size < LINE_UP_LIMIT
                    // Updatable lineups mark the player as selected; the profile opens in REMOVE
                    // mode only in my-team mode, and in VIEW mode otherwise.
                    view.player?.let { player ->
                        if (isUpdateLineUp) {
                            player.isPlayerSelected = true
                        }
                        // Skips the dialog if a profile is already showing, so a double tap does
                        // not stack two profiles.
                        if (fragmentManager.findFragmentByTag(PlayerProfileFragment::class.java.name) == null) {
                            showPlayerProfileDialog(
                                player,
                                if (openLineupFrom == OpenLineUpFrom.MY_TEAM && isUpdateLineUp) PlayerViewType.REMOVE else PlayerViewType.VIEW
                            )
                        }
                    }
                }
            } ?: run {
                // Without a loaded lineup the user is building one, so the profile always allows
                // removal.
                showPlayerProfileDialog(view.player, PlayerViewType.REMOVE)
            }
        } else {
            // The picker gets the candidate slot ids, the ids of players already chosen, the
            // position, the bench flag and the filled bench positions. The tapped row index is
            // recorded only when a fragment manager exists.
            Utils.currentFragmentManager?.let { fragmentManager ->
                val currentlyOnPositionPlayerIdentifiers =
                    createPlayerIdentifiers(view, type, bench)
                val currentlySelectedPlayerIds = players.map { it.id }

                val formationBundle = FormationBundle(
                    viewIds = currentlyOnPositionPlayerIdentifiers,
                    fieldPlayers = currentlySelectedPlayerIds,
                    type = type,
                    bench = bench
                )

                PlayerPickerFragment.newInstance(
                    formationBundle, getCurrentBenchPositionInLineUp(),
                    this@LineUpFragment
                ).show(fragmentManager, PlayerPickerFragment::class.java.name)
                selectedPlayerPosition = viewPosition
            }
        }
    }

    /**
     * Does nothing when the slot has no player or no fragment manager is available.
     */
    private fun showPlayerProfileDialog(player: Player?, viewType: PlayerViewType) {
        player?.let {
            Utils.currentFragmentManager?.let { fragmentManager ->
                PlayerProfileFragment.create(
                    fragmentManager, it.id, viewType,
                    this@LineUpFragment
                )
            }
        }
    }

    /**
     * Bench and goalkeeper taps offer only the tapped slot. An outfield tap offers every empty,
     * visible slot in that row; for example, a four-midfielder row with two filled slots yields
     * two ids.
     */
    private fun createPlayerIdentifiers(
        view: PlayerView,
        type: PlayerType,
        bench: Boolean
    ): List<Int> {
        val playerViewIds = arrayListOf<Int>()
        if (bench || type == PlayerType.GOAL_KEEPER) {
            playerViewIds.add(view.id)
            return playerViewIds
        }

        when (type) {
            PlayerType.FORWARD -> getPlayerIdentifiers(forwardList, playerViewIds)
            PlayerType.MIDFIELDER -> getPlayerIdentifiers(midfielderList, playerViewIds)
            else -> getPlayerIdentifiers(defenderList, playerViewIds)
        }

        return playerViewIds
    }

    private fun getPlayerIdentifiers(
        playerViewList: List<PlayerView>,
        selectedViewIdList: ArrayList<Int>
    ) {
        for (i in playerViewList.indices) {
            if (!playerViewList[i].hasPlayer() && playerViewList[i].visibility == View.VISIBLE) {
                selectedViewIdList.add(playerViewList[i].id)
            }
        }
    }

    /**
     * Lists which bench positions are already taken, in the order forward, midfielder, defender,
     * goalkeeper, using the picker's index constants.
     */
    private fun getCurrentBenchPositionInLineUp(): ArrayList<Int> {
        val listNumbers = ArrayList<Int>()
        if (benForwardView?.hasPlayer() == true) {
            listNumbers.add(PlayerPickerFragment.FORWARD_INDEX)
        }
        if (benMidfielderView?.hasPlayer() == true) {
            listNumbers.add(PlayerPickerFragment.MIDFIELDER_INDEX)
        }
        if (benDefenderView?.hasPlayer() == true) {
            listNumbers.add(PlayerPickerFragment.DEFENDER_INDEX)
        }
        if (benGoalKeeperView?.hasPlayer() == true) {
            listNumbers.add(PlayerPickerFragment.GOALKEEPER_INDEX)
        }
        return listNumbers
    }

    /**
     * The left label starts hidden, and the right one is hidden in selection and share modes. Only
     * the first matching branch runs, so an expired lineup shows expired even if it is also live.
     */
    private fun initStatusLabel(lineUp: LineUp) {
        binding.viewChallengeStatusLeft.visibility = View.INVISIBLE
        binding.viewChallengeStatusRight.visibility =
            if (openLineupFrom == OpenLineUpFrom.LINEUP_SELECTION || isShareLineup) View.INVISIBLE else View.VISIBLE

        timerChallengeEndTime?.cancel()

        when {
            lineUp.expired -> {
                binding.tvChallengeStatusRight.text =
                    getString(
                        R.string.app_lineup_expired_title
                    )
                binding.ivChallengeStatusRight.setImageResource(
                    R.drawable.ic_in_review
                )
            }
            // The countdown writes into the right label until challengeEndTime; the left label
            // shows points, for example 12 as "12P".
            lineUp.isLive -> {
                binding.viewChallengeStatusLeft.visibility = View.VISIBLE

                val challengeEndTime = lineUp.challengeEndTime

                LabelCountDown(
                    challengeEndTime,
                    binding.tvChallengeStatusRight,
                    Utils.EMPTY_LAMBDA
                ).also {
                    timerChallengeEndTime = it
                }.start()

                binding.ivChallengeStatusRight.setImageResource(
                    R.drawable.ic_forward
                )

                binding.tvChallengeStatusLeft.text = "${lineUp.point}P"
                binding.ivChallengeStatusLeft.setImageResource(
                    R.drawable.ic_point
                )
            }

            // Parsed as isFinished or (challenge detail and PAST), so a past challenge shows
            // finished even if the lineup flag is not set.
            lineUp.isFinished || openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL && challengeStatus == ChallengeStatus.PAST -> {
                binding.viewChallengeStatusLeft.visibility = View.VISIBLE
                binding.ivChallengeStatusRight.setImageResource(
                    R.drawable.ic_status_ready
                )
                binding.tvChallengeStatusRight.text =
                    getString(
                        R.string.app_finished_title
                    )
                binding.ivChallengeStatusLeft.setImageResource(
                    R.drawable.ic_point_past
                )

                binding.tvChallengeStatusLeft.text = "${lineUp.point}P"
            }

            lineUp.isInReview -> {
                binding.viewChallengeStatusLeft.visibility = View.VISIBLE
                binding.ivChallengeStatusRight.setImageResource(
                    R.drawable.ic_in_review
                )
                binding.tvChallengeStatusRight.text =
                    getString(
                        R.string.app_lineup_in_review_title
                    )

                binding.ivChallengeStatusLeft.setImageResource(
                    R.drawable.ic_point
                )
                binding.tvChallengeStatusLeft.text = "${lineUp.point}P"
            }

            lineUp.isCancelled -> {
                binding.viewChallengeStatusLeft.visibility = View.INVISIBLE
                binding.ivChallengeStatusRight.setImageResource(R.drawable.ic_cancelled)
                binding.tvChallengeStatusRight.text =
                    getString(R.string.app_lineup_cancelled_title)
            }

            // With no challenges outside challenge detail the lineup shows as ready; otherwise it
            // shows as confirmed with a tinted forward icon.
            lineUp.isNotStarted -> {
                if (lineUp.challengeCount <= 0 && openLineupFrom != OpenLineUpFrom.CHALLENGE_DETAIL) {
                    binding.ivChallengeStatusRight.setImageResource(
                        R.drawable.ic_status_ready
                    )
                    binding.tvChallengeStatusRight.text =
                        getString(
                            R.string.app_lineup_ready_title
                        )
                } else {
                    binding.tvChallengeStatusRight.text =
                        getString(
                            R.string.app_lineup_confirmed_title
                        )

                    binding.ivChallengeStatusRight.setImageResource(
                        R.drawable.ic_forward
                    )
                    binding.ivChallengeStatusRight.setDrawableTint(R.color.primary_main)
                }
            }

            else -> binding.viewChallengeStatusRight.visibility = View.INVISIBLE
        }

        // Runs after the when block, so in challenge detail the points label stays hidden whatever
        // branch ran.
        if (openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL) {
            binding.viewChallengeStatusLeft.makeInVisible()
        }
    }

    /**
     * Applies only to a partial lineup of 1 to 14 players, showing the draft label and stopping
     * the player animations; empty and full lineups are left as they are.
     */
    private fun persistLineUpDraft() {
        if (players.isNotEmpty() && players.size < LINE_UP_LIMIT) {
            binding.viewChallengeStatusRight.visibility = View.VISIBLE
            binding.ivChallengeStatusRight.setImageResource(R.drawable.ic_status_draft)
            binding.tvChallengeStatusRight.text =
                context?.resources?.getString(R.string.app_lineup_draft_title)
            playerViews.forEach {
                it.stopAnimation()
            }
        }
    }

    /**
     * Set only by initEffect when cards exist; showEffect reads it, so the effect chain must not
     * run before initEffect has assigned it.
     */
    private lateinit var currentDisplayCard: BoosterCardResponse
    /**
     * Index into playingCards of the card currently shown, cycled by animateCardPlayedView;
     * numberCardApplied is the size of that list when initEffect last ran.
     */
    private var currentCardBackgroundShowed = 0
    private var numberCardApplied = 0
    /**
     * Shows the played-card badge with the first card and its count, and on the first call only
     * builds the border drawable and starts the effect loop. A null card list leaves the badge
     * hidden.
     */
    private fun initEffect() {
        binding.viewPlayedCard.visibility = View.INVISIBLE
        loadedLineup?.playingCards?.let {
            if (it.isNotEmpty()) {
                binding.viewPlayedCard.visibility = View.VISIBLE
                binding.ivActiveCard.setUpImageResource(
                    R.drawable.bg_active_card,
                    R.drawable.img_active_card
                )

                numberCardApplied = it.size
                binding.tvNumberCardApplied.text = numberCardApplied.toString()
                currentCardBackgroundShowed = 0
                currentDisplayCard = it[currentCardBackgroundShowed]
                binding.ivCardPlayed.loadUrl(it[currentCardBackgroundShowed].imageUrl)

                if (needInitEffects) {
                    val borderEffectDrawable = BorderEffectsView()

                    //Set background effect for cards
                    val colors = intArrayOf(
                        Color.parseColor("#00EE9D31"),
                        Color.parseColor("#4CEE9D31"),
                        Color.parseColor("#EE9D31"),
                        Color.parseColor("#EE9D31"),
                        Color.parseColor("#4CEE9D31"),
                        Color.parseColor("#00EE9D31")
                    )
                    val colorPositions =
                        floatArrayOf(0f, 0.13f, 0.35f, 0.66f, 0.83f, 1f)

                    // If the shape named "path" is missing, no border drawable is set, but the
                    // effect loop is still started.
                    val path =
                        requireView().findViewById<RichPathView>(R.id.pathView)
                            .findRichPathByName("path")
                    path?.let { shapePath ->
                        borderEffectDrawable.setCustomPath(
                            shapePath,
                            binding.viewPlayedCard,
                            colors, colorPositions, 5f
                        )

                        binding.ivEffect.setImageDrawable(borderEffectDrawable)
                    }

                    // Cleared before the launch so a later initEffect from a refresh cannot start
                    // a second loop; the 500 ms delay runs in lifecycleScope and is cancelled with
                    // the fragment's lifecycle.
                    needInitEffects = false
                    lifecycleScope.launch {
                        delay(500)
                        showEffect(CardType.POSITIVE)
                    }
                }

                binding.pathView.setOnClickListener {
                    onShowPlayedCard()
                }
            } else {
                binding.viewPlayedCard.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Draws lines from the center of the card badge to each filled slot whose player holds the
     * currently shown card with this effect type. Example: badge left 100, width 60 and marginLeft
     * 10 give x = 100 + 30 - 10 = 120. Slots with left == 0 are skipped. Each end point uses the
     * slot's horizontal center, and its y is top plus the row offset plus lineUpMarginTop.
     */
    internal fun showEffect(effectType: CardType) {
        if (!isAdded)
            return

        binding.ivLineEffect.visibility = View.VISIBLE

        val activeCardXPositionOfScreen = binding.viewPlayedCard.left +
                (binding.viewPlayedCard.measuredWidth / 2) - marginLeft

        val activeCardYPositionOfScreen = binding.viewPlayedCard.top +
                (binding.viewPlayedCard.measuredHeight / 2) - lineUpMarginTop

        val activeCardPoint = Point(
            activeCardXPositionOfScreen,
            activeCardYPositionOfScreen
        )

        val positionList: ArrayList<DrawData> = ArrayList()

        val filterList = playerViews.filter { it.hasPlayer() }

        filterList.forEach {
            it.player?.cards?.let { cards ->
                cards.forEach { card ->
                    if (card.id.toLong() == currentDisplayCard.id && card.type == effectType && it.left != 0) {
                        positionList.add(
                            DrawData(
                                activeCardPoint.x, activeCardPoint.y,
                                it.left + (it.measuredWidth / 2),
                                it.top + getMarginBottomForEachPlayerView(it) + lineUpMarginTop
                            )
                        )
                    }
                }
            }
        }

        // DOT_PROGRESS runs from 1 to 0 over 1200 ms with repeatCount 2, so three passes (about
        // 3.6 s) before the chain moves on. With no matching players it moves on at once.
        if (positionList.isNotEmpty()) {
            val lineDrawable = LineEffects()
            lineDrawable.setPosition(positionList, effectType == CardType.POSITIVE)

            val objectAnimator = ObjectAnimator.ofFloat(
                lineDrawable,
                LineEffects.DOT_PROGRESS,
                1f,
                0f
            )
            objectAnimator.duration = 1200
            objectAnimator.repeatCount = 2
            objectAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    lifecycleScope.launch {
                        showNextEffect(effectType)
                    }
                }
            })
            objectAnimator.start()

            binding.ivLineEffect.visibility = View.VISIBLE
            binding.ivLineEffect.setImageDrawable(lineDrawable)
        } else {
            showNextEffect(effectType)
        }
    }

    /**
     * POSITIVE is always followed by NEGATIVE; after NEGATIVE the line layer hides and the badge
     * rotates, and that leads back to POSITIVE, so the loop never ends by itself.
     */
    internal fun showNextEffect(currentEffect: CardType) {
        if (currentEffect == CardType.POSITIVE) {
            showEffect(CardType.NEGATIVE)
        } else {
            binding.ivLineEffect.visibility = View.INVISIBLE
            animateCardPlayedView()
        }
    }

    /**
     * With several cards the badge fades out over 1200 ms, moves to the next card cyclically (with
     * 3 cards: 0, 1, 2, 0), loads its image and fades back in over 1200 ms before restarting the
     * effects. With one card it only waits 1200 ms.
     */
    private fun animateCardPlayedView() {
        if (numberCardApplied > 1) {
            val fadeOut =
                ObjectAnimator.ofFloat(
                    binding.viewPlayedCard, "alpha",
                    1f, 0f
                )
            fadeOut.duration = 1200
            fadeOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {

                    if (currentCardBackgroundShowed < (numberCardApplied - 1)) {
                        currentCardBackgroundShowed++
                    } else {
                        currentCardBackgroundShowed = 0
                    }

                    loadedLineup?.playingCards?.let {
                        // The bounds check covers a card list that got shorter since
                        // numberCardApplied was taken.
                        if (currentCardBackgroundShowed < it.size) {
                            currentDisplayCard =
                                it[currentCardBackgroundShowed]

                            // The binding is touched only while attached; showEffect makes its own
                            // isAdded check.
                            if(isAdded) {
                                binding.ivCardPlayed.loadUrl(
                                    it[currentCardBackgroundShowed].imageUrl
                                )
                            }
                        }
                    }

                    val fadeIn =
                        ObjectAnimator.ofFloat(
                            binding.viewPlayedCard, "alpha",
                            0f, 1f
                        )
                    fadeIn.duration = 1200
                    fadeIn.doOnEnd {
                        showEffect(CardType.POSITIVE)
                    }
                    fadeIn.start()
                }
            })
            fadeOut.start()
        } else {
            lifecycleScope.launch {
                delay(1200)
                showEffect(CardType.POSITIVE)
            }
        }
    }

    /**
     * Opens the booster sheet listing the cards already played on this lineup, always as MY_TEAM,
     * with this fragment as listener.
     */
    private fun onShowPlayedCard() {
        Utils.currentFragmentManager?.let { fragmentManager ->
            BoosterCardFragment.newInstance(
                BoostFrom.MY_TEAM, 0, ArrayList(players),
                loadedLineup,
                loadedLineup?.playingCards?.let { BoosterMapper.map(it) } as ArrayList<BoosterCard>,
                teamName,
                this, formationType ?: FormationType.THREE_FOUR_THREE
            ).show(fragmentManager, BoosterCardFragment::class.java.name)
        }
    }

    /**
     * Sends the analytics event only on the first call per instance, and only if a context is
     * available.
     */
    private fun checkConditionAndSentLineupCreationStartEvent() {
        if (canSentLineupCreationStartEvent) {
            context?.let {
                AnalyticsManager.shared.sendLineUpCreationStartEvent(
                    it
                )
            }

            canSentLineupCreationStartEvent = false
        }
    }

    /**
     * Bench players go straight to their bench slot, replacing any occupant. Pitch players are
     * grouped by row, and any other position goes to the goalkeeper slot. A lineup that reaches 15
     * is confirmed through the parent; otherwise the draft label is shown.
     */
    private fun setupPlayers(playersList: List<Player>) {
        val remainingForwards = arrayListOf<Player>()
        val remainingMidfielders = arrayListOf<Player>()
        val remainingDefenders = arrayListOf<Player>()

        playersList.forEach {
            when {
                it.playerPosition == PlayerType.FORWARD && it.isOnBench -> {
                    benForwardView?.setupPlayer(it)
                }
                it.playerPosition == PlayerType.MIDFIELDER && it.isOnBench -> {
                    benMidfielderView?.setupPlayer(it)
                }
                it.playerPosition == PlayerType.DEFENDER && it.isOnBench -> {
                    benDefenderView?.setupPlayer(it)
                }
                it.playerPosition == PlayerType.GOAL_KEEPER && it.isOnBench -> {
                    benGoalKeeperView?.setupPlayer(it)
                }
                else -> {
                    when (it.playerPosition) {
                        PlayerType.FORWARD -> remainingForwards.add(it)
                        PlayerType.MIDFIELDER -> remainingMidfielders.add(it)
                        PlayerType.DEFENDER -> remainingDefenders.add(it)
                        else -> goalKeeperView?.setupPlayer(it)
                    }
                }
            }
        }

        // Free slots are collected before placement, so setPlayerToAvailableView sees only slots
        // that were empty at this point.
        val forwardViewList = forwardList.filter { it.hasPlayer().not() }
        setPlayerToAvailableView(forwardList, forwardViewList, remainingForwards)

        val midfielderViewList = midfielderList.filter { it.hasPlayer().not() }
        setPlayerToAvailableView(
            midfielderList,
            midfielderViewList, remainingMidfielders
        )

        val defenderViewList = defenderList.filter { it.hasPlayer().not() }
        setPlayerToAvailableView(defenderList, defenderViewList, remainingDefenders)

        if (players.size == LINE_UP_LIMIT) {
            formationType?.name?.let { formationTitle ->
                myTeamCallbacks?.get()?.confirmLineUp(
                    formation = formationTitle,
                    players = players,
                )
            }
        } else {
            persistLineUpDraft()
        }
    }

    /**
     * Three cases. A single pick with a tapped index inside the row goes to that exact slot. A tap
     * at index 0, or no tap, fills free slots left to right. Otherwise filling wraps around: for
     * example, with 4 empty slots, a tap at 2 and 3 picks, slot 2 gets the first pick, slot 3 the
     * second and slot 0 the third. The same index is used for every row, but only rows that
     * received players act.
     */
    private fun setPlayerToAvailableView(
        playerViewList: List<PlayerView>,
        availableViewList: List<PlayerView>, selectedPlayerList: ArrayList<Player>
    ) {
        if (selectedPlayerList.isNotEmpty() && availableViewList.isNotEmpty()) {
            if (selectedPlayerPosition != -1 && selectedPlayerList.size == 1
                && playerViewList.size > selectedPlayerPosition
            ) {
                playerViewList[selectedPlayerPosition].setupPlayer(
                    selectedPlayerList[0]
                )
            } else {
                if (selectedPlayerPosition == 0 || selectedPlayerPosition == -1) {
                    for (i in selectedPlayerList.indices) {
                        if (i < availableViewList.size) {
                            val selectedPlayer = selectedPlayerList[i]
                            availableViewList[i].setupPlayer(selectedPlayer)
                        }
                    }
                } else {
                    var playerPosition = 0
                    playerPosition = fillPlayer(
                        selectedPlayerList, playerViewList, playerPosition,
                        selectedPlayerPosition, playerViewList.size
                    )

                    fillPlayer(
                        selectedPlayerList, playerViewList, playerPosition, 0,
                        selectedPlayerPosition
                    )
                }
            }
        }
    }

    /**
     * Walks slot indexes from startIndex up to endIndex (exclusive), skips filled slots and
     * returns the next unused pick index, so the second wrap-around pass continues where the first
     * stopped.
     */
    private fun fillPlayer(
        selectedPlayerList: ArrayList<Player>, playerViewList: List<PlayerView>,
        fillPlayerIndex: Int, startIndex: Int, endIndex: Int
    ): Int {
        var playerPosition = fillPlayerIndex
        for (i in startIndex until endIndex) {
            if (selectedPlayerList.isNotEmpty() && playerPosition < selectedPlayerList.size) {
                if (!playerViewList[i].hasPlayer()) {
                    val selectedPlayer = selectedPlayerList[playerPosition]
                    playerViewList[i].setupPlayer(selectedPlayer)
                    playerPosition++
                }
            }
        }
        return playerPosition
    }

    /**
     * A past challenge in challenge detail counts as FINISHED. Every slot then gets the FINISHED
     * match status, or null otherwise.
     */
    private fun setupStatuses(lineUpStatus: LineUpStatus) {
        val statusType = if (openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL
            && challengeStatus == ChallengeStatus.PAST
        ) LineUpStatus.FINISHED else lineUpStatus

        playerViews.forEach {
            it.setupStatus(if (statusType == LineUpStatus.FINISHED) MatchStatus.FINISHED else null)
        }

        if (statusType == LineUpStatus.FINISHED) {
            // Empty slots count as 0 points and ties go to the first slot in playerViews order;
            // the star is skipped when the chosen player's score is exactly 0.
            val hightestScorePlayer =
                playerViews.maxByOrNull { it.player?.point ?: 0 }
                    ?.let {
                        if (it.player?.point == 0) {
                            null
                        } else {
                            it
                        }
                    }
            hightestScorePlayer?.addStatus(PlayerStatus.STARED)
        }
    }

    /**
     * processCaptains and processPositions run before the row lists are read. The card counters
     * are reset because initEffect sets them again. Rows are filled by index, which relies on each
     * list being no longer than its row; that holds when the team's formation built the rows.
     */
    private fun setupTeam(team: LineUpTeam) {
        team.processCaptains()
        team.processPositions()

        numberCardApplied = 0
        currentCardBackgroundShowed = 0

        val forwards = team.forwards
        forwards?.let {
            if (forwardList.isNotEmpty()) {
                for (i in it.indices) {
                    forwardList[i].setupPlayer(it[i])
                }
            }
        }

        val midfielders = team.midfielders
        midfielders?.let {
            if (midfielderList.isNotEmpty()) {
                for (i in it.indices) {
                    midfielderList[i].setupPlayer(it[i])
                }
            }
        }

        val defenders = team.defenders
        defenders?.let {
            if (defenderList.isNotEmpty()) {
                for (i in it.indices) {
                    defenderList[i].setupPlayer(it[i])
                }
            }
        }

        // Bench entries are looked up by the keys "forward", "midfielder", "defender" and
        // "goalkeeper"; a missing key passes null to the slot.
        goalKeeperView?.setupPlayer(team.goalKeeper)
        benForwardView?.setupPlayer(team.bench["forward"])
        benMidfielderView?.setupPlayer(team.bench["midfielder"])
        benDefenderView?.setupPlayer(team.bench["defender"])
        benGoalKeeperView?.setupPlayer(team.bench["goalkeeper"])

        if (!isShareLineup) {
            initEffect()
        }
    }

    /**
     * Each row is one fifth of the formation height: forwards 0, midfielders 1, defenders 2 and
     * goalkeeper 3 row heights. Example: a height of 1000 gives 200 per row, so a defender gets
     * 400. Any other or null position keeps one row height.
     */
    private fun getMarginBottomForEachPlayerView(playerView: PlayerView): Int {
        var marginBottom = binding.layoutFormation.measuredHeight / MAX_RAW_VIEW

        when (playerView.player?.playerPosition) {
            PlayerType.MIDFIELDER -> marginBottom *= 1
            PlayerType.FORWARD -> marginBottom = 0
            PlayerType.DEFENDER -> marginBottom *= 2
            PlayerType.GOAL_KEEPER -> marginBottom *= 3
            else -> {
            }
        }

        return marginBottom
    }

    // ************************************************************************************************//
    // ************************************* CALLBACKS  **************************************//
    // ************************************************************************************************//

    override fun triggerSelectPlayer(player: Player) {
        // Replaces whichever slot currently holds a player with the same jerseyViewId, then
        // confirms through the parent once all 15 slots are filled.
        playerViews.firstOrNull { it.player?.jerseyViewId == player.jerseyViewId }?.setupPlayer(player)

        if (players.size == LINE_UP_LIMIT) {
            formationType?.name?.let { formationTitle ->
                myTeamCallbacks?.get()?.confirmLineUp(
                    formation = formationTitle,
                    players = players,
                )
            }
        }
    }

    /**
     * The full-lineup check must come before the slot is cleared: afterwards the count would be 14
     * and the delete would be missed.
     */
    override fun triggerRemovePlayer(player: Player) {
        if (players.size == LINE_UP_LIMIT) {
            myTeamCallbacks?.get()?.deleteLineUp()
        }

        playerViews.firstOrNull { it.player?.id == player.id }?.reset()
        persistLineUpDraft()
    }

    /**
     * Forwarded only in my-team mode, where the parent callbacks exist.
     */
    override fun selectTabAt(position: Int, extraAction: ScreenAction) {
        myTeamCallbacks?.get()?.selectTabAt(position, extraAction)
    }

    /**
     * Places the picked players. The bench tooltip is shown, after 500 ms, only when exactly 11
     * slots are filled and no bench slot has a player yet.
     */
    override fun addPlayers(playersLists: List<Player>) {
        checkConditionAndSentLineupCreationStartEvent()
        setupPlayers(playersLists)

        if (playerViews.any { it.player?.isOnBench == true }) {
            return
        }
        if (players.size == 11) {
            lifecycleScope.launch {
                delay(500)
                benForwardView?.showTooltip(
                    ToolTipId.SELECT_BENCH.value,
                    getString(R.string.app_tooltip_lineup_bench_player_title)
                )
            }
        }
    }

    override fun onPlayerChanged(player: Player) {
        //Do nothing
    }

    /**
     * Notifies whichever parent was set by the factory; in share and selection modes neither
     * exists.
     */
    override fun onLineUpBoosted(card: BoosterCard) {
        myTeamCallbacks?.get()?.onCardApplied()
        challengeDetailLineupsCallbacks?.get()?.onCardApplied()
    }

    // ************************************************************************************************//
    // ******************************************* UTILS  *********************************************//
    // ************************************************************************************************//

    enum class OpenLineUpFrom {
        /**
         * Chosen by the factory used and checked throughout to switch backgrounds, labels, profile
         * modes and boost sources.
         */
        MY_TEAM, CHALLENGE_DETAIL, LINEUP_SELECTION
    }
}
