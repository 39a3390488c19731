/*
 * Runs a three-step challenge creation wizard in which each step (entry fee, challenge style,
 * payout) is a separate instance of this same activity, chosen by the "CreateChallengeStep" string
 * extra. Selections travel between steps through DataManager.challengeCreationInfo: initData
 * copies it into the view model on create and again on every resume, the option callbacks write
 * changes back into both the view model and challengeCreationInfo, and the Next button stores the
 * info in DataManager before opening the next step. The last step also hands the info to
 * ConfirmChallengeActivity as a parcelable. Every instance listens for a local "BACK" broadcast
 * and finishes itself when it arrives, so one broadcast can close the whole wizard stack.
 */
package io.tordazo.ui.component.challenge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRect
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.ChallengeCreationInfo
import io.tordazo.data.dto.deposit.EntryFeeItem
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.databinding.ActivityCreateChallengeBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setTextColorRes
import io.tordazo.extensions.setTextColorWithCurrency
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.ui.adapter.ChallengeSeatAdapter
import io.tordazo.ui.adapter.EntryFeeAdapter
import io.tordazo.ui.custom.ChallengeOption
import io.tordazo.ui.custom.OptionSelected
import io.tordazo.ui.listener.EntryFeeListener
import io.tordazo.utils.CreateChallengeStep
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity for creating a new challenge.
 * Implements [EntryFeeListener] for handling entry fee selections.
 *
 * @property binding View binding for the activity layout.
 * @property balloon Balloon view for displaying seat options.
 */
