/*
 * Drives the raise section of a challenge detail screen, where the user can pick a stake and
 * request a raise, or accept or decline the opponent's pending raise. newInstance stores the
 * challenge and a weakly held parent callback, and onViewCreated then runs initView (picker setup
 * and a first render) and initListener. Each button calls a view-model method with a callback. A
 * successful result with data records a local State and redraws through setupState, and a
 * DataError goes to handleError, whose dialogs ask the parent to refresh or close the screen on
 * dismissal. reloadData swaps in new challenge data and clears the local state before redrawing.
 */
package io.tordazo.ui.component.challenge

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.FragmentChallengeRaiseBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.StringUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.HttpErrorType
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class ChallengeDetailsRaiseFragment : Hilt_ChallengeDetailsRaiseFragment() {

    companion object {
        /**
         * The challenge and callback are assigned straight onto the instance before it is
         * attached. The parent is held weakly, and every later use goes through get() with a safe
         * call, so a cleared reference quietly skips the call.
         */
        fun newInstance(challenge: ChallengeInfo, parentCallback: ChallengeDetailsCallback): ChallengeDetailsRaiseFragment {
            val fragment = ChallengeDetailsRaiseFragment()
            fragment.challenge = challenge
            fragment.parentCallback = WeakReference(parentCallback)
            return fragment
        }
    }

    private lateinit var binding: FragmentChallengeRaiseBinding
    /**
     * Stays null until set by newInstance or reloadData; while it is null, initView and every
     * button handler do nothing.
     */
    private var challenge: ChallengeInfo? = null
    @Inject
    lateinit var localStorage: LocalStorage

    var parentCallback: WeakReference<ChallengeDetailsCallback>? = null
    private val viewModel: ChallengeDetailsRaiseViewModel by viewModels()
    /**
     * Records the result of the last successful action so the UI can show it before the server
     * data does. INVALID carries no override, so setupState then decides from the challenge data
     * alone.
     */
    private var currentState = State.INVALID
    /**
     * Preselected only if the entry fee values contain exactly this number; otherwise indexOf
     * yields -1.
     */
    private val defaultSelectedPickerValue = 250

    /**
     * setupState branches only on WAITING_OPPONENT, ACCEPTING_RAISE and DECLINING_RAISE; every
     * other value falls through to the branches driven by the challenge data.
     */
    enum class State {
        PENDING_IN,
        PENDING_OUT,
        INCOME_RAISE,
        REQUEST_RAISE,
        WAITING_OPPONENT,
        CANT_RISE,
        PAST,
        INVALID,
        ACCEPTING_RAISE,
        ACCEPTED_RAISE,
        DECLINING_RAISE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and must be assigned here before initView, initListener or
        // updateUserPointAndPlace touch it.
        binding = FragmentChallengeRaiseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Ignored when the fragment is not added. Resetting to INVALID drops any local state, so the
     * new data alone decides the layout.
     */
    fun reloadData(challenge: ChallengeInfo) {
        if (isAdded) {
            this.challenge = challenge
            currentState = State.INVALID
            initView()
        }
    }

    /**
     * setupPicker runs only when currentContext is non-null and its configuration callback fires.
     * updateUI is called right after the request and does not wait for that callback.
     */
    private fun initView() {
        challenge?.let {
            TordaZoBaseActivity.currentContext?.getChallengeConfiguration {
                setupPicker(it)
            }
            updateUI(it)
        }
    }

    private fun initListener() {
        // Maps the selected amount back to its entry fee and sends that entry's key. first throws
        // NoSuchElementException if no entry value equals the selected amount.
        binding.btnRequestRaise.setOnSingleClickListener {
            context?.let { c ->
                challenge?.let { c2 ->
                    val entryFee = viewModel.getEntryFeeList(c2.currency).first { entry ->
                        entry.value == binding.amountPicker.getSelectedAmount()
                    }
                    this.raiseChallenge(c, c2, entryFee.key)
                }
            }
        }

        // Both accept and decline buttons are looked up by id inside the included accept/decline
        // layout.
        binding.layoutButtonAcceptDecline.findViewById<TextView>(R.id.btnAcceptRaise).setOnSingleClickListener {
            context?.let { c ->
                challenge?.let { c2 -> acceptRaise(c, c2) }
            }
        }

        binding.layoutButtonAcceptDecline.findViewById<TextView>(R.id.btnDeclineRaise).setOnSingleClickListener {
            challenge?.let { c2 ->
                context?.let { c ->
                    this.declineRaise(c, c2)
                }
            }
        }
    }

    /**
     * Only a Success with non-null data changes state. A Success with null data, or any result
     * type other than DataError, leaves the UI as it is.
     */
    private fun raiseChallenge(context: Context, challengeInfo: ChallengeInfo, raise: String) {
        viewModel.raiseChallenge(challengeInfo, raise) { result ->
            if (result is Result.Success<*>) {
                if (result.data != null) {
                    currentState = State.WAITING_OPPONENT
                    challenge?.let {
                        // The analytics amount is read from the picker when the response arrives,
                        // not when the button was tapped.
                        AnalyticsManager.shared.sendRaiseRequestEvent(
                            context,
                            it,
                            binding.amountPicker.getSelectedAmount()
                        )
                        // Calls setupState directly rather than updateUI, so the prize view and
                        // the picker selection are not refreshed here.
                        setupState(it, State.WAITING_OPPONENT)
                    }
                }
            } else if (result is Result.DataError<*>) {
                handleError(result, context, challengeInfo)
            }
        }
    }

    /**
     * Mirrors raiseChallenge: a Success with data sets ACCEPTING_RAISE and redraws, and a
     * DataError is routed to handleError.
     */
    private fun acceptRaise(context: Context, challengeInfo: ChallengeInfo) {
        viewModel.acceptRaise(context, challengeInfo) { result ->
            if (result is Result.Success<*>) {
                if (result.data != null) {
                    currentState = State.ACCEPTING_RAISE
                    challenge?.let {
                        AnalyticsManager.shared.sendRaiseAcceptedEvent(
                            context,
                            it
                        )
                        setupState(it, State.ACCEPTING_RAISE)
                    }
                }
            } else if (result is Result.DataError<*>) {
                handleError(result, context, challengeInfo)
            }
        }
    }

    /**
     * Same flow as acceptRaise, ending in DECLINING_RAISE on success.
     */
    private fun declineRaise(context: Context, challengeInfo: ChallengeInfo) {
        viewModel.declineRaise(context, challengeInfo) { result ->
            if (result is Result.Success<*>) {
                if (result.data != null) {
                    currentState = State.DECLINING_RAISE
                    challenge?.let {
                        AnalyticsManager.shared.sendDeclineRaiseEvent(
                            context,
                            it
                        )
                        setupState(it, State.DECLINING_RAISE)
                    }
                }
            } else if (result is Result.DataError<*>) {
                handleError(result, context, challengeInfo)
            }
        }
    }

    /**
     * Known error codes get a dedicated dialog, and anything else goes to
     * NetworkUtils.handleError. The not-enough-money dialog is shown only when a current fragment
     * manager exists.
     */
    private fun handleError(response: Result.DataError<*>, context: Context, challengeInfo: ChallengeInfo) {
        when (response.errorCode) {
            HttpErrorType.balance_not_enough_money -> {
                Utils.currentFragmentManager?.let { fm ->
                    GeneralMessageDialogs.handleNotEnoughMoneyError(
                        fm,
                        context,
                        challengeInfo.currency
                    )
                }
            }

            // The only mapped error that passes false, so dismissing this dialog closes the screen
            // through dismissScreen; the other mapped dialogs ask for a refresh instead.
            HttpErrorType.challenge_expired -> {
                showErrorMsg(R.string.app_popup_oops_title, R.string.challenge_expired, false)
            }

            HttpErrorType.challenge_finished -> {
                showErrorMsg(R.string.app_popup_oops_title, R.string.challenge_finished, true)
            }

            HttpErrorType.challenge_in_review -> {
                showErrorMsg(R.string.app_popup_oops_title, R.string.challenge_in_review, true)
            }

            HttpErrorType.challenge_pending_raise_not_found -> {
                showErrorMsg(R.string.app_popup_oops_title, R.string.challenge_raise_must_be_in_values, true)
            }

            else -> NetworkUtils.handleError(context, response)
        }
    }

    /**
     * Shows nothing when Utils.currentFragmentManager is null. The dialog is dismissed before the
     * parent callback runs.
     */
    private fun showErrorMsg(title: Int, content: Int, needRefreshData: Boolean) {
        Utils.currentFragmentManager?.let { fm ->
            GeneralMessageDialogs.showErrorMessageWithCallback(
                fm,
                title,
                content
            ) { dialog ->
                dialog.dismiss()
                if (needRefreshData) {
                    // The false argument is passed as is to the parent's refreshChallengeDetail.
                    parentCallback?.get()?.refreshChallengeDetail(false)
                } else {
                    parentCallback?.get()?.dismissScreen()
                }
            }
        }
    }

    /**
     * The picker labels are the entry values in list order. For example, values [100, 250, 500]
     * give default index 1, while a list without 250 passes -1.
     */
    private fun setupPicker(challenge: ChallengeInfo) {
        val entryFees = viewModel.getEntryFeeList(challenge.currency)
        val entryFeeLabels = entryFees.map { it.value }
        val defaultSelectedIndex = entryFeeLabels.indexOf(defaultSelectedPickerValue)
        binding.amountPicker.init(
            entryFeeLabels,
            challenge.currency,
            defaultSelectedIndex,
            true
        )
    }

    /**
     * Also stores the challenge, so the click handlers act on whatever data was rendered last.
     */
    private fun updateUI(challenge: ChallengeInfo) {
        if (isAdded) {
            this.challenge = challenge
            binding.viewChallengePrize.setupView(challenge)
            // A pending raise stake of 500.0 becomes 500 and is looked up among the picker values;
            // without a pending raise, 250 is used. A result of -1 leaves the current selection
            // alone.
            val selectedIndex = binding.amountPicker.indexOf(
                challenge.pendingRaise?.raiseStake?.toInt() ?: defaultSelectedPickerValue
            )
            if (selectedIndex != -1) {
                binding.amountPicker.selectViewAtPosition(selectedIndex)
            }
            setupState(challenge, currentState)
        }
    }

    /**
     * Guarded by isAdded so the parent can call it before the view exists without touching an
     * unset binding.
     */
    fun updateUserPointAndPlace(point: Int, place: Int) {
        if (isAdded) {
            binding.viewChallengePrize.updateUserPointAndPlace(point, place)
        }
    }

    /**
     * The order of checks matters: a past challenge wins over every other case, and only H2H
     * challenges get the raise controls. A challenge that is neither past nor H2H leaves every
     * view as it was.
     */
    private fun setupState(challenge: ChallengeInfo, state: State) {
        when {
            // The request button is shown and then hidden again in this branch, so it ends up
            // gone. The amount frame stays visible but dimmed and disabled.
            challenge.isPast() -> {
                binding.layoutButtonAcceptDecline.makeGone()
                binding.btnRequestRaise.makeVisible()
                binding.tvRaiseChallengeWith.text = this.getString(R.string.app_challenge_raise_with_title)
                binding.tvRaiseChallengeDes.text = this.getString(R.string.app_challenge_raise_finished_title)
                binding.frameAmount.isEnabled = false
                binding.frameAmount.alpha = 0.1f
                binding.btnRequestRaise.makeGone()
            }

            challenge.isH2HChallenge() -> {
                // In friendly mode no raise controls appear, only the explanation text.
                if (DataManager.isFriendlyMode()) {
                    binding.layoutButtonAcceptDecline.makeGone()
                    binding.btnRequestRaise.makeGone()
                    binding.tvRaiseChallengeWith.text = ""
                    binding.tvRaiseChallengeDes.text = this.getString(R.string.challenge_raise_must_be_not_friendly)
                    binding.frameAmount.makeInVisible()
                    binding.btnRequestRaise.makeGone()

                } else {
                    // The local WAITING_OPPONENT state shows the sent request right after a
                    // successful call, even before the challenge data reports the user's own
                    // raise.
                    if (challenge.isMyRaiseSent(localStorage.user.id) || state == State.WAITING_OPPONENT) {
                        binding.layoutButtonAcceptDecline.makeGone()
                        binding.btnRequestRaise.makeVisible()
                        binding.tvRaiseChallengeWith.text = this.getString(R.string.app_challenge_raise_with_title)
                        binding.viewAmount.alpha = 0.1f
                        binding.frameAmount.isEnabled = false
                        binding.btnRequestRaise.text = this.getString(R.string.app_request_sent_button_title)
                        binding.btnRequestRaise.isEnabled = false
                        binding.btnRequestRaise.setBackgroundTint(Color.parseColor("#353C40"))
                        binding.btnRequestRaise.setTextColor(Color.parseColor("#4DFFFFFF"))

                    } else if (state == State.ACCEPTING_RAISE) {
                        binding.layoutButtonAcceptDecline.makeGone()
                        binding.btnRequestRaise.makeVisible()
                        binding.tvRaiseChallengeWith.text = this.getString(R.string.app_challenge_raise_request_title)
                        binding.tvRaiseChallengeDes.text = this.getString(R.string.app_challenge_accepting_raise_title)
                        binding.viewAmount.alpha = 0.1f
                        binding.frameAmount.isEnabled = false
                        binding.btnRequestRaise.makeGone()

                    } else if (state == State.DECLINING_RAISE) {
                        binding.layoutButtonAcceptDecline.makeGone()
                        binding.btnRequestRaise.makeVisible()
                        binding.tvRaiseChallengeWith.text = this.getString(R.string.app_challenge_raise_request_title)
                        binding.tvRaiseChallengeDes.text = this.getString(R.string.app_challenge_declining_raise_title)
                        binding.viewAmount.alpha = 0.1f
                        binding.frameAmount.isEnabled = false
                        binding.btnRequestRaise.makeGone()

                    }  else {
                        // An incoming raise replaces the picker and request button with the
                        // accept/decline pair.
                        if (challenge.isOpponentRaiseSent(localStorage.user.id)) {
                            binding.layoutButtonAcceptDecline.makeVisible()
                            binding.btnRequestRaise.makeGone()
                            binding.frameAmount.makeGone()
                            binding.tvRaiseChallengeWith.text = this.getString(R.string.app_challenge_raise_request_title)

                            val formatString = this.getString(R.string.app_challenge_raise_received_description_title)
                            // The argument order (raise value, top prize, prize after raise) must
                            // match the placeholders in the format resource.
                            val raiseMsg = String.format(
                                formatString,
                                challenge.raiseValue,
                                challenge.topPrize(),
                                challenge.prizeAfterRaise()
                            )

                            // The description is updated only while a context is available;
                            // otherwise it keeps its previous text.
                            context?.let { context ->
                                binding.tvRaiseChallengeDes.setText(
                                    StringUtils.boldForEffect(
                                        context,
                                        raiseMsg,
                                        R.color.white
                                    ), TextView.BufferType.SPANNABLE
                                )
                            }
                        } else {
                            // When a raise is not allowed, this branch changes nothing, so the
                            // views keep whatever an earlier render set.
                            if (challenge.isRaiseAllowed()) {
                                binding.layoutButtonAcceptDecline.makeGone()
                                binding.btnRequestRaise.makeVisible()
                                binding.frameAmount.makeVisible()
                                binding.btnRequestRaise.text = this.getString(R.string.app_request_raise_button_title)
                                binding.tvRaiseChallengeWith.text = this.getString(R.string.app_challenge_raise_with_title)
                                binding.tvRaiseChallengeDes.text = this.getString(R.string.app_challenge_raise_request_description_title)
                                // Undoes the dimming, disabling and grey styling that the
                                // request-sent branch applies, since both render onto the same
                                // views.
                                binding.viewAmount.alpha = 1f
                                binding.frameAmount.isEnabled = true
                                binding.btnRequestRaise.isEnabled = true
                                binding.btnRequestRaise.setBackgroundTint(Color.parseColor("#00CC99"))
                                binding.btnRequestRaise.setTextColor(Color.parseColor("#0F171C"))
                            }
                        }
                    }
                }
            }
        }
    }
}
