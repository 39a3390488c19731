/*
 * Shows a confirmation summary before the user joins an existing challenge or creates a new one,
 * then submits that choice and waits for a local broadcast to move on. onCreate inflates the
 * layout and fills the summary from the launching intent's extras. It then wires the back and
 * confirm buttons and registers a receiver. The join flag, challenge data and bonus state are kept
 * in the view model, where the bonus toggle, the confirm button and the response handler all read
 * them. Confirming shows a progress overlay. A "TASK_POLL_COMPLETE" broadcast carrying a task
 * response opens JoinedChallengeActivity and closes this screen.
 */
package io.tordazo.ui.component.challenge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.databinding.ActivityConfirmChallengeBinding
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.extensions.setColorForCurrencySymbol
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setTextColorRes
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.challenge.UsableBonus
import io.tordazo.network.model.task.ChallengeTaskResponse
import io.tordazo.ui.custom.RectangleBorderEffectsView
import io.tordazo.ui.custom.richpath.RichPath
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.StringUtils
import io.tordazo.utils.ToolTipId
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.model.HttpErrorType
import javax.inject.Inject

@AndroidEntryPoint
class ConfirmChallengeActivity : Hilt_ConfirmChallengeActivity() {

    /**
     * Holds the state shared across steps: isJoinChallenge, challengeInfo or
     * challengeCreationInfo, bonusUsed and isUsableBonus.
     */
    internal val viewModel: ConfirmChallengeViewModel by viewModels()

    @Inject
    lateinit var localStorage: LocalStorage

