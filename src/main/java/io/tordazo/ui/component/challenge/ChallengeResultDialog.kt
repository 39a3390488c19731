/*
 * Shows a dialog that the user cannot cancel, summing up finished challenges for one or two
 * currencies in stages: a timed calculating animation, a reveal step, then the full breakdown.
 * newInstance stores the ChallengeResults in the arguments, and onCreate reads them back.
 * onViewCreated registers the quest observer and then lets setupUI choose which currency to show.
 * setData fills the totals, net sign, background, the three expandable rows and the button
 * handlers, then starts initAnimation, whose timeline ends on the reveal button. When both INR and
 * coin results exist, INR is shown first and the full-result button replays the whole flow for
 * coins; otherwise the close or full-result button notifies the listener and dismisses.
 */
package io.tordazo.ui.component.challenge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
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
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.skydoves.expandablelayout.ExpandableLayout

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setColorForCurrencySymbol
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.network.model.achievement.ChallengeResult
import io.tordazo.network.model.achievement.ChallengeResultDetail
import io.tordazo.network.model.achievement.ChallengeResults
import io.tordazo.network.model.achievement.ResultType
import io.tordazo.ui.component.main.TordaZoViewModel
import io.tordazo.ui.custom.BorderEffectsView
import io.tordazo.ui.custom.RectangleBorderEffectsView
import io.tordazo.ui.custom.richpath.RichPathView
import io.tordazo.ui.listener.ChallengeResultListener
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.PresenterUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.observe

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The entry-point annotation lets the by viewModels() delegate below be built through dependency
 * injection. Instances should come from newInstance so that the results argument is set.
 */
@AndroidEntryPoint
class ChallengeResultDialog : Hilt_ChallengeResultDialog() {

    /**
     * newInstance puts this in the arguments, and onCreate reads it back, so a recreated dialog
     * keeps it. When it is null, setupUI takes the coin-only branch, finds no coin result, and
     * fills in no data.
     */
    private var results: ChallengeResults? = null

    /**
     * Scoped to this fragment, so each dialog gets its own instance. Its
     * questUnseenCompletedLiveData decides the label of the full-result button.
     */
    internal val viewModel: TordaZoViewModel by viewModels()

    /**
     * Child-screen values sent to analytics at three stages: value 1 each time setData runs, value
     * 2 when the reveal stage appears after the animation, and value 3 when the reveal button is
     * tapped.
     */
    private val screenViewValue1 = "ChallengeResultsScreen1"
    val screenViewValue2 = "ChallengeResultsScreen2"
    private val screenViewValue3 = "ChallengeResultsScreen3"
    private val className = "ChallengeResultDialog"

    /**
     * Held weakly so the dialog does not keep the listener alive. get() can return null, and then
     * the close and full-result callbacks are skipped. A recreated dialog takes it back in onCreate
     * from its activity, which is the listener that showed it.
     */
    var listener: WeakReference<ChallengeResultListener?>? = null

    companion object {
        /**
         * Parcels the results under the "results" key that onCreate reads back. The listener lives
         * only in the field, so it is not part of the saved arguments.
         */
        fun newInstance(results: ChallengeResults, listener: ChallengeResultListener? = null): ChallengeResultDialog {
            val dialog = ChallengeResultDialog()
            dialog.arguments = Bundle().apply { putParcelable("results", results) }
            dialog.listener = WeakReference(listener)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or hold no "results" entry, the field stays null and
        // setupUI falls into its coin-only branch.
        results = arguments?.getParcelable("results")
        listener = listener ?: WeakReference(activity as? ChallengeResultListener)
        // Called in onCreate, before the fragment builds its dialog, so the style applies to that
        // dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DefaultDialog)
        dialog?.window?.setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)
        // Back presses and outside touches do not dismiss the dialog. Only the close button and
        // the full-result handler call dismiss().
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_challenge_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before setupUI, which may start checkUnseenCompletedQuests,
        // so the result of that check reaches the button.
        observeViewModel()
        setupUI()
    }