@AndroidEntryPoint
class CreateChallengeActivity : Hilt_CreateChallengeActivity(),
    EntryFeeListener,
    ChallengeSeatAdapter.ChallengeSeatListener {

    /**
     * Assigned first thing in onCreate; every init method below reads it, so none may run before
     * the inflate.
     */
    lateinit var binding: ActivityCreateChallengeBinding
    /**
     * Holds the working selections (currency, seat, fee, privacy, cards, payout) that the option
     * callbacks update and that prize and fee text are computed from.
     */
    internal val viewModel: CreateChallengeViewModel by viewModels()
    /**
     * Whatever DataManager.challengeCreationInfo returned in initData; when it is null the style
     * and payout setups do nothing and Next passes null onward.
     */
    private var challengeCreationInfo: ChallengeCreationInfo? = null
    /**
     * Overwritten by initView from the intent extra; decides what Next opens and whether a seat
     * change refreshes the payout options.
     */
    private var currentStep = CreateChallengeStep.ENTRY_FEE
    /**
     * One adapter per activity, reused each time the seat balloon is rebuilt; this activity is its
     * listener, so picks arrive in onSeatSelected.
     */
    private val adapterSeat = ChallengeSeatAdapter(this)
    /**
     * Most recently built seat balloon, kept so onSeatSelected can dismiss it.
     */
    private var balloon: Balloon? = null
    /**
     * Set by initView and logged on each resume; stays empty when the step extra is missing or
     * unrecognised.
     */
    private var screenName = ""

    @Inject
    lateinit var localStorage: LocalStorage
    /**
     * Obtained lazily in registerBroadcastReceiver and used again in onDestroy to unregister.
     */
    private var broadcastManager: LocalBroadcastManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateChallengeBinding.inflate(
            layoutInflater
        )

        setContentView(
            binding.root
        )

        // initData must come before initView, because the style and payout setups read
        // challengeCreationInfo and the view model values initData fills in.
        initData()
        initView()
        initListener()
        initEntryAdapter()
        // Registered last, once the views exist, and removed in onDestroy.
        registerBroadcastReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on resume so that returning from a later step picks up values that step wrote
        // to DataManager, such as a changed seat count, and refreshes the seat, balance and prize
        // text.
        initData()
        // Logged on every resume, so coming back to a step counts as a new view of it.
        AnalyticsManager.shared.logScreenViewEvent(this, screenName)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so a later "BACK" broadcast cannot reach a destroyed
        // activity.
        broadcastManager?.unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Registers a broadcast receiver to listen for specific actions.
     */
    private fun registerBroadcastReceiver() {
        // Fetched only once per instance; a repeat call reuses the stored manager.
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(this)
        }
        val intentFilter = IntentFilter()
        // "BACK" is the only action filtered; any instance of this activity that is still
        // registered receives it.
        intentFilter.addAction("BACK")
        broadcastManager?.registerReceiver(receiver, intentFilter)
    }

    /**
     * BroadcastReceiver to handle incoming broadcasts.
     * Executes when a broadcast matching the intent filter is received.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, intent: Intent?) {
            // A null intent or any other action falls through to the empty branch and is ignored.
            when (intent?.action) {
                "BACK" -> {
                    // Finishes only this instance; each step instance has its own receiver, so one
                    // broadcast finishes them all.
                    finish()
                }

                else -> {}
            }
        }
    }

    /**
     * Initializes the user interface components and their visibility.
     * Configures the entry fee, challenge styles, and payout structures
     * based on the current step in the challenge creation process.
     */
    private fun initView() {
        with(binding.layoutPrizeAndSeats) {
            viewSeatChild.setUpBackgroundResource(
                resId = R.drawable.bg_right_radius,
                nonGradientResId = R.drawable.bg_right_radius_non_gradient
            )
        }

        with(binding) {
            // The title gets a ": " suffix so the balance value can follow it on the same line.
            layoutBalance.tvTitleAmount.text = "${getString(R.string.app_wallet_main_balance_title)}: "
        }

        // Without extras, or with an unknown step value, the layout keeps its inflated visibility
        // and currentStep stays ENTRY_FEE.
        intent.extras?.let {
            when (it.getString("CreateChallengeStep")) {
                "PAYOUT" -> {
                    // The payout step shows only the three-option view; the entry fee list and the
                    // two-option views are hidden.
                    currentStep = CreateChallengeStep.PAYOUT
                    with(binding) {
                        layoutEntryFee.makeGone()
                        viewChallengeTwoOption1.makeGone()
                        viewChallengeTwoOption2.makeGone()
                        viewChallengeMultiOption.makeVisible()
                    }
                    // Reads the payout method loaded by initData through handlePayout to choose
                    // the default option.
                    initPayoutStructure()
                    screenName = "CreateChallengePayoutScreen"
                }

                "CHALLENGE_STYLE" -> {
                    // The style step shows both two-option views, one for public/private and one
                    // for tactics cards.
                    currentStep = CreateChallengeStep.CHALLENGE_STYLE
                    with(binding) {
                        layoutEntryFee.makeGone()
                        viewChallengeTwoOption1.makeVisible()
                        viewChallengeTwoOption2.makeVisible()
                        viewChallengeMultiOption.makeGone()
                    }
                    initPublicOrPrivateChallengeStyle()
                    initTacticsCardStyle()
                    screenName = "CreateChallengeStyleScreen"

                }

                "ENTRY_FEE" -> {
                    // The first step shows only the entry fee list; the Next handler for this step
                    // opens CHALLENGE_STYLE.
                    currentStep = CreateChallengeStep.ENTRY_FEE
                    with(binding) {
                        layoutEntryFee.makeVisible()
                        viewChallengeTwoOption1.makeGone()
                        viewChallengeTwoOption2.makeGone()
                        viewChallengeMultiOption.makeGone()
                    }
                    screenName = "CreateChallengeEntryFeeScreen"
                }

                else -> {}
            }
        }
    }

    /**
     * Initializes the adapter for the entry fee RecyclerView
     * and sets it to be displayed in the UI.
     */
    private fun initEntryAdapter() {
        val entryFeeAdapter = EntryFeeAdapter(this)
        binding.rvEntryFee.adapter = entryFeeAdapter
        // The list depends on selectedCurrency, which initData set from the creation info.
        val list = viewModel.getEntryFeeList(viewModel.selectedCurrency)
        entryFeeAdapter.setItem(list)
        // indexOf matches by equals; when the stored item is not in the list the index is -1 and
        // no row is pre-selected.
        val index = list.indexOf(viewModel.selectedEntryFeeObj)
        if (index != -1) {
            entryFeeAdapter.setSelectedIndex(index)
        }
    }

    /**
     * Initializes the UI for setting up a public or private challenge style.
     */
    private fun initPublicOrPrivateChallengeStyle() {
        // Skipped entirely when no creation info is present, leaving the view unconfigured.
        challengeCreationInfo?.let { info ->
            val public = getString(R.string.app_challenge_public_title)
            val private = getString(R.string.app_challenge_private_title)
            val free = getString(R.string.app_free_title)
            binding.viewChallengeTwoOption1.setUpView(
                challengeOption1 = ChallengeOption(public, free),
                challengeOption2 = ChallengeOption(private, free),
                challengeOptionExplanation = getString(R.string.app_challenge_public_or_private_title),
                callback = {
                    GeneralMessageDialogs.showErrorMessage(
                        supportFragmentManager,
                        getString(R.string.app_challenge_public_or_private_prompt_title),
                        getString(R.string.app_challenge_public_or_private_prompt_content)
                    )
                }
            )
            // Only premium users can change this; a non-premium user always sees FIRST (public),
            // even if the stored info says private.
            binding.viewChallengeTwoOption1.setupDefaultStatus(
                isEnable = DataManager.isPremiumUser(),
                selectedItem = if (DataManager.isPremiumUser() && info.privateChallenge) {
                    OptionSelected.SECOND
                } else {
                    OptionSelected.FIRST
                }
            ) {
                // FIRST means public, so any other selection marks the challenge private in both
                // the view model and the info.
                viewModel.privateChallenge = it != OptionSelected.FIRST
                challengeCreationInfo?.privateChallenge = viewModel.privateChallenge
            }
        }
    }

    /**
     * Sets up the tactics card style for the challenge creation process.
     */
    private fun initTacticsCardStyle() {
        challengeCreationInfo?.let { info ->
            val free = getString(R.string.app_free_title)
            val withCard = getString(R.string.app_challenge_play_with_cards_title)
            val withoutCard = getString(R.string.app_challenge_play_without_cards_title)
            // The fee text for playing without cards comes from the view model and appears as the
            // second option's price.
            val cardFee = viewModel.getCardDisallowedFeeDisplay(this)

            binding.viewChallengeTwoOption2.setUpView(
                challengeOption1 = ChallengeOption(withCard, free),
                challengeOption2 = ChallengeOption(withoutCard, cardFee),
                challengeOptionExplanation = getString(R.string.app_challenge_tactics_cards_title),
                callback = {
                    GeneralMessageDialogs.showErrorMessage(
                        supportFragmentManager,
                        getString(R.string.app_challenge_tactics_cards_title),
                        getString(R.string.app_challenge_tactics_cards_prompt_content)
                    )
                }
            )

            binding.viewChallengeTwoOption2.setupDefaultStatus(
                isEnable = DataManager.isPremiumUser() && !DataManager.isFriendlyMode(),
                selectedItem = if (DataManager.isPremiumUser() && info.cardAllowed) {
                    OptionSelected.FIRST
                } else {
                    OptionSelected.SECOND
                }
            ) {
                // FIRST means cards allowed; the value is mirrored into the info so a later
                // rebuild or resume keeps it.
                viewModel.cardAllowed = it == OptionSelected.FIRST
                challengeCreationInfo?.cardAllowed = viewModel.cardAllowed
            }
        }

    }

    /**
     * Init Pay out structure in ChallengeMultiOptionsView
     */
    private fun initPayoutStructure() {
        with(binding.viewChallengeMultiOption) {
            // The option order (100_0_0, 70_20_10, 50_30_20) must match the FIRST/SECOND/THIRD
            // mapping in handlePayout, or selections would be stored as the wrong method.
            setUpView(
                challengeOption1 = ChallengeOption(
                    getString(PayoutMethod.SEPARATED_POT_100_0_0.displayName),
                    viewModel.getPayoutFee(this@CreateChallengeActivity, PayoutMethod.SEPARATED_POT_100_0_0)
                ),
                challengeOption2 = ChallengeOption(
                    getString(PayoutMethod.SEPARATED_POT_70_20_10.displayName),
                    viewModel.getPayoutFee(this@CreateChallengeActivity, PayoutMethod.SEPARATED_POT_70_20_10)
                ),
                challengeOption3 = ChallengeOption(
                    getString(PayoutMethod.SEPARATED_POT_50_30_20.displayName),
                    viewModel.getPayoutFee(this@CreateChallengeActivity, PayoutMethod.SEPARATED_POT_50_30_20)
                ),
                challengeOptionExplanation = getString(R.string.app_payout_structure_title),
                callback = {
                    GeneralMessageDialogs.showErrorMessage(
                        supportFragmentManager,
                        getString(R.string.app_payout_structure_title),
                        getString(R.string.app_challenge_payout_structure_prompt_content)
                    )
                }
            )
            // Called after setUpView so the default selection and enabled state apply to the
            // options that were just built.
            handlePayout()
        }
    }

    /**
     * Initializes listeners for various UI components.
     */
    private fun initListener() {
        with(binding.layoutPrizeAndSeats) {
            viewSeat.setOnSingleClickListener {
                showSeatsSelectionDialog()
            }
        }

        with(binding.layoutBalance) {
            // Finishes only this step, so the user lands back on the previous step instance.
            backButton.setOnSingleClickListener {
                finish()
            }
        }

        with(binding) {
            layoutPrizeAndSeats.btnNext.setOnSingleClickListener {
                val bundle = Bundle()
                // Seat and entry fee are copied into the info on every step before branching, so
                // later steps see the latest values.
                challengeCreationInfo?.maxSeat = viewModel.selectedSeat
                challengeCreationInfo?.entryFeeItem = viewModel.selectedEntryFeeObj
                when (currentStep) {
                    CreateChallengeStep.ENTRY_FEE -> {
                        bundle.putString(
                            "CreateChallengeStep",
                            "CHALLENGE_STYLE"
                        )
                        // DataManager is updated before the next instance starts, because that
                        // instance's initData reads it.
                        DataManager.challengeCreationInfo = challengeCreationInfo
                        open(CreateChallengeActivity::class.java, bundle)
                    }

                    CreateChallengeStep.CHALLENGE_STYLE -> {
                        challengeCreationInfo?.privateChallenge = viewModel.privateChallenge
                        challengeCreationInfo?.cardAllowed = viewModel.cardAllowed
                        // The no-cards fee is copied as well, so the confirm screen receives the
                        // fee that was shown here.
                        challengeCreationInfo?.cardDisallowedFee = viewModel.cardDisallowedFee
                        DataManager.challengeCreationInfo = challengeCreationInfo
                        bundle.putString(
                            "CreateChallengeStep",
                            "PAYOUT"
                        )
                        open(CreateChallengeActivity::class.java, bundle)
                    }

                    else -> {
                        challengeCreationInfo?.payMethod = viewModel.payOutMethod
                        // Always false when the wizard hands off to confirmation.
                        challengeCreationInfo?.useWinningBalance = false
                        DataManager.challengeCreationInfo = challengeCreationInfo
                        // The info goes to ConfirmChallengeActivity both as a parcelable extra and
                        // through DataManager.
                        bundle.putParcelable(
                            "ChallengeCreationInfo",
                            challengeCreationInfo
                        )
                        bundle.putBoolean("isJoinChallenge", false)
                        open(ConfirmChallengeActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    /**
     * Initializes data from the `DataManager`.
     * Sets up challenge details based on the creation info.
     */
    private fun initData() {
        // let runs even when the value is null; challengeCreationInfo is then cleared, and the
        // inner block is skipped.
        DataManager.challengeCreationInfo.let { info ->
            challengeCreationInfo = info
            info?.let { data ->
                viewModel.selectedCurrency = data.currency
                viewModel.selectedSeat = data.maxSeat
                viewModel.selectedEntryFeeObj =
                    if (DataManager.isPremiumUser() || data.entryFeeItem.value <= 500) {
                        data.entryFeeItem
                    } else {
                        EntryFeeItem.defaultValue(data.currency)
                    }
                viewModel.privateChallenge = data.privateChallenge
                // In friendly mode cards are always allowed, whatever the stored value.
                viewModel.cardAllowed = if (DataManager.isFriendlyMode()) {
                    true
                } else {
                    data.cardAllowed
                }
                // A two-seat challenge always uses SEPARATED_POT_100_0_0; any other seat count
                // keeps the stored method.
                viewModel.payOutMethod = if (viewModel.selectedSeat == 2) {
                    PayoutMethod.SEPARATED_POT_100_0_0
                } else {
                    data.payMethod
                }
                viewModel.uniqueHash = data.uniqueHash
                viewModel.uniqueOrder = data.uniqueOrder
                with(binding.layoutPrizeAndSeats) {
                    tvSeats.text = data.maxSeat.toString()
                }
                with(binding.layoutBalance) {
                    tvBalance.text = viewModel.getCurrentBalance(data.currency)
                }
                // Runs after the seat, fee and payout values above are set, since the prize text
                // is computed from the view model.
                calculateMaxPrize()
            }
        }
    }

    /**
     * Handle Pay out in ChallengeMultiOptionsView
     */
    private fun handlePayout() {
        challengeCreationInfo?.let { info ->
            val defaultSelected = if (DataManager.isPremiumUser() && viewModel.selectedSeat != 2) {
                when (info.payMethod) {
                    PayoutMethod.SEPARATED_POT_100_0_0 -> {
                        OptionSelected.FIRST
                    }

                    PayoutMethod.SEPARATED_POT_70_20_10 -> {
                        OptionSelected.SECOND
                    }

                    else -> {
                        OptionSelected.THIRD
                    }
                }
            } else {
                OptionSelected.FIRST
            }
            binding.viewChallengeMultiOption.setupDefaultStatus(
                isEnable = DataManager.isPremiumUser() && viewModel.selectedSeat > 2,
                selectedItem = defaultSelected
            ) {
                // Same mapping as the option order in initPayoutStructure: FIRST to 100_0_0,
                // SECOND to 70_20_10, anything else to 50_30_20.
                viewModel.payOutMethod = when (it) {
                    OptionSelected.FIRST -> {
                        PayoutMethod.SEPARATED_POT_100_0_0
                    }

                    OptionSelected.SECOND -> {
                        PayoutMethod.SEPARATED_POT_70_20_10
                    }

                    else -> {
                        PayoutMethod.SEPARATED_POT_50_30_20
                    }
                }
                challengeCreationInfo?.payMethod = viewModel.payOutMethod
                // Recomputed because the displayed prize depends on the chosen payout.
                calculateMaxPrize()
            }
        }
    }

    /**
     * Show Seat selection Dialog
     */
    private fun showSeatsSelectionDialog() {
        // A new balloon is built on each tap and shown above the seat view.
        val builder = Balloon.Builder(this)
        builder.setLayout(R.layout.dialog_total_seat)
            .setIsVisibleArrow(false)
            .setWidthRatio(1.0f)
            .setCornerRadius(1.0f)
            // Int.MIN_VALUE lets the balloon wrap its content height
            .setHeight(Int.MIN_VALUE)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setLifecycleOwner(builder.lifecycleOwner)
            .setFocusable(true)
            .setMarginLeft(30)
            .setMarginRight(30)
            .setIsVisibleOverlay(true)
            .setOverlayColorResource(R.color.black_60)
            .setOverlayShape(BalloonOverlayRect)
            .build()
        // Replaces the previous reference, so onSeatSelected dismisses only the latest balloon.
        balloon = builder.build()

        balloon?.let {
            // While the balloon is open, the seat view switches to green highlight colours and
            // shows the arrow; the dismiss listener below restores the normal colours.
            it.showAlignTop(binding.layoutPrizeAndSeats.viewSeat)
            updateViewSeatUI(R.drawable.bg_right_radius_green, R.drawable.ic_seat_black, R.color.dark_base)
            binding.layoutPrizeAndSeats.viewSeat.setBackgroundResource(R.color.black_60)
            binding.layoutPrizeAndSeats.ivArrow.makeVisible()
            it.setOnBalloonDismissListener {
                updateViewSeatUI(R.drawable.bg_right_radius, R.drawable.ic_seat, R.color.white)
                binding.layoutPrizeAndSeats.ivArrow.makeInVisible()
                binding.layoutPrizeAndSeats.viewSeat.setBackgroundResource(R.color.transparent)
            }
            // The shared adapter is attached to the RecyclerView inside the balloon's freshly
            // inflated content.
            it.getContentView().findViewById<RecyclerView>(R.id.rvSeat).adapter = adapterSeat
            val list = viewModel.getSeatsList(viewModel.selectedCurrency)
            adapterSeat.setItem(list)
            // Pre-selects the current seat count; a count missing from the currency's list leaves
            // nothing selected.
            val index = list.indexOf(viewModel.selectedSeat)
            if (index != -1) {
                adapterSeat.setSelectedIndex(index)
            }
            // Logged each time the balloon opens, separately from the step's screenName.
            AnalyticsManager.shared.logScreenViewEvent(this, "SeatSelectionScreen")

        }
    }

    /**
     * Updates the background, icon and text color of the seat selector.
     */
    private fun updateViewSeatUI(background: Int, image: Int, textColor: Int) {
        // Used in pairs: once with the highlight resources when the balloon opens and once with
        // the normal ones when it is dismissed.
        with(binding.layoutPrizeAndSeats) {
            viewSeatChild.setBackgroundResource(background)
            ivSeat.setImageResource(image)
            tvSeats.setTextColorRes(textColor)
        }
    }

    /**
     * Calculate max prize
     */
    private fun calculateMaxPrize() {
        with(binding.layoutPrizeAndSeats) {
            // Called after each change that feeds the prize (seat, entry fee, payout) and from
            // initData, so the text follows the current selections.
            tvPrize.text = viewModel.calculateMaxPrize(viewModel.selectedCurrency)
            tvPrize.setTextColorWithCurrency(viewModel.selectedCurrency)
        }
    }

    /**
     * Called when the number of seats is selected.
     *
     * @param seat the selected number of seats
     */
    override fun onSeatSelected(seat: Int) {
        viewModel.selectedSeat = seat
        binding.layoutPrizeAndSeats.tvSeats.text = seat.toString()
        // Written to the info at once, so a resume or the Next handler sees the new seat count.
        challengeCreationInfo?.maxSeat = seat
        // Two seats force the single-pot payout in both places, matching the rule in initData.
        if (seat == 2) {
            viewModel.payOutMethod = PayoutMethod.SEPARATED_POT_100_0_0
            challengeCreationInfo?.payMethod = PayoutMethod.SEPARATED_POT_100_0_0
        }
        // Only the payout step shows the payout options, so only there must their enabled state
        // and default be refreshed for the new seat count.
        if (currentStep == CreateChallengeStep.PAYOUT) {
            handlePayout()
        }
        calculateMaxPrize()
        // The balloon is dismissed after 150 ms; because the job runs in lifecycleScope, it is
        // cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(150)
            balloon?.dismiss()
        }
    }

    /**
     * Called when an entry fee item is selected.
     *
     * @param item The selected entry fee item.
     */
    override fun onItemSelected(item: EntryFeeItem) {
        // Stored in both the view model and the info, then the prize is recomputed for the new
        // fee.
        viewModel.selectedEntryFeeObj = item
        challengeCreationInfo?.entryFeeItem = item
        calculateMaxPrize()
    }
}