    private lateinit var binding: ActivityConfirmChallengeBinding
    /**
     * Set in registerBroadcastReceiver; onDestroy uses the same instance to unregister the
     * receiver.
     */
    private var broadcastManager: LocalBroadcastManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        // Registered in onCreate and unregistered in onDestroy, so the receiver stays live for the
        // whole activity lifetime, including while the activity is in the background.
        registerBroadcastReceiver()
    }

    private fun registerBroadcastReceiver() {
        if (broadcastManager == null)
            broadcastManager = LocalBroadcastManager.getInstance(this)
        // Only these two action strings reach the receiver; they must match the actions that
        // senders elsewhere use.
        val intentFilter = IntentFilter()
        intentFilter.addAction("TASK_POLL_COMPLETE")
        intentFilter.addAction("BACK")
        broadcastManager?.registerReceiver(receiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the single registration in onCreate. Without it, the local broadcast manager
        // would keep the receiver, and through it this activity, after destruction.
        broadcastManager?.unregisterReceiver(receiver)
    }

    private fun initView() {
        // Default visibility from the app version. It is overwritten below whenever the extras
        // carry challenge data.
        binding.tvUseBonus.visibility = if (Utils.isFreeVersion()) View.GONE else View.VISIBLE
        binding.viewSummary.setUpBackgroundResource(R.drawable.bg_win_rectangle, R.drawable.bg_win_rectangle_non_gradient)
        initPathBorder()

        // With no extras, nothing below runs. setupUI is then never called, so the summary keeps
        // its layout defaults and the bonus button gets no click listener.
        intent.extras?.let { bundle ->
            viewModel.isJoinChallenge = bundle.getBoolean("isJoinChallenge")
            if (viewModel.isJoinChallenge) {
                viewModel.challengeInfo = bundle.getParcelable("challengeInfo")
                viewModel.uniqueHash = bundle.getLong("uniqueHash")
                viewModel.uniqueOrder = bundle.getLong("uniqueOrder")
                // If the parcelable is absent, challengeInfo is null and setupUI is skipped,
                // leaving the summary empty.
                viewModel.challengeInfo?.let { challengeInfo ->
                    binding.tvUseBonus.visibility = if (challengeInfo.isFreeChallenge()) View.GONE else View.VISIBLE
                    // The join flow shows every amount exactly as carried by challengeInfo.
                    // Nothing is recomputed here, unlike the create branch.
                    setupUI(ChallengeConfirmInfo(
                        currency = challengeInfo.currency,
                        maxPrize = challengeInfo.maxPrize,
                        maxSeat = challengeInfo.maxSeat,
                        entryFee = challengeInfo.entryFee,
                        stake = challengeInfo.stake,
                        platformFee = challengeInfo.platformFee,
                        payMethod = challengeInfo.payMethod,
                        cardAllowed = challengeInfo.cardAllowed,
                        cardDisallowedFee = challengeInfo.cardDisallowedFee)
                    )
                }
            } else {
                viewModel.challengeCreationInfo = bundle.getParcelable("ChallengeCreationInfo")
                viewModel.challengeCreationInfo?.let { challengeCreationInfo ->
                    binding.tvUseBonus.visibility = if (challengeCreationInfo.isFreeChallenge) View.GONE else View.VISIBLE
                    val currency = challengeCreationInfo.currency
                    val entryFee = challengeCreationInfo.entryFeeItem.value
                    val payMethod = challengeCreationInfo.payMethod
                    // The create flow derives max prize, platform fee and stake through the view
                    // model from the currency, the chosen entry fee item value, the seat count and
                    // the payout method.
                    val maxPrize = viewModel.getMaxPrize(
                        currency = currency,
                        selectedPrize = entryFee,
                        selectedSeat = challengeCreationInfo.maxSeat,
                        payOutMethod = payMethod
                    )
                    val platformFee = viewModel.getPlatformFee(currency = currency, entryFee = entryFee)
                    // The stake is derived from the entry fee and the platform fee;
                    // ChallengeConfirmInfo.bet later adds the platform fee back to it.
                    val myStake = viewModel.getMyStake(entryFee = entryFee, platformFee = platformFee)
                    // Without card use, the displayed entry fee adds the card-disallowed fee.
                    // With entryFee 10 and a fee of 2.0 this shows 12; a fee of 2.5 gives 12.5.
                    val fullEntryFee = if (challengeCreationInfo.cardAllowed) {
                        entryFee.toDouble()
                    } else {
                        entryFee.toDouble() + challengeCreationInfo.cardDisallowedFee
                    }
                    // entryFee here is fullEntryFee, so the card-disallowed fee is included both
                    // in the total and in the seats-and-fee summary line.
                    setupUI(ChallengeConfirmInfo(
                        currency = challengeCreationInfo.currency,
                        maxPrize = maxPrize,
                        maxSeat = challengeCreationInfo.maxSeat,
                        entryFee = fullEntryFee,
                        stake = myStake,
                        platformFee = platformFee,
                        payMethod = challengeCreationInfo.payMethod,
                        cardAllowed = challengeCreationInfo.cardAllowed,
                        cardDisallowedFee = challengeCreationInfo.cardDisallowedFee)
                    )
                }
            }
        }
    }

    /**
     * Puts both flows into one shape so setupUI and the bonus toggle read the same fields,
     * whichever flow supplied them.
     */
    private class ChallengeConfirmInfo(
        var currency: Currency,
        var maxPrize: Double,
        var maxSeat: Int,
        var entryFee: Double,
        var stake: Double,
        var platformFee: Double,
        var payMethod: PayoutMethod,
        var cardAllowed: Boolean,
        var cardDisallowedFee: Double
    ) {
        /**
         * With stake 9.0 and platform fee 1.0, bet is 10.0. It leaves out cardDisallowedFee, and
         * it is the amount sent when asking for the usable bonus.
         */
        val bet: Double
            get() = stake + platformFee
    }

    private fun setupUI(info: ChallengeConfirmInfo) {
        //Use bonus
        viewModel.isUsableBonus = false
        // Runs asynchronously, so a tap on the bonus button before the reply arrives sees whatever
        // bonusUsed already held.
        getUsableBonus(info.bet, info.currency.name)
        //Max Price
        binding.tvMaxPrizeValue.setText(Utils.displayStringWithCurrency(info.currency, info.maxPrize, showDecimal = false))
        binding.tvMaxPrizeValue.setColorForCurrencySymbol(info.currency)
        //max winner
        val maxWinner = viewModel.getNumberWinnerFromPayout(info.payMethod)
        // A payout with exactly one winner uses the singular title; any other count uses the
        // plural one.
        val titleId = if (maxWinner == 1) R.string.app_confirm_challenge_summary_one_winner_title else R.string.app_confirm_challenge_summary_multiple_winners_title
        // The arguments go in the order seats, entry fee (a Double) and winner count, so both
        // string resources must consume them in that order and with those types.
        val content = String.format(this.getString(titleId), info.maxSeat, info.entryFee, maxWinner)
        binding.tvSeatAndFee.setText(StringUtils.boldForEffect(this, content, R.color.white), TextView.BufferType.SPANNABLE)
        // Card fee
        if (!info.cardAllowed) {
            binding.viewCard.makeVisible()
            binding.tvCardFeeValue.setText(Utils.displayStringWithCurrency(info.currency, info.cardDisallowedFee, showDecimal = true))
            binding.tvCardFeeValue.setColorForCurrencySymbol(info.currency)
        }
        // stake
        binding.tvStakeValue.setText(Utils.displayStringWithCurrency(info.currency, info.stake, showDecimal = true))
        binding.tvStakeValue.setColorForCurrencySymbol(info.currency)
        // Total
        binding.tvTotalChargedIncludeBonus.setText(Utils.displayStringWithCurrency(info.currency, info.entryFee, showDecimal = true))
        binding.tvTotalChargedIncludeBonus.setColorForCurrencySymbol(info.currency)
        // Platform fee
        binding.tvPlatformFeeValue.setText(Utils.displayStringWithCurrency(info.currency, info.platformFee, showDecimal = true))
        binding.tvPlatformFeeValue.setColorForCurrencySymbol(info.currency)

        // The listener captures this info, so toggles always use the amounts from the most recent
        // setupUI call.
        binding.tvUseBonus.setOnClickListener {
            // With a positive bonus, each tap flips isUsableBonus. Otherwise a tooltip appears and
            // the button dims to 0.2 alpha; a later tap with a bonus restores full alpha.
            if (viewModel.bonusUsed > 0) {
                binding.tvUseBonus.alpha = 1F
                handleUsableUI(!viewModel.isUsableBonus, info)
            } else {
                Utils.displayTooltip(id = ToolTipId.USABLE_BONUS.value,
                                     context = this,
                                     description = this.getString(R.string.app_tooltip_no_bonus_available_title),
                                     view = binding.tvUseBonus
                )
                binding.tvUseBonus.alpha = 0.2F
            }
        }
    }

    private fun getUsableBonus(entryFee: Double, currency: String) {
        // On success the bonus amount is stored. A DataError goes to the shared network error
        // handler, and any other result is ignored.
        viewModel.getChallengesUsableBonus(entryFee, currency) { response ->
            if (response is Result.Success) {
                // The success payload is read as UsableBonus, and only its usableBonus amount is
                // kept.
                viewModel.bonusUsed = (response.data as UsableBonus).usableBonus
            } else if (response is Result.DataError) {
                NetworkUtils.handleError(this, response)
            }
        }
    }
    // UseBonus
    private fun handleUsableUI(shouldUseBonus: Boolean, info: ChallengeConfirmInfo) {
        // Stored first so that createOrAcceptChallenge sends the choice currently shown.
        viewModel.isUsableBonus = shouldUseBonus
        when (shouldUseBonus) {
            true -> {
                // When on, the old total is shown struck through and the new total is entryFee
                // minus bonusUsed. For example, entry fee 12.0 and bonus 5.0 show 12.0 struck
                // through above 7.0.
                binding.tvTotalChargedValue.makeVisible()
                binding.tvTotalChargedValue.text = info.entryFee.displayCurrency(true)
                // This is an assignment, so it replaces any other paint flags on this view rather
                // than adding to them.
                binding.tvTotalChargedValue.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvTotalChargedIncludeBonus.setText(Utils.displayStringWithCurrency(info.currency,info.entryFee - viewModel.bonusUsed, showDecimal = true))
                binding.tvTotalChargedIncludeBonus.setColorForCurrencySymbol(info.currency)
                binding.tvUseBonus.setBackgroundTint(Color.parseColor("#00CC99"))
                binding.tvUseBonus.setTextColorRes(R.color.dark_base)
                binding.tvUseBonus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_use_bonus_checked), null, null, null)
                // While the bonus is applied, the button shows the bonus amount in place of its
                // label.
                binding.tvUseBonus.text = Utils.displayStringWithCurrency(info.currency, viewModel.bonusUsed,showDecimal = true)
            }
            false -> {
                // When off, the struck-through row is hidden, the total returns to the full entry
                // fee and the button gets back its label and unchecked icon.
                binding.tvTotalChargedValue.makeGone()
                binding.tvTotalChargedIncludeBonus.setText(Utils.displayStringWithCurrency(info.currency, info.entryFee, showDecimal = true))
                binding.tvTotalChargedIncludeBonus.setColorForCurrencySymbol(info.currency)
                binding.tvUseBonus.setBackgroundTint(Color.parseColor("#494F52"))
                binding.tvUseBonus.setTextColorRes(R.color.white)
                binding.tvUseBonus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_use_bonus_unchecked), null, null, null)
                binding.tvUseBonus.text = getString(R.string.app_use_bonus_button_title)
            }
        }
    }
    private fun initPathBorder() {
        binding.layoutBorderEffect.pathView.setVectorDrawable(R.drawable.vector_rectangle_small)
        // If the vector has no path named "path", the method returns here and no border effect is
        // drawn.
        val path: RichPath = binding.layoutBorderEffect.pathView.findRichPathByName("path") ?: return
        val effectView = RectangleBorderEffectsView()
        // The colors and positions pair up by index, six of each, so the shading is transparent at
        // both ends and darkest across the middle of the border path.
        effectView.setCustomPath(
            newPath = path,
            view = binding.viewSummary,
            gradientColor =  intArrayOf(
                                Color.parseColor("#00000000"),
                                Color.parseColor("#4C000000"),
                                Color.parseColor("#CC000000"),
                                Color.parseColor("#CC000000"),
                                Color.parseColor("#4C000000"),
                                Color.parseColor("#00000000"),
            ),
            gradientPosition = floatArrayOf(
                            0.0F,
                            0.13F,
                            0.35F,
                            0.66F,
                            0.83F,
                            1.0F
            )
        )
        binding.layoutBorderEffect.ivEffects.setImageDrawable(effectView)
    }

    private fun initListener() {
        // Back only closes this screen; nothing has been sent at this point.
        binding.backButton.setOnSingleClickListener {
            finish()
        }
        binding.btnConfirmChallenge.setOnSingleClickListener {
            // The overlay shown here is hidden by handleResponse or by the poll-complete
            // broadcast.
            binding.progress.progressContainer.makeVisible()
            createOrAcceptChallenge(viewModel.isJoinChallenge)
        }
    }

    private fun createOrAcceptChallenge(isJoinChallenge: Boolean) {
        if (isJoinChallenge) {
            // If challengeInfo is null, no request is sent, so the progress overlay stays visible.
            viewModel.challengeInfo?.let {
                val challengeId = it.id
                // The current toggle state is passed so the join uses the bonus only when the user
                // switched it on.
                viewModel.joinChallenge(this, supportFragmentManager, challengeId, true, viewModel.isUsableBonus) {response
                    -> handleResponse(response, true)
                }
            }
        } else {
            viewModel.challengeCreationInfo?.let {
                // Mutates the creation info stored in the view model before sending it.
                // useWinningBalance is always true, and bonusUsed carries the amount only when the
                // toggle is on, otherwise null.
                it.useWinningBalance = true
                it.bonusUsed = if (viewModel.isUsableBonus) viewModel.bonusUsed else null
                viewModel.createChallenge(this, supportFragmentManager, it) { response
                    -> handleResponse(response, false)
                }
            }
        }
    }

    private fun handleResponse(response: Result<*>, isJoin: Boolean) {
        // Hidden on every result, including success. After a success the screen stays open until
        // the poll-complete broadcast arrives.
        binding.progress.progressContainer.makeGone()
        when (response) {
            is Result.Success<*> -> {
                // No code in this class disables the button, so these assignments just keep it
                // enabled.
                binding.btnConfirmChallenge.isEnabled = true
            }
            is Result.DataError -> {
                // The currency for the not-enough-money dialog comes from whichever flow is
                // active, falling back to the main currency when that data is missing.
                val currency: Currency = if (isJoin) {
                    viewModel.challengeInfo?.currency ?: Utils.mainCurrency()
                } else {
                    viewModel.challengeCreationInfo?.currency ?: Utils.mainCurrency()
                }
                // Every case routed through showErrorMsg closes the screen when its dialog is
                // dismissed. Not-enough-money and unknown errors leave the user here to try again.
                when (response.errorCode) {
                    HttpErrorType.balance_not_enough_money -> {
                        binding.btnConfirmChallenge.isEnabled = true
                        GeneralMessageDialogs.handleNotEnoughMoneyError(supportFragmentManager, this, currency)
                    }
                    HttpErrorType.challenge_participant_not_found -> {
                        showErrorMsg(R.string.app_popup_oops_title, R.string.app_challenge_started_participant_not_found_prompt_content)
                        binding.btnConfirmChallenge.isEnabled = true
                    }
                    HttpErrorType.challenge_expired -> {
                        showErrorMsg (R.string.app_popup_oops_title,R.string.challenge_expired)
                    }
                    HttpErrorType.challenge_finished -> {
                        showErrorMsg (R.string.app_popup_oops_title,R.string.challenge_finished)
                    }
                    HttpErrorType.challenge_in_review -> {
                        showErrorMsg (R.string.app_popup_oops_title,R.string.challenge_in_review)
                    }
                    HttpErrorType.challenge_in_live_or_finished -> {
                        showErrorMsg (R.string.app_popup_oops_title,R.string.challenge_in_live_or_finished)
                    }
                    // A full challenge gets its own title and content, unlike the other cases,
                    // which share the generic oops title.
                    HttpErrorType.challenge_seat_is_full -> showErrorMsg (R.string.app_popup_group_join_full_title,R.string.app_popup_group_join_full_content)
                    HttpErrorType.challenge_participant_already_joined -> showErrorMsg (R.string.app_popup_oops_title,R.string.challenge_participant_already_joined)
                    else -> {
                        // Any error not matched above goes to the shared network error handler,
                        // and the button is kept enabled.
                        NetworkUtils.handleError(this, response)
                        binding.btnConfirmChallenge.isEnabled = true
                    }
                }

            }
            else -> {}
        }
    }

    /**
     * Created with the activity but registered only after the binding exists, so binding is always
     * set by the time onReceive runs.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "TASK_POLL_COMPLETE" -> {
                    // If the broadcast lacks this extra, nothing happens and the progress overlay
                    // stays visible.
                    val challengeTaskResponse: ChallengeTaskResponse? = intent.extras?.getParcelable("ChallengeTaskResponse")
                    challengeTaskResponse?.let { response ->
                        binding.progress.progressContainer.makeGone()
                        val bundle = Bundle()
                        bundle.putParcelable("ChallengeTaskResponse", response)
                        // Passes the join flag on so the next screen knows which flow produced the
                        // task response.
                        bundle.putBoolean("isJoinChallenge", viewModel.isJoinChallenge)
                        open(JoinedChallengeActivity::class.java, bundle)
                        // Finishing after opening the next screen removes this confirmation from
                        // the back stack.
                        finish()
                    }
                }
                "BACK" -> {
                    // Any "BACK" broadcast closes this screen, whatever its current state.
                    finish()
                }
            }
        }
    }

    /**
     * The dialog callback dismisses the dialog and then finishes the activity, so every error
     * shown through here ends the confirmation screen.
     */
    private fun showErrorMsg (title: Int, content: Int) {
        GeneralMessageDialogs.showErrorMessageWithCallback(supportFragmentManager, title, content) {
            it.dismiss()
            finish()
        }
    }
}
