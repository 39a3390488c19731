/*
 * Shows the user's booster cards in a scaling carousel dialog and lets them play one on a lineup.
 * Cards come either from the list passed to newInstance or, when that list is null, from
 * viewModel.getMyCard; the lineup is passed in or, for TIMELINE and GROUP sources, fetched by
 * challenge id. A tap in BoosterCardAdapter reaches onPlayCard, and applyCard then checks the
 * lineup's state and either shows a blocking dialog or goes on to applyBoosterCard. The
 * viewModel's apply result comes back through applyCardLiveData. On success it refreshes the
 * balance, logs analytics, tells the parent callback and closes the dialog.
 */
package io.tordazo.ui.component.cardshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.data.dto.myteam.LineUp
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.enums.BoostFrom
import io.tordazo.data.enums.FormationType
import io.tordazo.data.enums.ScreenAction
import io.tordazo.extensions.makeGone
import io.tordazo.mapper.BoosterMapper
import io.tordazo.mapper.LineUpMapper
import io.tordazo.mvp.BoosterCardContract
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.SimpleErrorHandler
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.network.rx.RetrofitException
import io.tordazo.ui.adapter.BoosterCardAdapter
import io.tordazo.ui.custom.DialogMultipleAction
import io.tordazo.ui.listener.BoosterCardListener
import io.tordazo.utils.BoosterValidationDialogs
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.GeneralConstants
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.HttpErrorType
import io.tordazo.utils.observe

import kotlinx.android.synthetic.main.fragment_booster_card.*

import java.lang.ref.WeakReference

import javax.inject.Inject

@AndroidEntryPoint
class BoosterCardFragment : Hilt_BoosterCardFragment(), BoosterCardListener {
    /**
     * Assigned in onViewCreated before observeViewModel runs, because the observers and the load
     * calls below all dereference it.
     */
    private lateinit var viewModel: CardViewModel

    /**
     * Held weakly so this dialog does not keep the parent alive; newInstance wraps even a null
     * callback, so every use goes through get() with a null check.
     */
    private var parentCallbacks: WeakReference<BoosterCardContract?>? = null
    /**
     * Either passed in through newInstance or replaced by handleLineupResponse; applyCard treats
     * null as "no lineup yet" and offers to create one.
     */
    private var lineUp: LineUp? = null
    
    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Read by applyBoosterCard to find which positions already carry a boost.
     */
    private var players: List<Player>? = null
    /**
     * Null means all of the user's cards are fetched from the network. A non-empty list is shown
     * as is. An empty list shows nothing and sends no request.
     */
    private var boostedCard: List<BoosterCard>? = null
    private var boostFrom: BoostFrom? = null
    /**
     * Stays null unless newInstance gets a non-zero id, which in turn gates the lineup fetch in
     * onViewCreated.
     */
    private var challengeId: Long? = null
    private var teamName: String? = null
    /**
     * Remembered on tap so handleApplyCardResponse knows which card the successful request was
     * for.
     */
    private var currentCard: BoosterCard? = null
    
    private var formationType: FormationType = FormationType.THREE_FOUR_THREE
    /**
     * -1 means no target card; any other value is used only when opened from INVENTORY.
     */
    private var targetCardIndex: Int = -1

