/*
 * Renders a team line-up on a pitch image and lets the user fill, view and boost it.
 * setupFormation builds rows of forward, midfielder and defender slots sized by the formation,
 * then a goalkeeper slot and a four-slot bench, and collects them all in playerViews. Slots are
 * filled either from a loaded LineUp (updateLineupData, then setupTeam, initStatusLabel and
 * setupStatuses) or step by step from the player picker (addPlayers, triggerSelectPlayer,
 * triggerRemovePlayer), and a full line-up is reported to the MyTeam callbacks. When the line-up
 * has played cards, a looping animation draws lines from the card to the affected players and
 * cycles through the cards. openLineupFrom, set by a companion factory before the fragment is
 * attached, selects the pitch image, the status labels and which actions a tap allows.
 */
package io.tordazo.ui.component.myteam

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Path
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.TordaZoApplication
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
import io.tordazo.network.model.line.up.LineUpInfo
import io.tordazo.network.model.matches.MatchStatus
import io.tordazo.ui.component.cardshop.BoosterCardFragment
import io.tordazo.ui.custom.BorderEffectsView
import io.tordazo.ui.custom.DrawData
import io.tordazo.ui.custom.LineEffects
import io.tordazo.ui.custom.PlayerView
import io.tordazo.ui.custom.richpath.RichPath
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
 * Implements the booster-card, player-statistics and player-picker contracts so the dialogs it
 * opens (it passes itself as `this` to each) can call back into it.
 */