    private fun observeViewModel() {
        observe(viewModel.questUnseenCompletedLiveData) { status ->
            handleQuestUnseenCompleted(status)
        }
    }

    private fun handleQuestUnseenCompleted(status: Result<Boolean>) {
        // Loading or error results are ignored, and the button keeps its current label.
        if (status is Result.Success) {
            if (status.data == true) {
                requireView().findViewById<Button>(R.id.btnFullResult)
                    .setText(R.string.app_challenge_results_view_quests_button_title)
            } else {
                requireView().findViewById<Button>(R.id.btnFullResult).setText(R.string.app_all_challenges_title)
            }
        }
    }

    private fun setupUI() {
        // API 24 and above gets the vector circle drawable; older versions get the other drawable.
        // The same view is later rotated and pulsed by the animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<AppCompatImageView>(R.id.ivCircleChallenge)
                .setBackgroundResource(R.drawable.bg_calculate_circle_vector)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivCircleChallenge)
                .setBackgroundResource(R.drawable.bg_calculate_circle)
        }

        // When has both INR & TR Coin results
        if (results?.inr != null && results?.coin != null) {
            // In the two-currency case the label is set here directly. The quest check that could
            // change it only starts inside the click handler below.
            requireView().findViewById<Button>(R.id.btnFullResult).text =
                getString(R.string.app_all_challenges_title)

            results?.inr?.let {
                // needShowSecondResult = true makes setData's own full-result handler return
                // early, so this first pass never dismisses from that button.
                setData(it, Currency.INR, true)

                // Registered after setData has set its own handler on the same button, so a tap
                // moves on to the coin stage instead of closing.
                requireView().findViewById<Button>(R.id.btnFullResult).setOnSingleClickListener {
                    // These steps put the screen back into the calculating stage at alpha 0 and
                    // hide the result scroll. initAnimation, which the coin setData call starts
                    // again, fades it back in and leads to a new reveal.
                    requireView().findViewById<LinearLayout>(R.id.layoutCalculateResult).makeVisible()
                    requireView().findViewById<LinearLayout>(R.id.layoutCalculateResult).alpha = 0f
                    requireView().findViewById<Button>(R.id.btnFullResult)?.makeGone()
                    requireView().findViewById<ScrollView>(R.id.layoutResult)?.alpha = 0f

                    results?.coin?.let {
                        // The flag is left at false here, so on this second pass the full-result
                        // button notifies the listener and dismisses.
                        setData(it, Currency.COINS)

                        viewModel.checkUnseenCompletedQuests()
                    }
                }
            }
        } else if (results?.inr != null) { // Only INR
            // With one currency the quest check starts at once, and the observer may relabel the
            // full-result button before it becomes visible.
            viewModel.checkUnseenCompletedQuests()
            results?.inr?.let {
                setData(it, Currency.INR)
            }
        } else { // ignore INR, results only TR Coin
            // Also reached when results is null. In that case no setData call happens and no
            // animation starts.
            viewModel.checkUnseenCompletedQuests()
            results?.coin?.let {
                setData(it, Currency.COINS)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData(result: ChallengeResult, currency: Currency, needShowSecondResult: Boolean = false) {
        // Shows the coin icon for COINS and the INR icon for any other currency.
        setBalanceResource(requireView().findViewById(R.id.ivBalance), currency)

        // If there is no top activity, the event is skipped without an error.
        TordaZoApplication.instance?.topActivity?.apply {
            AnalyticsManager.shared.logScreenViewEventWithParams(
                this,
                className,
                AnalyticsManager.CHILD_SCREEN_KEY,
                screenViewValue1
            )
        }

        // Basic information
        val totalChallengeFinished = result.totalChallenge
        requireView().findViewById<TextView>(R.id.tvTotalChallengeFinished).text = totalChallengeFinished.toString()
        requireView().findViewById<TextView>(R.id.tvTRCoin).text = result.topPrize.displayCurrency()
        // Only counts above 1 use the plural string. For example, 3 gives the plural form, while 1
        // and 0 both give the singular one.
        val content = if (totalChallengeFinished > 1)
            getString(R.string.app_challenge_results_from_challenges_title)
        else getString(R.string.app_challenge_results_from_challenge_title)
        requireView().findViewById<TextView>(R.id.tvNumberChallenge).text = String.format(
            content, totalChallengeFinished
        )
        requireView().findViewById<TextView>(R.id.tvTotalWon).text = result.getTotalWonDisplay(currency)
        requireView().findViewById<TextView>(R.id.tvTotalEntryFees).text = result.getTotalEntryFeeDisplay(currency)
        // The sign and background follow totalNet: 12.5 gives "+" and WIN, -4.0 gives "-" and
        // LOSS, and exactly 0.0 gives an empty sign and TIE.
        when {
            result.totalNet > 0.0 -> {
                requireView().findViewById<TextView>(R.id.tvResultPlus).text = "+"
                setBackgroundForNetResult(ResultType.WIN)
            }
            result.totalNet < 0.0 -> {
                requireView().findViewById<TextView>(R.id.tvResultPlus).text = "-"
                setBackgroundForNetResult(ResultType.LOSS)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tvResultPlus).text = ""
                setBackgroundForNetResult(ResultType.TIE)
            }
        }
        // Rebuilt on every setData call, so the coin pass draws a fresh border over the same
        // net-result layout.
        setupBorderEffectForNetResult()
        requireView().findViewById<TextView>(R.id.tvResultValue).text = result.getTotalNetDisplay(currency)
        context?.let { ctx ->
            setColorForCurrencySymbol(ctx, requireView().findViewById(R.id.tvResultValue), currency)
            setColorForCurrencySymbol(ctx, requireView().findViewById(R.id.tvTotalWon), currency)
            setColorForCurrencySymbol(ctx, requireView().findViewById(R.id.tvTotalEntryFees), currency)
        }

        // Expandable item
        handleExpandableList(requireView().findViewById<ExpandableLayout>(R.id.expandableWin), result.win, ResultType.WIN, currency)
        handleExpandableList(requireView().findViewById<ExpandableLayout>(R.id.expandableTie), result.tie, ResultType.TIE, currency)
        handleExpandableList(requireView().findViewById<ExpandableLayout>(R.id.expandableLoss), result.loss, ResultType.LOSS, currency)

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            // btnFullResult is visible only after the reveal button is tapped, so closing before
            // the reveal skips the in-app review logic.
            if (requireView().findViewById<Button>(R.id.btnFullResult).isVisible) {
                // toInt() truncates toward zero. For example, -4.7 becomes -4 and 0.9 becomes 0,
                // so a net below one whole unit counts as 0.
                handleInAppReviewLogic(result.totalNet.toInt())
            }
            listener?.get()?.onChallengeResultCloseClick()
            dismiss()
        }
        // Switches from the teaser stage to the results: it hides the what-you-can-win layout and
        // itself, shows the full-result button, and makes the result scroll fully opaque.
        requireView().findViewById<Button>(R.id.btnRevealResult).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.layoutWhatYouCanWin)?.visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnRevealResult)?.visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnFullResult)?.visibility = View.VISIBLE
            requireView().findViewById<ScrollView>(R.id.layoutResult)?.alpha = 1f
            requireView().findViewById<RelativeLayout>(R.id.layoutMain)
                .setBackgroundColor(Color.parseColor("#0F171C"))

            TordaZoApplication.instance?.topActivity?.apply {
                AnalyticsManager.shared.logScreenViewEventWithParams(
                    this,
                    className,
                    AnalyticsManager.CHILD_SCREEN_KEY,
                    screenViewValue3
                )
            }
        }
        requireView().findViewById<Button>(R.id.btnFullResult).setOnSingleClickListener {
            // Returns early only for the INR pass of the two-currency case, where setupUI provides
            // the handler that goes on to coins.
            if (needShowSecondResult) return@setOnSingleClickListener

            handleInAppReviewLogic(result.totalNet.toInt())
            listener?.get()?.onChallengeResultFullResultClick()
            dismiss()
        }
        // Each setData call starts a new timeline, so in the two-currency case the animation runs
        // twice.
        initAnimation()
    }

    /**
     * Timeline: wait 500 ms, fade the calculating layout in over 1000 ms, then start the rotate
     * and pulse. After 2000 ms more the reveal stage is shown, about 3.5 s in total. The
     * coroutines are cancelled with the fragment's lifecycleScope, and the animations end with the
     * dialog's view.
     */
    private fun initAnimation() {
        // Guards against starting coroutines and view lookups when the fragment is no longer
        // attached to its activity.
        if (!isAdded) return
        lifecycleScope.launch {
            delay(500L)
            // Fades in from whatever alpha the layout has. On the second pass that is the 0 set in
            // setupUI's click handler.
            ViewCompat.animate(requireView().findViewById(R.id.layoutCalculateResult))
                .alpha(1f)
                .setDuration(1000)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    val anim = context?.let { AnimationUtils.loadAnimation(it, R.anim.rotate_and_scale) }
                    anim?.let {
                        view?.findViewById<AppCompatImageView>(R.id.ivCircleChallenge)?.startAnimation(it)
                    }
                    // The pulse starts together with the rotate-and-scale animation and keeps
                    // looping after this coroutine finishes.
                    scaleAnimation()
                    lifecycleScope.launch {
                        // This is to mark that the result has been seen
                        delay(2000L)
                        context?.let { viewModel.seenChallengeResult(it) }

                        // Ends the calculating stage. The full-result button is hidden here until
                        // the reveal button shows it again.
                        requireView().findViewById<LinearLayout>(R.id.layoutCalculateResult)?.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.layoutWhatYouCanWin)?.visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btnRevealResult)?.visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btnFullResult)?.visibility = View.GONE
                        // The close button is made fully opaque only when this stage is reached.
                        requireView().findViewById<ImageView>(R.id.closeButton)?.alpha = 1f
                        setupBorderEffect()

                        TordaZoApplication.instance?.topActivity?.apply {
                            AnalyticsManager.shared.logScreenViewEventWithParams(
                                this,
                                className,
                                AnalyticsManager.CHILD_SCREEN_KEY,
                                screenViewValue2
                            )
                        }
                    }
                }
        }
    }

    /**
     * The circle is pulsed from 1.0 to 1.3 over 2000 ms and back over 2000 ms. Each end action
     * starts the next cycle, until the dialog's view is gone.
     */
    private fun scaleAnimation() {
        // Each half-cycle looks up the view again through the nullable view, so the chain stops
        // quietly once the view is destroyed.
        view?.findViewById<AppCompatImageView>(R.id.ivCircleChallenge)?.animate()?.scaleX(1.3f)?.scaleY(1.3f)
            ?.setDuration(2000)?.withEndAction {
                view?.findViewById<AppCompatImageView>(R.id.ivCircleChallenge)?.animate()?.scaleX(1.0f)
                    ?.scaleY(1.0f)?.setDuration(2000)?.withEndAction {
                        scaleAnimation()
                    }
            }
    }

    private fun setBalanceResource(imageView: ImageView, currency: Currency) {
        if (currency == Currency.COINS) imageView.setImageResource(R.drawable.ic_coin) else imageView.setImageResource(
            R.drawable.ic_inr
        )
    }

    private fun setColorForCurrencySymbol(context: Context, textView: TextView, currency: Currency) {
        textView.setColorForCurrencySymbol(currency)
    }

    private fun setBackgroundForNetResult(resultType: ResultType) {
        when(resultType) {
            ResultType.WIN -> {
                requireView().findViewById<ConstraintLayout>(R.id.layoutNetResult).setUpBackgroundResource(R.drawable.bg_win_rectangle, R.drawable.bg_win)
            }
            ResultType.TIE -> {
                requireView().findViewById<ConstraintLayout>(R.id.layoutNetResult).setUpBackgroundResource(R.drawable.bg_tie_vector, R.drawable.bg_tie)
            }
            else ->{
                requireView().findViewById<ConstraintLayout>(R.id.layoutNetResult).setUpBackgroundResource(R.drawable.bg_loss_vector, R.drawable.bg_loss)
            }
        }
    }

    /**
     * Fills one expandable result row (win, tie or loss) and toggles it on click.
     */
    private fun handleExpandableList(expandLayout: ExpandableLayout, challengeResultDetail: ChallengeResultDetail?, resultType: ResultType, currency: Currency) {
        // The views are looked up inside each ExpandableLayout, so the same IDs can repeat in the
        // win, tie and loss rows without clashing.
        val tvNumberWin = expandLayout.parentLayout.findViewById<TextView>(R.id.tvNumberWin)
        val ivHelp = expandLayout.parentLayout.findViewById<ImageView>(R.id.ivHelp)
        val tvNetValue = expandLayout.parentLayout.findViewById<TextView>(R.id.tvNetResultValue)
        val tvNetResultPlus = expandLayout.parentLayout.findViewById<TextView>(R.id.tvPlus)
        val ivExpand = expandLayout.parentLayout.findViewById<ImageView>(R.id.ivExpand)
        val tvPrize = expandLayout.secondLayout.findViewById<TextView>(R.id.tvPrizeValue)
        val tvEntryFees = expandLayout.secondLayout.findViewById<TextView>(R.id.tvEntryFees)
        var total = 0
        var netValue = 0.0
        var content = ""

        // A null detail gives a count of 0, a net of 0.0 and zero-amount currency text in all
        // three value fields.
        total =  challengeResultDetail?.totalChallenge ?: 0
        netValue = challengeResultDetail?.net ?: 0.0
        tvNetValue.text = challengeResultDetail?.getNetResultDisplay(currency) ?: Utils.displayStringWithCurrency(currency, 0.0, true)
        tvPrize.text = challengeResultDetail?.getPrizeDisplay(currency) ?: Utils.displayStringWithCurrency(currency, 0.0, true)
        tvEntryFees.text = challengeResultDetail?.getEntryFeeDisplay(currency) ?: Utils.displayStringWithCurrency(currency, 0.0, true)
        context?.let {
            setColorForCurrencySymbol(it, tvNetValue, currency)
            setColorForCurrencySymbol(it, tvPrize, currency)
            setColorForCurrencySymbol(it, tvEntryFees, currency)
        }

        // Every fill starts collapsed, so when the coin pass refills the rows, any row left open
        // from the INR pass is closed. A rotation of 360° looks the same as no rotation.
        expandLayout.collapse()
        ivExpand.rotation = 360f
        // Replaces the row's click listener on each fill. The arrow turns 180° when the row is
        // open.
        expandLayout.parentLayout.setOnClickListener {
            when {
                expandLayout.isExpanded -> {
                    expandLayout.collapse()
                    ivExpand.rotation = 360f
                }
                else -> {
                    expandLayout.expand()
                    ivExpand.rotation = 180f
                }
            }
        }

        when(resultType) {
            ResultType.WIN -> {
                val content = if (total > 1)
                    getString(R.string.app_challenge_results_wins_title)
                else getString(R.string.app_challenge_results_win_title)
                tvNumberWin.text = String.format(
                    content, total
                )
                tvNumberWin.setTextColor(Color.parseColor("#98ED56"))
                tvNetResultPlus.visibility = View.VISIBLE
                // A winning row can still have a negative net, and only then are the "-" sign and
                // the help icon shown. The help dialog opens only if Utils has a current fragment
                // manager.
                if (netValue < 0.0) {
                    tvNetResultPlus.text = "-"
                    ivHelp.visibility = View.VISIBLE
                    ivHelp.setOnClickListener {
                        Utils.currentFragmentManager?.let {
                            GeneralMessageDialogs.showErrorMessage(it,
                                R.string.app_popup_challenge_results_help_title,
                                R.string.app_popup_challenge_results_help_content
                            )
                        }
                    }
                } else {
                    tvNetResultPlus.text = "+"
                    ivHelp.visibility = View.GONE
                }
            }
            // The sign is hidden for ties unless the net is negative. A tie with a net of 0.0 or
            // more shows no sign.
            ResultType.TIE -> {
                content = if (total > 1)
                    getString(R.string.app_challenge_results_ties_title)
                else getString(R.string.app_challenge_results_tie_title)
                tvNumberWin.text = String.format(
                    content, total
                )
                tvNumberWin.setTextColor(Color.parseColor("#EDAB56"))
                tvNetResultPlus.visibility = View.GONE

                // The tie and loss rows each show their own separator line. The win row does not
                // change any line.
                requireView().findViewById<View>(R.id.viewLineTie).visibility = View.VISIBLE

                if (netValue < 0.0) {
                    tvNetResultPlus.text = "-"
                    tvNetResultPlus.visibility = View.VISIBLE
                }
            }
            // A loss row always shows "-", whatever the sign or value of its net.
            ResultType.LOSS -> {
                content = if (total > 1)
                    getString(R.string.app_challenge_results_losses_title)
                else getString(R.string.app_challenge_results_loss_title)
                tvNumberWin.text = String.format(
                    content, total
                )
                tvNumberWin.setTextColor(Color.parseColor("#F74C50"))
                tvNetResultPlus.visibility = View.VISIBLE
                tvNetResultPlus.text = "-"
                requireView().findViewById<View>(R.id.viewLineLoss).visibility = View.VISIBLE
            }
        }
    }

    private fun handleInAppReviewLogic(netResult: Int) {
        PresenterUtils.handleShowInAppReview(netResult)
    }

    private fun setupBorderEffect() {
        val borderEffectsView = BorderEffectsView()
        // The four colors are paired by index with the four offsets in offsetList, so the two
        // arrays must stay the same length.
        val strokeColorList = intArrayOf(
            Color.parseColor("#FF27D59E"), Color.parseColor("#2827D59E"),
            Color.parseColor("#2827D59E"), Color.parseColor("#FF27D59E")
        )
        val offsetList = floatArrayOf(0f, 0.35f, 0.66f, 1f)
        // If the RichPathView has no path named "path", no effect drawable is set and ivEffects
        // keeps what it had.
        val customPath = requireView().findViewById<RichPathView>(R.id.pathView).findRichPathByName("path")
        customPath?.let { path ->
            borderEffectsView.setCustomPath(
                path, requireView().findViewById(R.id.layoutContainer),
                strokeColorList, offsetList, 20f
            )
            requireView().findViewById<ImageView>(R.id.ivEffects)
                .setImageDrawable(borderEffectsView)
        }
    }

    private fun setupBorderEffectForNetResult() {
        val borderEffectsView = RectangleBorderEffectsView()
        // The six colors are paired by index with the six offsets below, so the two arrays must
        // stay the same length.
        val strokeColorList = intArrayOf(Color.parseColor("#00000000"), Color.parseColor("#4C000000"), Color.parseColor("#CC000000"),
            Color.parseColor("#CC000000"), Color.parseColor("#4C000000"), Color.parseColor("#00000000"))
        val offsetList = floatArrayOf(0f, 0.13f, 0.35f, 0.66f, 0.83f, 1f)
        // The vector is loaded first so that the lookup by the name "path" on the next line
        // searches this drawable.
        requireView().findViewById<RichPathView>(R.id.pathViewNetResult).setVectorDrawable(R.drawable.vector_rectangle_small)
        val customPath = requireView().findViewById<RichPathView>(R.id.pathViewNetResult).findRichPathByName("path")
        customPath?.let { path ->
            borderEffectsView.setCustomPath(
                path, requireView().findViewById<ConstraintLayout>(R.id.layoutNetResult),
                strokeColorList, offsetList
            )
            requireView().findViewById<ImageView>(R.id.ivEffectsNetResult)
                .setImageDrawable(borderEffectsView)
        }
    }
}