    /**
     * Built with this fragment as its listener, so a tap on a card arrives at onPlayCard.
     */
    private val adapter = BoosterCardAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DefaultDialog)
        ScreenRecordUtils.changeToWireFrameMode()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_booster_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        viewModel = ViewModelProvider(this)[CardViewModel::class.java]
        
        observeViewModel()
        setupListeners()

        initAdapter()

        if (boostedCard == null) {
            // Load all user's card when boostedCard is null
            viewModel.getMyCard()
            tvActiveCard.visibility = View.GONE
        } else {
            boostedCard?.let {
                if (it.isNotEmpty()) {
                    loadBoosterCards(it)
                    tvActiveCard.visibility = View.VISIBLE
                    // Fills the card count into the title, so a passed list of 4 cards shows 4.
                    tvActiveCard.text = getString(R.string.app_active_cards_screen_title).format(it.size)
                    if (!teamName.isNullOrEmpty()) {
                        tvTeamName.text = teamName
                        tvTeamName.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Only these two sources fetch the lineup by id; other sources rely on the lineUpMeta
        // given to newInstance.
        if (boostFrom == BoostFrom.TIMELINE || boostFrom == BoostFrom.GROUP) {
            challengeId?.let {
                viewModel.getLineUpById(it)
            }
        }
    }

    override fun showProgress(visible: Boolean) {
        // Guards against results arriving after the fragment has been detached, when the view
        // references are no longer usable.
        if (isAdded) {
            progressContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun httpError(e: RetrofitException) {
        if (isAdded) {
            SimpleErrorHandler(e, this).handleError()
        }
    }

    private fun observeViewModel() {
        observe(viewModel.myCardLiveData, ::handleMyCardResponse)
        observe(viewModel.lineupDetailLiveData, ::handleLineupResponse)
        observe(viewModel.applyCardLiveData, ::handleApplyCardResponse)
    }

    private fun handleMyCardResponse(response: Result<List<BoosterCardResponse>>?) {
        when (response) {
            is Result.Success -> {
                response.data?.let { cards ->
                    val boosterCards = BoosterMapper.map(cards)
                    loadBoosterCards(boosterCards)
                }
            }
            is Result.DataError -> {
                context?.let { NetworkUtils.handleError(it, response) }
            }
            else -> {}
        }
    }

    private fun loadBoosterCards(boosterCards: List<BoosterCard>) {
        if (isAdded) {
            // An empty list hides the close button and opens the emptyState dialog, whose callback
            // becomes the way out of this screen.
            shouldShowEmpty(boosterCards.isEmpty())

            adapter.formationType = formationType
            // Appends to whatever cards the adapter already holds, then redraws the whole list.
            adapter.boosterCards.addAll(boosterCards)
            adapter.notifyDataSetChanged()

            // Scroll to target card if boostFrom is INVENTORY and targetCardIndex is set
            if (boostFrom == BoostFrom.INVENTORY && targetCardIndex != -1) {
                cardRecycler.scrollToPosition(targetCardIndex)
                adapter.setPositionNeedShowHint(targetCardIndex)
            } else {
                if (boosterCards.size >= 3) {
                    cardRecycler.scrollToPosition(1)
                    adapter.setPositionNeedShowHint(1)
                } else {
                    adapter.setPositionNeedShowHint(0)
                }
            }
        }
    }

    private fun handleLineupResponse(response: Result<LineUpResponse>?) {
        when (response) {
            is Result.Success -> {
                response.data?.let { lineUpResponse ->
                    lineUp = LineUpMapper.map(lineUpResponse).apply {
                        team.processCaptains()
                        team.processPositions()
                        // The qualified this assigns the fragment's field from inside the apply
                        // block, whose receiver is the LineUp.
                        this@BoosterCardFragment.players = team.players().filterNotNull()
                    }
                }
            }
            is Result.DataError -> {
                context?.let { NetworkUtils.handleError(it, response) }
            }
            else -> {}
        }
    }

    private fun handleApplyCardResponse(response: Result<*>?) {
        when (response) {
            is Result.Success -> {
                // If no card was remembered, the notifications and callback are skipped but the
                // dialog still closes.
                currentCard?.let { card ->
                    context?.let { ctx ->
                        BroadcastManager.sendNotifyToUpdateUserBalance(ctx)
                        AnalyticsManager.shared.sendPlayedCardEvent(ctx, card)
                    }
                    parentCallbacks?.get()?.onLineUpBoosted(card)
                }
                dismiss()
            }
            is Result.DataError -> {
                context?.let { ctx ->
                    if (response.errorCode == HttpErrorType.booster_card_lineup_has_no_active_challenge) {
                        Utils.currentFragmentManager?.let { fm ->
                            GeneralMessageDialogs.showErrorMessage(
                                fm,
                                R.string.app_popup_cards_lineup_confirmed_title,
                                R.string.app_popup_cards_lineup_no_active_challenge_content
                            )
                        }
                    } else {
                        NetworkUtils.handleError(ctx, response)
                    }
                }
            }
            else -> {}
        }
    }

    private fun initAdapter() {
        cardRecycler.apply {
            // The centred card is drawn at full size and cards further off centre shrink down to
            // 90%.
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.9f)
                    .build()
            )
            setItemTransitionTimeMillis(10)
        }
        // Passes the source to the adapter before it is attached to the recycler.
        boostFrom?.let { adapter.setCardFrom(it) }
        cardRecycler.adapter = adapter
    }

    private fun setupListeners() {
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onPlayCard(card: BoosterCard) {
        // Stored before validation so the card is known when the result arrives, even if it is
        // applied later from a confirmation dialog.
        currentCard = card
        applyCard(card)
    }

    private fun applyCard(card: BoosterCard) {
        if (!isAdded) return

        // With no lineup, the noLineUp dialog offers to close this screen and open the My Team tab
        // to build one.
        if (lineUp == null) {
            Utils.currentFragmentManager?.let { fragmentManager ->
                BoosterValidationDialogs.noLineUp(fragmentManager) {
                    actionNewLineUp()
                }
            }
            return
        }

        // Without a current fragment manager no dialog can be shown, so the card is not applied.
        val currentFragmentManager = Utils.currentFragmentManager ?: return
        
        lineUp?.let { mLastLineUp ->
            when {
                mLastLineUp.expired -> {
                    BoosterValidationDialogs.lineUpExpired(currentFragmentManager) {
                        dismiss()
                        parentCallbacks?.get()?.selectTabAt(GeneralConstants.tabChallengeIndex, ScreenAction.NONE)
                    }
                }
                mLastLineUp.isFinished -> {
                    GeneralMessageDialogs.showErrorMessage(
                        currentFragmentManager,
                        R.string.app_popup_cards_lineup_finished_title,
                        R.string.app_popup_cards_lineup_finished_content
                    )
                }
                mLastLineUp.isInReview -> {
                    GeneralMessageDialogs.showErrorMessage(
                        currentFragmentManager,
                        R.string.app_popup_cards_lineup_in_review_title,
                        R.string.app_popup_cards_lineup_finished_content
                    )
                }
                mLastLineUp.isCancelled -> {
                    GeneralMessageDialogs.showErrorMessage(
                        currentFragmentManager,
                        R.string.app_popup_cards_lineup_cancelled_title,
                        R.string.app_popup_cards_lineup_expired_content
                    )
                }
                !mLastLineUp.isLive && mLastLineUp.challengeCount > 0 -> {
                    GeneralMessageDialogs.showErrorMessage(
                        currentFragmentManager,
                        R.string.app_popup_cards_lineup_confirmed_title,
                        R.string.app_popup_cards_lineup_confirmed_content
                    )
                }
                // From My Team, a lineup with no challenges is sent to the Challenge tab instead
                // of being boosted.
                boostFrom == BoostFrom.MY_TEAM && mLastLineUp.challengeCount == 0 -> {
                    BoosterValidationDialogs.lineUpReady(currentFragmentManager) {
                        dismiss()
                        parentCallbacks?.get()?.selectTabAt(GeneralConstants.tabChallengeIndex, ScreenAction.NONE)
                    }
                }
                // Cards are allowed but one already on the lineup is not; the play button goes on
                // to applyBoosterCard and the cancel button only closes the prompt.
                mLastLineUp.cardAllowed && mLastLineUp.existCardDisallowed -> {
                    val switchCardDialog = DialogMultipleAction.create(currentFragmentManager)
                    val title = getString(R.string.app_popup_cards_partially_applied_title)
                    switchCardDialog.title.isAllCaps = false
                    switchCardDialog.emojiIv.makeGone()
                    val content = getString(R.string.app_popup_cards_partially_applied_content)
                    switchCardDialog.title.text = title
                    switchCardDialog.content.text = content
                    switchCardDialog.switchBtn.text = getString(R.string.app_play_card_button_title)
                    switchCardDialog.switchBtn.setOnClickListener {
                        switchCardDialog.dismiss()
                        applyBoosterCard(card)
                    }
                    switchCardDialog.keepBtn.text = getString(R.string.app_cancel_button_title)
                    switchCardDialog.keepBtn.setOnClickListener {
                        switchCardDialog.dismiss()
                    }
                }
                !mLastLineUp.cardAllowed -> {
                    GeneralMessageDialogs.showErrorMessage(
                        currentFragmentManager,
                        R.string.app_popup_cards_not_allowed_title,
                        R.string.app_popup_cards_not_allowed_content
                    )
                }
                else -> {
                    // Reached only when every check above is false, which means cardAllowed is
                    // true and no existing card is disallowed.
                    applyBoosterCard(card)
                }
            }
        }
    }

    private fun applyBoosterCard(card: BoosterCard) {
        lineUp?.let { mLastLineUp ->
            val listOfBoostedPosition = players?.filter { it.isBoosted }?.map { it.playerPosition?.value }

            // Example: a boosted player whose position value is in the card's positivePositions or
            // negativePositions makes this true and asks for confirmation. With players null the
            // card is applied directly.
            val isBoosted = listOfBoostedPosition?.any {
                it in card.positivePositions || it in card.negativePositions
            } ?: false

            if (isBoosted) {
                Utils.currentFragmentManager?.let { fragmentManager ->
                    BoosterValidationDialogs.applyConfirmation(fragmentManager) {
                        // uniqueHash and uniqueOrder from the lineup, with the card id, form the
                        // apply request; its result arrives in handleApplyCardResponse.
                        viewModel.applyBoosterCard(mLastLineUp.uniqueHash, mLastLineUp.uniqueOrder, card.id)
                    }
                }
            } else {
                viewModel.applyBoosterCard(mLastLineUp.uniqueHash, mLastLineUp.uniqueOrder, card.id)
            }
        }
    }

    private fun actionNewLineUp() {
        // Closes this dialog first, then asks the parent to open My Team in new-lineup mode.
        dismiss()
        parentCallbacks?.get()?.selectTabAt(GeneralConstants.tabMyTeamIndex, ScreenAction.NEW_LINE_UP)
    }

    private fun shouldShowEmpty(shouldShowEmptyView: Boolean) {
        // The close button is hidden while the empty state is shown and visible otherwise.
        closeButton.visibility = if (shouldShowEmptyView) View.GONE else View.VISIBLE
        Utils.currentFragmentManager?.let { fragmentManager ->
            if (shouldShowEmptyView) {
                BoosterValidationDialogs.emptyState(fragmentManager) {
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Sets fields directly on the new instance. A challengeId of 0 and a targetCardIndex of -1
         * leave those fields at their defaults, and a null formationType falls back to
         * THREE_FOUR_THREE.
         */
        fun newInstance(
            boostFrom: BoostFrom,
            challengeId: Long = 0L,
            players: ArrayList<Player>? = null,
            lineUpMeta: LineUp? = null,
            boostCard: ArrayList<BoosterCard>? = null,
            teamName: String? = null,
            parentCallback: BoosterCardContract? = null,
            formationType: FormationType? = null,
            targetCardIndex: Int = -1
        ): BoosterCardFragment {
            return BoosterCardFragment().apply {
                this.lineUp = lineUpMeta
                this.boostFrom = boostFrom
                this.players = players
                this.boostedCard = boostCard
                this.teamName = teamName
                this.parentCallbacks = WeakReference(parentCallback)
                if (challengeId != 0L) {
                    this.challengeId = challengeId
                }
                if (formationType != null) {
                    this.formationType = formationType
                } else {
                    this.formationType = FormationType.THREE_FOUR_THREE
                }
                if (targetCardIndex != -1) {
                    this.targetCardIndex = targetCardIndex
                }
            }
        }
    }
}