@AndroidEntryPoint
class LineUpFragmentBase : Hilt_LineUpFragmentBase(), BoosterCardContract,
    PlayerStatisticsCallbacks,
    PlayerPickerListener {
    @Inject
    lateinit var localStorage: LocalStorage

    private lateinit var binding: FragmentLineUpBaseBinding
    /**
     * Every slot on the pitch, in the order forwards, midfielders, defenders, goalkeeper, bench;
     * setupFormation clears and rebuilds it, and getPlayers reads the assigned players from it.
     */
    var playerViews: MutableList<PlayerView> = mutableListOf()
    /**
     * Goalkeeper and bench slots are recreated by renderBenchAndGoalKeeper on every formation
     * change; each stays null if the fragment has no context at that moment.
     */
    private var goalKeeperView: PlayerView? = null
    private var benForwardView: PlayerView? = null
    private var benMidfielderView: PlayerView? = null
    private var benDefenderView: PlayerView? = null
    private var benGoalKeeperView: PlayerView? = null
    /**
     * Row lists are refilled by renderPlayer; an index into a row is the same index that
     * setupListeners passes to onPlayerClick and that selectedPlayerPosition stores.
     */
    private val forwardList: MutableList<PlayerView> = mutableListOf()
    private val midfielderList: MutableList<PlayerView> = mutableListOf()
    private val defenderList: MutableList<PlayerView> = mutableListOf()
    /**
     * The four bench slots in left-to-right order, cleared in setupFormation before the bench is
     * rebuilt.
     */
    private val benchList: MutableList<PlayerView> = mutableListOf()
    /**
     * Set only by newInstances(parentCallbacks); receives confirmLineUp, deleteLineUp, selectTabAt
     * and onCardApplied, and every call goes through `?.` so a cleared reference turns it into a
     * no-op.
     */
    private var myTeamCallbacks: WeakReference<MyTeamCallbacks>? = null // pass from MyTeam
    /**
     * Set only by newInstance for the challenge-detail screen, where it is told about applied
     * booster cards.
     */
    private var challengeDetailLineupsCallbacks: WeakReference<ChallengeDetailLineupsCallbacks>? = null
    var lineUpInfo: LineUpInfo? = null
    /**
     * Formation used until setupFormation or updateLineupData replaces it; a null value makes
     * setupFormation use its fallback layout of 1, 4 and 5 slots.
     */
    var formationType: FormationType? = FormationType.THREE_FOUR_THREE
    /**
     * Assigned by the companion factories before attachment; initView, onBoostClick,
     * onPlayerClick, initStatusLabel and setupStatuses branch on it.
     */
    private var openLineupFrom: OpenLineUpFrom = OpenLineUpFrom.MY_TEAM
    /**
     * Keeps the line-up creation start analytics event to at most one send per fragment instance.
     */
    private var canSentLineupCreationStartEvent = true
    private var needToSendAnalyticsEvent = true
    /**
     * Cleared by the first initEffect that finds played cards, so the border effect is set up and
     * the effect loop is started only once; later line-up loads just swap the card image.
     */
    private var needInitEffects = true
    /**
     * Row index of the empty slot the user last tapped, or -1 before any tap;
     * setPlayerToAvailableView uses it to decide where picked players go.
     */
    private var selectedPlayerPosition = -1
    var teamName: String? = null
    /**
     * Assigned in initEffect and when the card animation advances; showEffect reads it, so effects
     * may only run after a line-up with at least one played card has been loaded.
     */
    private lateinit var currentDisplayCard: BoosterCardResponse
    /**
     * Count of played cards and index of the card now shown in viewPlayedCard; setupTeam zeroes
     * both and initEffect sets them from the loaded line-up.
     */
    private var numberCardApplied = 0
    private var currentCardBackgroundShowed = 0
    /**
     * Null until a line-up is loaded or passed to newInstance; while null, onPlayerClick treats
     * the line-up as an editable draft.
     */
    var loadedLineup: LineUp? = null
        private set
    /**
     * Live-challenge countdown for the right status label, cancelled before a new one is made and
     * in onDestroy.
     */
    private var timerChallengeEndTime: LabelCountDown? = null
    /**
     * Pixel offsets read in initView; showEffect subtracts them from the card's centre and adds
     * lineUpMarginTop to each target so line ends match the pitch layout.
     */
    private var marginLeft = 0
    private var lineUpMarginTop = 0
    /**
     * Set only by newInstance; PAST forces the finished label and statuses in challenge-detail
     * mode.
     */
    private var challengeStatus: ChallengeStatus? = null

    /**
     * Players of all filled slots, empty slots skipped; its size is compared with LINE_UP_LIMIT
     * (15 = 10 outfield + 1 goalkeeper + 4 bench) to tell a full line-up from a draft.
     */
    fun getPlayers(): List<Player> {
        return playerViews.mapNotNull { it.player }.toList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentLineUpBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the binding, so it runs here after onCreateView has inflated it.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates the label once the fragment is destroyed.
        timerChallengeEndTime?.cancel()
    }

    /**
     * Builds the default slots first, then reads the effect margins, then applies the mode: a grey
     * pitch for line-up selection, or, for challenge detail, renders the line-up given to
     * newInstance, hiding the whole formation when there is none.
     */
    private fun initView() {
        refreshDefaultUI()
        lineUpMarginTop = resources.getDimensionPixelSize(R.dimen.formation_margin_20)
        marginLeft = resources.getDimensionPixelSize(R.dimen.formation_margin_5)
        when (openLineupFrom) {
            OpenLineUpFrom.LINEUP_SELECTION -> binding.fieldView.setImageResource(R.drawable.bg_lineup_grey)
            OpenLineUpFrom.CHALLENGE_DETAIL -> loadedLineup?.let { updateLineupData(it) }
                ?: binding.layoutFormation.makeGone()

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Rebuilds the slot views for the current formationType; does nothing until the fragment is
     * attached and the binding exists.
     */
    fun refreshDefaultUI() {
        if (isAdded) {
            setupFormation(formationType)
        }
    }

    /**
     * Rebuilds the slots only when the formation changed and otherwise just empties the existing
     * ones, then fills players, sets the status label and, for non-expired line-ups with a status,
     * per-player statuses. Calls before attachment are ignored, so loadedLineup is not updated
     * either.
     */
    fun updateLineupData(lineUp: LineUp) {
        if (!isAdded) return

        loadedLineup = lineUp

        // Keeps the line-up's hash and order as lineUpInfo for callers that read this public
        // field.
        lineUpInfo = LineUpInfo(lineUp.uniqueHash, lineUp.uniqueOrder)
        val newFormation = lineUp.team.formation
        if (newFormation != formationType) {
            setupFormation(newFormation)
        } else {
            resetFormation()
        }
        // setupFormation already stored newFormation; in the reset branch the value is unchanged,
        // so this assignment only keeps both paths consistent.
        formationType = newFormation
        setupTeam(lineUp.team)
        initStatusLabel(lineUp)

        if (!lineUp.expired) {
            lineUp.lineUpStatus?.let {
                setupStatuses(it)
            }
        }
    }

    /**
     * Applies to every slot, bench and goalkeeper included.
     */
    fun displayMatchStartCountdown() {
        for (playerView in playerViews) {
            playerView.displayMatchStartCountdown()
        }
    }

    /**
     * Empties all slots; with no players left, persistLineUpDraft shows no draft label and the
     * status views stay hidden by resetFormation.
     */
    fun resetLineUp() {
        if (isAdded) {
            resetFormation()
            needToSendAnalyticsEvent = true
            persistLineUpDraft()
        }
    }

    /**
     * Opens the booster dialog with the current players; the boost source is LINE_UP for challenge
     * detail and MY_TEAM otherwise, and a null formation is sent as THREE_FOUR_THREE.
     */
    fun onBoostClick() {
        if (!isAdded) return
        val boostFrom = if (openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL) BoostFrom.LINE_UP else BoostFrom.MY_TEAM
        val cardList = getPlayers()
        BoosterCardFragment.newInstance(
            boostFrom,
            0L,
            ArrayList(cardList),
            loadedLineup,
            null,
            null,
            this,
            formationType ?: FormationType.THREE_FOUR_THREE,
        ).show(
            (TordaZoApplication.instance?.topActivity as FragmentActivity).supportFragmentManager,
            BoosterCardFragment::class.java.name
        )
    }

    /**
     * post defers the check until after layout, so isShown reflects the first forward slot's real
     * visibility before the picking tooltip is anchored to it.
     */
    fun showLineupTooltip() {
        if (forwardList.isNotEmpty()) {
            forwardList[0].post {
                if (forwardList[0].isShown) {
                    context?.let {
                        Utils.checkConditionAndShowTooltip(
                            ToolTipId.PICKING_PLAYER.value,
                            it,
                            getString(R.string.app_tooltip_lineup_player_title),
                            forwardList[0]
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the flash pitch image and pulses its alpha from 0.8 to 1.0 over 200 ms, then back to
     * 0.8 over 300 ms.
     */
    fun animateSelectedLineup() {
        binding.fieldView.setImageResource(R.drawable.bg_lineup_flash)
        binding.fieldView.alpha = 0.8f
        ViewCompat.animate(binding.fieldView).alpha(1.0f).setDuration(200).withEndAction {
            ViewCompat.animate(binding.fieldView).alpha(0.8f).setDuration(300)
        }
    }

    /**
     * Clears the player from each existing slot without removing the views, and hides both status
     * labels; setupFormation and updateLineupData rely on this to start from an empty pitch.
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
     * Empties the old slots, then replaces every slot view: rows are rendered for the formation,
     * playerViews is refilled in row order, the goalkeeper and bench are appended, and listeners
     * are attached last because they index the final row lists. Each formation yields 10 outfield
     * slots, e.g. FOUR_FOUR_TWO gives 2 forwards, 4 midfielders and 4 defenders.
     */
    fun setupFormation(type: FormationType?) {
        if (!isAdded) return
        resetFormation()
        playerViews.clear()
        benchList.clear()
        formationType = type
        val forwardTitle = getString(R.string.app_forward_title)
        val midfielderTitle = getString(R.string.app_midfielder_title)
        val defenderTitle = getString(R.string.app_defender_title)
        when (formationType) {
            FormationType.FOUR_THREE_THREE -> {
                renderPlayer(3, binding.layoutForward, forwardList, forwardTitle)
                renderPlayer(3, binding.layoutMidfielder, midfielderList, midfielderTitle)
                renderPlayer(4, binding.layoutDefender, defenderList, defenderTitle)
            }

            FormationType.FOUR_FOUR_TWO -> {
                renderPlayer(2, binding.layoutForward, forwardList, forwardTitle)
                renderPlayer(4, binding.layoutMidfielder, midfielderList, midfielderTitle)
                renderPlayer(4, binding.layoutDefender, defenderList, defenderTitle)
            }

            FormationType.THREE_FIVE_TWO -> {
                renderPlayer(2, binding.layoutForward, forwardList, forwardTitle)
                renderPlayer(5, binding.layoutMidfielder, midfielderList, midfielderTitle)
                renderPlayer(3, binding.layoutDefender, defenderList, defenderTitle)
            }

            FormationType.THREE_FOUR_THREE -> {
                renderPlayer(3, binding.layoutForward, forwardList, forwardTitle)
                renderPlayer(4, binding.layoutMidfielder, midfielderList, midfielderTitle)
                renderPlayer(3, binding.layoutDefender, defenderList, defenderTitle)
            }

            FormationType.FOUR_FIVE_ONE -> {
                renderPlayer(1, binding.layoutForward, forwardList, forwardTitle)
                renderPlayer(5, binding.layoutMidfielder, midfielderList, midfielderTitle)
                renderPlayer(4, binding.layoutDefender, defenderList, defenderTitle)
            }

            else -> {
                renderPlayer(1, binding.layoutForward, forwardList, forwardTitle)
                renderPlayer(4, binding.layoutMidfielder, midfielderList, midfielderTitle)
                renderPlayer(5, binding.layoutDefender, defenderList, defenderTitle)
            }
        }
        playerViews.addAll(forwardList)
        playerViews.addAll(midfielderList)
        playerViews.addAll(defenderList)
        renderBenchAndGoalKeeper()
        setupListeners()
    }

    /**
     * Replaces the children of a row with playerCount slots separated by playerCount-1 spacers.
     * Spacer width is formation_margin_4 × (MAX_RAW_VIEW − (playerCount − 1)): 3 slots give two
     * spacers of 3 units, 5 slots give four spacers of 1 unit, so fuller rows get tighter gaps.
     */
    private fun renderPlayer(
        playerCount: Int,
        layout: ViewGroup,
        listView: MutableList<PlayerView>,
        positionTitle: String
    ) {
        val marginField = if (playerCount == 1) {
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            val gapHorizontal = resources.getDimensionPixelSize(R.dimen.formation_margin_4) * (MAX_RAW_VIEW - (playerCount - 1))
            LinearLayout.LayoutParams(gapHorizontal, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        layout.removeAllViews()
        // Cleared so the row list holds exactly the views added below, in left-to-right order.
        listView.clear()
        for (i in 0 until playerCount) {
            val view = context?.let { PlayerView(it) }
            view?.setPositionTitle(positionTitle)
            layout.addView(view)
            if (view != null) {
                listView.add(view)
            }
            if (i < playerCount - 1) {
                val margin = context?.let { View(it) }
                margin?.layoutParams = marginField
                layout.addView(margin)
            }
        }
    }

    /**
     * Appends a bench slot followed by a spacer with the given params, and records the slot in
     * benchList.
     */
    private fun renderBenchView(
        playerView: PlayerView,
        title: String,
        layout: ViewGroup,
        margin: LinearLayout.LayoutParams
    ) {
        playerView.setPositionTitle(title)
        layout.addView(playerView)
        benchList.add(playerView)
        val view = context?.let { View(it) }
        view?.layoutParams = margin
        layout.addView(view)
    }

    /**
     * The goalkeeper slot is added to playerViews before the bench so playerViews ends with
     * goalkeeper then bench. The bench row is a formation_margin_16 spacer, the forward,
     * midfielder and defender bench slots each followed by a weighted spacer, and the goalkeeper
     * bench slot followed by another formation_margin_16 spacer.
     */
    private fun renderBenchAndGoalKeeper() {
        val goalKeeperTitle = getString(R.string.app_goalkeeper_title)
        val benchTitle = getString(R.string.app_bench_title)
        binding.layoutGoalKeeper.removeAllViews()
        goalKeeperView = context?.let { PlayerView(it) }
        goalKeeperView?.setPositionTitle(goalKeeperTitle)
        binding.layoutGoalKeeper.addView(goalKeeperView)
        goalKeeperView?.let {
            playerViews.add(it)
        }
        // Zero width with weight 1 makes these spacers share the row's leftover width equally.
        val margin = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        margin.weight = 1f
        binding.layoutBench.removeAllViews()
        val longMargin = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.formation_margin_16),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val view = context?.let { View(it) }
        view?.layoutParams = longMargin
        binding.layoutBench.addView(view)

        benForwardView = context?.let { PlayerView(it) }
        benForwardView?.let { renderBenchView(it, benchTitle, binding.layoutBench, margin) }

        benMidfielderView = context?.let { PlayerView(it) }
        benMidfielderView?.let { renderBenchView(it, benchTitle, binding.layoutBench, margin) }

        benDefenderView = context?.let { PlayerView(it) }
        benDefenderView?.let { renderBenchView(it, benchTitle, binding.layoutBench, margin) }

        benGoalKeeperView = context?.let { PlayerView(it) }
        benGoalKeeperView?.let { renderBenchView(it, benchTitle, binding.layoutBench, longMargin) }

        playerViews.addAll(benchList)
    }

    /**
     * Row slots pass their index within the row; the goalkeeper and bench slots always pass 0, and
     * only the four bench slots pass fromBench = true.
     */
    private fun setupListeners() {
        forwardList.forEachIndexed { index, playerView ->
            playerView.setOnClickListener { onPlayerClick(index, it as PlayerView, PlayerType.FORWARD, false) }
        }
        midfielderList.forEachIndexed { index, playerView ->
            playerView.setOnClickListener { onPlayerClick(index, it as PlayerView, PlayerType.MIDFIELDER, false) }
        }
        defenderList.forEachIndexed { index, playerView ->
            playerView.setOnClickListener { onPlayerClick(index, it as PlayerView, PlayerType.DEFENDER, false) }
        }
        goalKeeperView?.apply { setOnClickListener { onPlayerClick(0, it as PlayerView, PlayerType.GOAL_KEEPER, false) } }
        benForwardView?.apply { setOnClickListener { onPlayerClick(0, it as PlayerView, PlayerType.FORWARD, true) } }
        benMidfielderView?.apply { setOnClickListener { onPlayerClick(0, it as PlayerView, PlayerType.MIDFIELDER, true) } }
        benDefenderView?.apply { setOnClickListener { onPlayerClick(0, it as PlayerView, PlayerType.DEFENDER, true) } }
        benGoalKeeperView?.apply { setOnClickListener { onPlayerClick(0, it as PlayerView, PlayerType.GOAL_KEEPER, true) } }
    }

    /**
     * A filled slot opens the player profile and an empty slot opens the player picker. With a
     * loaded line-up, editing is allowed when fewer than 15 players are set, or when all 15 are
     * set on a non-expired line-up with challengeCount 0; e.g. 15 players and challengeCount 2
     * give a view-only profile.
     */
    private fun onPlayerClick(viewPosition: Int, view: PlayerView, type: PlayerType, fromBench: Boolean) {
        if (view.hasPlayer()) {
            val lineUp = loadedLineup
            if (lineUp != null) {
                val canEditPlayer = (!lineUp.expired
                        && lineUp.challengeCount == 0 && getPlayers().size == LINE_UP_LIMIT) || getPlayers().size < LINE_UP_LIMIT
                // The remove action is offered only on the MyTeam screen and only when editing is
                // allowed; every other case opens the profile read-only.
                val cta = if (openLineupFrom == OpenLineUpFrom.MY_TEAM && canEditPlayer) {
                    PlayerViewType.REMOVE
                } else {
                    PlayerViewType.VIEW
                }
                view.player?.let {
                    if (canEditPlayer) {
                        // The player is marked as selected only when it may be edited.
                        it.isPlayerSelected = true
                    }
                    // For prevent multiple popup
                    if ((TordaZoApplication.instance?.topActivity as FragmentActivity).supportFragmentManager
                            .findFragmentByTag(PlayerProfileFragment::class.java.name) == null
                    ) {
                        showPlayerProfileDialog(
                            it, cta
                        )
                    }
                }
            } else {
                // Without a loaded line-up the slot belongs to a draft, so the profile always
                // offers removal.
                showPlayerProfileDialog(view.player, PlayerViewType.REMOVE)
            }
        } else {
            // The picker receives the target slot ids, the ids of players already placed (so they
            // are excluded), the position and the bench flag.
            val selectedViewIdList = createPlayerIdentifiers(view, type, fromBench)

            val ignoredIds = getPlayers().map { player -> player.id }.toMutableList()
            val formationBundle = FormationBundle(selectedViewIdList, ignoredIds, type, fromBench)

            PlayerPickerFragment.newInstance(
                formationBundle, getCurrentBenchPositionInLineUp(), this
            ).show(
                (TordaZoApplication.instance?.topActivity as FragmentActivity).supportFragmentManager,
                PlayerPickerFragment::class.java.name
            )
            // Stored after the picker is shown; setPlayerToAvailableView reads it when the picked
            // players come back through addPlayers.
            selectedPlayerPosition = viewPosition
        }
    }

    /**
     * Opens the profile by player id; a null player opens nothing.
     */
    private fun showPlayerProfileDialog(player: Player?, viewType: PlayerViewType) {
        player?.let {
            PlayerProfileFragment.create(
                (TordaZoApplication.instance?.topActivity as FragmentActivity).supportFragmentManager, it.id, viewType, this
            )
        }
    }

    /**
     * For a bench or goalkeeper tap only the tapped view's id is returned; for a row tap every
     * empty, visible slot in that row is returned, e.g. tapping a 3-forward row with one forward
     * set returns the other two ids. Types other than forward and midfielder use the defender row.
     */
    private fun createPlayerIdentifiers(view: PlayerView, type: PlayerType, fromBench: Boolean): MutableList<Int> {
        val idList = mutableListOf<Int>()
        if (fromBench || type == PlayerType.GOAL_KEEPER) {
            idList.add(view.id)
        } else {
            when (type) {
                PlayerType.FORWARD -> {
                    getPlayerIdentifiers(forwardList, idList)
                }

                PlayerType.MIDFIELDER -> {
                    getPlayerIdentifiers(midfielderList, idList)
                }

                else -> {
                    getPlayerIdentifiers(defenderList, idList)
                }
            }
        }
        return idList
    }

    /**
     * Appends the ids of slots that hold no player and are VISIBLE, keeping row order.
     */
    private fun getPlayerIdentifiers(playerViewList: MutableList<PlayerView>, selectedViewIdList: MutableList<Int>) {
        for (i in playerViewList.indices) {
            if (!playerViewList[i].hasPlayer() && playerViewList[i].visibility == View.VISIBLE) {
                selectedViewIdList.add(playerViewList[i].id)
            }
        }
    }

    /**
     * Lists the picker indexes of bench slots that are already filled, in forward, midfielder,
     * defender, goalkeeper order; e.g. a filled bench forward and bench goalkeeper give
     * [FORWARD_INDEX, GOALKEEPER_INDEX].
     */
    private fun getCurrentBenchPositionInLineUp(): ArrayList<Int> {
        val currentPositionList = ArrayList<Int>()
        if (benForwardView?.hasPlayer() == true) {
            currentPositionList.add(PlayerPickerFragment.FORWARD_INDEX)
        }

        if (benMidfielderView?.hasPlayer() == true) {
            currentPositionList.add(PlayerPickerFragment.MIDFIELDER_INDEX)
        }

        if (benDefenderView?.hasPlayer() == true) {
            currentPositionList.add(PlayerPickerFragment.DEFENDER_INDEX)
        }

        if (benGoalKeeperView?.hasPlayer() == true) {
            currentPositionList.add(PlayerPickerFragment.GOALKEEPER_INDEX)
        }

        return currentPositionList
    }

    /**
     * Chooses the labels from the first matching state in this order: expired, live, finished (or
     * past in challenge detail), in review, cancelled, not started; no match hides the right
     * label. Only that final branch changes the right label's visibility, so it stays hidden in
     * LINEUP_SELECTION mode, and the left points label is hidden again at the end in
     * challenge-detail mode.
     */
    private fun initStatusLabel(lineUp: LineUp) {
        binding.viewChallengeStatusLeft.visibility = View.INVISIBLE
        binding.viewChallengeStatusRight.visibility = if (openLineupFrom == OpenLineUpFrom.LINEUP_SELECTION) View.INVISIBLE else View.VISIBLE
        // Cancelled before a live line-up may start a new one, so an old countdown does not keep
        // writing the right label.
        timerChallengeEndTime?.cancel()
        if (lineUp.expired) {
            binding.run {
                tvChallengeStatusRight.text = getString(R.string.app_lineup_expired_title)
                ivChallengeStatusRight.setImageResource(R.drawable.ic_in_review)
            }
        } else if (lineUp.isLive) { // live
            binding.viewChallengeStatusLeft.visibility = View.VISIBLE
            // For a live line-up the countdown fills tvChallengeStatusRight from challengeEndTime
            // instead of a fixed title.
            timerChallengeEndTime = LabelCountDown(
                lineUp.challengeEndTime, binding.tvChallengeStatusRight, Utils.EMPTY_LAMBDA
            )
            timerChallengeEndTime?.start()
            binding.run {
                ivChallengeStatusRight.setImageResource(R.drawable.ic_forward)
                // Points are shown with a P suffix, e.g. 42 points shows 42P.
                tvChallengeStatusLeft.text = "${lineUp.point}P"
                ivChallengeStatusLeft.setImageResource(R.drawable.ic_point)
            }
        } else if (lineUp.isFinished || (openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL && challengeStatus == ChallengeStatus.PAST)) { // from past
            binding.run {
                viewChallengeStatusLeft.visibility = View.VISIBLE
                ivChallengeStatusRight.setImageResource(R.drawable.ic_status_ready)
                tvChallengeStatusRight.text = getString(R.string.app_finished_title)
                ivChallengeStatusLeft.setImageResource(R.drawable.ic_point_past)
                tvChallengeStatusLeft.text = "${lineUp.point}P"
            }
        } else if (lineUp.isInReview) { // in review
            binding.run {
                viewChallengeStatusLeft.visibility = View.VISIBLE
                ivChallengeStatusRight.setImageResource(R.drawable.ic_in_review)
                tvChallengeStatusRight.text = getString(R.string.app_lineup_in_review_title)
                ivChallengeStatusLeft.setImageResource(R.drawable.ic_point)
                tvChallengeStatusLeft.text = "${lineUp.point}P"
            }
        } else if (lineUp.isCancelled) { // cancel
            binding.run {
                viewChallengeStatusLeft.visibility = View.INVISIBLE
                ivChallengeStatusRight.setImageResource(R.drawable.ic_cancelled)
                tvChallengeStatusRight.text = getString(R.string.app_lineup_cancelled_title)
            }
        } else if (lineUp.isNotStarted) {
            // A not-started line-up shows as confirmed when it is entered in at least one
            // challenge or viewed from challenge detail, and as ready otherwise.
            if (lineUp.challengeCount > 0 || openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL) {
                binding.run {
                    tvChallengeStatusRight.text = getString(R.string.app_lineup_confirmed_title)
                    ivChallengeStatusRight.setImageResource(R.drawable.ic_forward)
                    ivChallengeStatusRight.setDrawableTint(R.color.primary_main)
                }
            } else {
                binding.run {
                    ivChallengeStatusRight.setImageResource(R.drawable.ic_status_ready)
                    tvChallengeStatusRight.text = getString(R.string.app_lineup_ready_title)
                }
            }
        } else {
            binding.viewChallengeStatusRight.visibility = View.INVISIBLE
        }
        if (openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL) {
            binding.viewChallengeStatusLeft.makeInVisible()
        }
    }

    /**
     * Acts only on a partial line-up of 1 to 14 players: shows the draft label and stops every
     * slot's animation. Empty and full line-ups leave the label as it is.
     */
    private fun persistLineUpDraft() {
        if (getPlayers().isNotEmpty() && getPlayers().size < LINE_UP_LIMIT) {
            binding.viewChallengeStatusRight.visibility = View.VISIBLE
            binding.ivChallengeStatusRight.setImageResource(R.drawable.ic_status_draft)
            binding.tvChallengeStatusRight.text = context?.resources?.getString(R.string.app_lineup_draft_title)
            playerViews.forEach {
                it.stopAnimation()
            }
        }
    }

    /**
     * Draws lines from the centre of the played-card view to every filled slot whose player holds
     * currentDisplayCard with this effect type, animates them, then moves on through
     * showNextEffect. With no targets it moves on at once. The chain POSITIVE, NEGATIVE, next
     * card, POSITIVE repeats for as long as the fragment stays added; once detached this method
     * does nothing and the loop ends.
     */
    internal fun showEffect(effectType: CardType) {
        if (isAdded) {
            binding.ivLineEffect.visibility = View.VISIBLE
            val drawData = arrayListOf<DrawData>()
            val sourcePosition = Point(
                binding.viewPlayedCard.left + binding.viewPlayedCard.measuredWidth / 2 - marginLeft,
                binding.viewPlayedCard.top + binding.viewPlayedCard.measuredHeight / 2 - lineUpMarginTop
            )
            // Slots whose left is 0 are skipped; each target is the slot's horizontal centre and
            // its top shifted down by its row offset plus lineUpMarginTop.
            playerViews.filter { it.hasPlayer() }.forEach {
                it.player?.cards?.forEach { card ->
                    if (card.id.toLong() == currentDisplayCard.id && card.type == effectType && it.left != 0) {
                        drawData.add(
                            DrawData(
                                sourcePosition.x,
                                sourcePosition.y,
                                it.left + it.measuredWidth / 2,
                                it.top + getMarginBottomForEachPlayerView(it) + lineUpMarginTop
                            )
                        )
                    }
                }
            }
            if (drawData.isNotEmpty()) {
                val lineEffects = LineEffects()
                // The second argument is true for positive cards, so LineEffects can draw positive
                // and negative lines differently.
                lineEffects.setPosition(drawData, effectType == CardType.POSITIVE)
                // Runs DOT_PROGRESS from 1 to 0 for 1200 ms with repeatCount 2, three runs or 3600
                // ms in total before onAnimationEnd fires.
                val effectAnimator = ObjectAnimator.ofFloat(lineEffects, LineEffects.DOT_PROGRESS, 1f, 0f)
                effectAnimator.duration = 1200
                effectAnimator.repeatCount = 2
                effectAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        // do nothing
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // Launched in lifecycleScope so the next step is dropped once the
                        // fragment's lifecycle is destroyed.
                        lifecycleScope.launch {
                            showNextEffect(effectType)
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {
                        // do nothing
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                        // do nothing
                    }
                })
                effectAnimator.start()
                binding.ivLineEffect.visibility = View.VISIBLE
                binding.ivLineEffect.setImageDrawable(lineEffects)
            } else {
                showNextEffect(effectType)
            }
        }
    }


    /**
     * After positive lines come negative lines; after negative lines the line layer is hidden and
     * the card display advances.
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
     * With more than one played card, fades the card out over 1200 ms, advances the index
     * cyclically (3 cards: 0, 1, 2, 0), loads that card's image, fades back in over 1200 ms and
     * restarts the positive effect. With a single card it waits 1200 ms and replays the effects
     * for the same card.
     */
    private fun animateCardPlayedView() {
        if (numberCardApplied > 1) {
            val animator = ObjectAnimator.ofFloat(binding.viewPlayedCard, "alpha", 1f, 0f)
            animator.duration = 1200
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    // do nothing
                }

                override fun onAnimationEnd(p0: Animator) {
                    if (currentCardBackgroundShowed < numberCardApplied - 1) {
                        currentCardBackgroundShowed++
                    } else {
                        currentCardBackgroundShowed = 0
                    }
                    val playingCards = loadedLineup?.playingCards
                    // Bounds the index by the current playingCards, whose size can differ from
                    // numberCardApplied if another line-up was loaded during the fade.
                    if (playingCards != null && currentCardBackgroundShowed < playingCards.size) {
                        currentDisplayCard = playingCards[currentCardBackgroundShowed]
                        if (isAdded) {
                            binding.ivCardPlayed.loadUrl(playingCards[currentCardBackgroundShowed].imageUrl)
                        }
                    }
                    val appearAnimator = ObjectAnimator.ofFloat(binding.viewPlayedCard, "alpha", 0f, 1f)
                    appearAnimator.duration = 1200
                    appearAnimator.doOnEnd {
                        showEffect(CardType.POSITIVE)
                    }
                    appearAnimator.start()
                }

                override fun onAnimationCancel(p0: Animator) {
                    // do nothing
                }

                override fun onAnimationRepeat(p0: Animator) {
                    // do nothing
                }
            })
            animator.start()
        } else {
            lifecycleScope.launch {
                delay(1200)
                showEffect(CardType.POSITIVE)
            }
        }
    }

    /**
     * Opens the booster dialog listing the line-up's played cards, mapped to BoosterCard, together
     * with the team name; the boost source here is always MY_TEAM.
     */
    private fun onShowPlayedCard() {
        val boostFrom = BoostFrom.MY_TEAM
        BoosterCardFragment.newInstance(
            boostFrom,
            0L,
            ArrayList(getPlayers()),
            loadedLineup,
            loadedLineup?.playingCards?.let { BoosterMapper.map(it) } as ArrayList<BoosterCard>,
            teamName,
            this,
            formationType ?: FormationType.THREE_FOUR_THREE,
        ).show(
            (TordaZoApplication.instance?.topActivity as FragmentActivity).supportFragmentManager,
            BoosterCardFragment::class.java.name
        )
    }

    private fun checkConditionAndSentLineupCreationStartEvent() {
        if (canSentLineupCreationStartEvent) {
            context?.let {
                AnalyticsManager.shared.sendLineUpCreationStartEvent(it)
            }
            canSentLineupCreationStartEvent = false
        }
    }

    /**
     * Bench players go straight to the bench slot for their position; starters are grouped by
     * position, and a starter that is not a forward, midfielder or defender goes to the goalkeeper
     * slot. Each group is then placed into empty slots of its row, and 15 players trigger
     * confirmLineUp with the formation name while fewer show the draft label.
     */
    private fun setupPlayers(playersList: List<Player>) {
        val forwards = ArrayList<Player>()
        val midfielders = ArrayList<Player>()
        val defenders = ArrayList<Player>()
        for (player in playersList) {
            if (player.playerPosition == PlayerType.FORWARD && player.isOnBench) {
                benForwardView?.setupPlayer(player)
                continue
            }
            if (player.playerPosition == PlayerType.MIDFIELDER && player.isOnBench) {
                benMidfielderView?.setupPlayer(player)
                continue
            }
            if (player.playerPosition == PlayerType.DEFENDER && player.isOnBench) {
                benDefenderView?.setupPlayer(player)
                continue
            }
            if (player.playerPosition == PlayerType.GOAL_KEEPER && player.isOnBench) {
                benGoalKeeperView?.setupPlayer(player)
                continue
            }
            when (player.playerPosition) {
                PlayerType.FORWARD -> {
                    forwards.add(player)
                }

                PlayerType.MIDFIELDER -> {
                    midfielders.add(player)
                }

                PlayerType.DEFENDER -> {
                    defenders.add(player)
                }

                else -> {
                    goalKeeperView?.setupPlayer(player)
                }
            }
        }
        // Each free-slot list is taken before its row is filled, so it holds only slots empty at
        // this point.
        val availableForwardList = forwardList.filter { !it.hasPlayer() }
        setPlayerToAvailableView(forwardList, availableForwardList, forwards)
        val availableMidfielderList = midfielderList.filter { !it.hasPlayer() }
        setPlayerToAvailableView(midfielderList, availableMidfielderList, midfielders)
        val availableDefenderList = defenderList.filter { !it.hasPlayer() }
        setPlayerToAvailableView(defenderList, availableDefenderList, defenders)

        if (getPlayers().size == LINE_UP_LIMIT) {
            formationType?.name?.let {
                myTeamCallbacks?.get()?.confirmLineUp(it, getPlayers())
            }
        } else {
            persistLineUpDraft()
        }
    }

    /**
     * Three placements. A single player with a known, in-range tapped index goes into that slot. A
     * tapped index of 0 or -1 fills empty slots from the left. Any other index fills empty slots
     * from the tapped index to the row end and then wraps to the start; e.g. 4 midfield slots, tap
     * at 2, slot 3 already filled, two players: the first goes to slot 2 and the second to slot 0.
     */
    private fun setPlayerToAvailableView(
        playerViewList: MutableList<PlayerView>,
        availableViewList: List<PlayerView>,
        selectedPlayerList: ArrayList<Player>
    ) {
        if (selectedPlayerList.isNotEmpty() && availableViewList.isNotEmpty()) {
            if (selectedPlayerPosition != -1 && selectedPlayerList.size == 1 && playerViewList.size > selectedPlayerPosition) {
                playerViewList[selectedPlayerPosition].setupPlayer(selectedPlayerList[0])
            } else if (selectedPlayerPosition == 0 || selectedPlayerPosition == -1) {
                for (i in selectedPlayerList.indices) {
                    if (i < availableViewList.size) {
                        availableViewList[i].setupPlayer(selectedPlayerList[i])
                    }
                }
            } else {
                // Fill from the selected position to the end
                val position = fillPlayer(selectedPlayerList, playerViewList, 0, selectedPlayerPosition, playerViewList.size)
                // Then fill the views before the selected position
                fillPlayer(selectedPlayerList, playerViewList, position, 0, selectedPlayerPosition)
            }
        }
    }

    /**
     * Walks row indexes from startIndex up to endIndex, gives the next unplaced player to each
     * empty slot, and returns the index of the next unplaced player so a second call continues
     * where the first stopped.
     */
    private fun fillPlayer(
        selectedPlayerList: ArrayList<Player>,
        playerViewList: MutableList<PlayerView>,
        fillPlayerIndex: Int,
        startIndex: Int,
        endIndex: Int,
    ): Int {
        var playerIndex = fillPlayerIndex
        for (index in startIndex until endIndex) {
            if (selectedPlayerList.isNotEmpty() && playerIndex < selectedPlayerList.size) {
                if (!playerViewList[index].hasPlayer()) {
                    playerViewList[index].setupPlayer(selectedPlayerList[playerIndex])
                    playerIndex += 1
                }
            }
        }
        return playerIndex
    }

    /**
     * In challenge detail a PAST challenge is treated as finished whatever the status says. Each
     * slot gets MatchStatus.FINISHED when finished and null otherwise, and on a finished line-up
     * the slot with most points, null counted as 0 and the first in playerViews order winning
     * ties, is starred unless that maximum is 0.
     */
    private fun setupStatuses(lineUpStatus: LineUpStatus) {
        val lineUpStatusFinish = if (openLineupFrom == OpenLineUpFrom.CHALLENGE_DETAIL && challengeStatus == ChallengeStatus.PAST) { // Force finish
            LineUpStatus.FINISHED
        } else {
            lineUpStatus
        }

        playerViews.forEach {
            it.setupStatus(
                if (lineUpStatusFinish == LineUpStatus.FINISHED) MatchStatus.FINISHED
                else null
            )
        }
        if (lineUpStatusFinish == LineUpStatus.FINISHED) {
            val playerView = playerViews.maxByOrNull {
                it.player?.point ?: 0
            }
            if (playerView?.player?.point != 0) {
                playerView?.addStatus(PlayerStatus.STARED)
            }
        }
    }

    /**
     * processCaptains and processPositions run before the lists are read. Row slots are filled by
     * index, so each position list must not be longer than its row, which setupFormation sized
     * from the same team's formation.
     */
    private fun setupTeam(team: LineUpTeam) {
        team.processCaptains()
        team.processPositions()

        // Card counters are zeroed here so a line-up without played cards does not keep the
        // previous line-up's card state; initEffect sets them again when cards exist.
        numberCardApplied = 0
        currentCardBackgroundShowed = 0

        team.forwards?.let { forwards ->
            if (forwardList.isNotEmpty()) {
                for (index in forwards.indices) {
                    forwardList[index].setupPlayer(forwards[index])
                }
            }
        }
        team.midfielders?.let { midfielders ->
            if (midfielderList.isNotEmpty()) {
                for (index in midfielders.indices) {
                    midfielderList[index].setupPlayer(midfielders[index])
                }
            }
        }
        team.defenders?.let { defenders ->
            if (defenderList.isNotEmpty()) {
                for (index in defenders.indices) {
                    defenderList[index].setupPlayer(defenders[index])
                }
            }
        }
        goalKeeperView?.setupPlayer(team.goalKeeper)
        // Bench players are looked up by these map keys; a missing key passes null to setupPlayer.
        benForwardView?.setupPlayer(team.bench["forward"])
        benMidfielderView?.setupPlayer(team.bench["midfielder"])
        benDefenderView?.setupPlayer(team.bench["defender"])
        benGoalKeeperView?.setupPlayer(team.bench["goalkeeper"])

        initEffect()
    }

    /**
     * Hides the played-card view, then with at least one card shows it with the count and first
     * card image. Only the first time does it add the border effect and start the effect loop
     * after 500 ms, so later loads do not start a second loop. Tapping pathView opens the
     * played-card dialog.
     */
    private fun initEffect() {
        binding.viewPlayedCard.visibility = View.INVISIBLE
        loadedLineup?.playingCards?.let {
            if (it.isEmpty()) {
                binding.viewPlayedCard.visibility = View.INVISIBLE
            } else {
                binding.viewPlayedCard.visibility = View.VISIBLE
                binding.ivActiveCard.setUpImageResource(R.drawable.bg_active_card, R.drawable.img_active_card)
                numberCardApplied = it.size
                binding.tvNumberCardApplied.text = numberCardApplied.toString()
                currentCardBackgroundShowed = 0
                currentDisplayCard = it[currentCardBackgroundShowed]
                binding.ivCardPlayed.loadUrl(currentDisplayCard.imageUrl)
                if (needInitEffects) {
                    needInitEffects = false
                    val effects = BorderEffectsView()
                    // Six gradient colours, each paired with the stop at the same index in
                    // position below.
                    val color = intArrayOf(
                        Color.parseColor("#00EE9D31"),
                        Color.parseColor("#4CEE9D31"),
                        Color.parseColor("#EE9D31"),
                        Color.parseColor("#EE9D31"),
                        Color.parseColor("#4CEE9D31"),
                        Color.parseColor("#00EE9D31")
                    )
                    val position = floatArrayOf(0f, 0.13f, 0.35f, 0.66f, 0.83f, 1f)
                    // The border effect follows the path named path in the RichPathView; without
                    // it no border is drawn, but the effect loop still starts.
                    val pathView = this.requireView().findViewById<RichPathView>(R.id.pathView)
                    val path: RichPath? = pathView.findRichPathByName("path")
                    if (path != null) {
                        effects.setCustomPath(
                            path as Path,
                            binding.viewPlayedCard,
                            color,
                            position,
                            5f,
                        )
                        binding.ivEffect.setImageDrawable(effects)
                    }
                    lifecycleScope.launch {
                        delay(500)
                        showEffect(CardType.POSITIVE)
                    }
                }
                binding.pathView.setOnClickListener {
                    onShowPlayedCard()
                }
            }
        }
    }

    /**
     * Splits the formation height into MAX_RAW_VIEW bands and offsets a line end by the player's
     * row: forward 0, midfielder 1, defender 2, goalkeeper 3 bands, any other position 1. E.g. a
     * 1000 px formation gives 200 px bands, so a defender is offset by 400 px.
     */
    private fun getMarginBottomForEachPlayerView(playerView: PlayerView): Int {
        val heightFormation = binding.layoutFormation.measuredHeight
        val marginBottom = heightFormation / MAX_RAW_VIEW
        return when (playerView.player?.playerPosition) {
            PlayerType.FORWARD -> {
                0
            }
            PlayerType.MIDFIELDER -> {
                marginBottom
            }
            PlayerType.DEFENDER -> {
                2 * marginBottom
            }
            PlayerType.GOAL_KEEPER -> {
                3 * marginBottom
            }
            else -> marginBottom
        }
    }

    /**
     * Replaces the player in the slot whose current player has the same jerseyViewId; if no slot
     * matches nothing changes. A full line-up is then confirmed.
     */
    override fun triggerSelectPlayer(player: Player) {
        val view = playerViews.firstOrNull {
            it.player?.jerseyViewId == player.jerseyViewId
        }
        view?.setupPlayer(player)
        if (getPlayers().size == LINE_UP_LIMIT) {
            formationType?.name?.let {
                myTeamCallbacks?.get()?.confirmLineUp(it, getPlayers())
            }
        }
    }

    /**
     * If the line-up was full before this removal, it is deleted first because it is about to drop
     * below 15 players; then the matching slot is emptied and the draft label shown.
     */
    override fun triggerRemovePlayer(player: Player) {
        if (getPlayers().size == LINE_UP_LIMIT) {
            myTeamCallbacks?.get()?.deleteLineUp()
        }
        val view = playerViews.firstOrNull {
            it.player?.id == player.id
        }
        view?.reset()
        persistLineUpDraft()
    }

    /**
     * Passes tab selection straight to the MyTeam callbacks.
     */
    override fun selectTabAt(position: Int, extraAction: ScreenAction) {
        myTeamCallbacks?.get()?.selectTabAt(position, extraAction)
    }

    /**
     * Sends the creation analytics event once, places the players, and, when exactly 11 players
     * are set with nobody on the bench, shows the bench tooltip on the bench forward slot after
     * 500 ms.
     */
    override fun addPlayers(playersLists: List<Player>) {
        checkConditionAndSentLineupCreationStartEvent()
        setupPlayers(playersLists)
        if (playerViews.any { it.player?.isOnBench == true }) {
            return
        }
        if (getPlayers().size == 11) {
            lifecycleScope.launch {
                delay(500)
                benForwardView?.showTooltip(
                    ToolTipId.SELECT_BENCH.value,
                    getString(R.string.app_tooltip_lineup_bench_player_title)
                )
            }
        }
    }

    /**
     * Notifies whichever parent callback this instance was created with.
     */
    override fun onLineUpBoosted(card: BoosterCard) {
        myTeamCallbacks?.get()?.onCardApplied()
        challengeDetailLineupsCallbacks?.get()?.onCardApplied()
    }

    override fun onPlayerChanged(player: Player) {
        // Nothing to do here
    }

    private suspend fun showEffectAfterDelay(effectType: CardType) {
        binding.ivLineEffect?.visibility = View.INVISIBLE
        delay(600)
        showNextEffect(effectType)
    }

    inner class CardPlayedAnimatorListener :
        Animator.AnimatorListener{
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            showEffect(CardType.POSITIVE)
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
    }

    companion object {
        /**
         * Equals the slot count built by setupFormation: 10 outfield slots, 1 goalkeeper and 4
         * bench slots.
         */
        const val LINE_UP_LIMIT = 15
        /**
         * Used both in the spacer width formula of renderPlayer and as the number of height bands
         * in getMarginBottomForEachPlayerView.
         */
        const val MAX_RAW_VIEW = 5

        /**
         * Challenge-detail instance; the line-up is stored directly, before attachment, and is
         * rendered by initView once the view exists.
         */
        fun newInstance(
            lineup: LineUp?,
            challengeStatus: ChallengeStatus,
            teamName: String?,
            callbacks: ChallengeDetailLineupsCallbacks
        ) =
            LineUpFragmentBase().apply {
                loadedLineup = lineup
                this.challengeStatus = challengeStatus
                this.teamName = teamName
                openLineupFrom = OpenLineUpFrom.CHALLENGE_DETAIL
                challengeDetailLineupsCallbacks = WeakReference(callbacks)
            }

        /**
         * MyTeam instance; its callbacks receive line-up confirmation, deletion, tab changes and
         * applied cards.
         */
        fun newInstances(parentCallbacks: MyTeamCallbacks) = LineUpFragmentBase().apply {
            myTeamCallbacks = WeakReference(parentCallbacks)
            openLineupFrom = OpenLineUpFrom.MY_TEAM
        }

        /**
         * Line-up selection instance with no callbacks, so every callback call in it does nothing.
         */
        fun newInstances() = LineUpFragmentBase().apply {
            openLineupFrom = OpenLineUpFrom.LINEUP_SELECTION
        }
    }

    /**
     * Screen the fragment was opened from, fixed by the factory used to create it.
     */
    enum class OpenLineUpFrom {
        MY_TEAM,
        CHALLENGE_DETAIL,
        LINEUP_SELECTION,
    }
}
