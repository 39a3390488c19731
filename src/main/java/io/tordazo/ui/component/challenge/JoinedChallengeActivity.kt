/*
 * Shows the summary screen for a challenge the user has created or joined, filled from a
 * ChallengeTaskResponse and/or a ChallengeInfo passed in the intent extras, with the task response
 * winning field by field. onCreate inflates the layout, preloads an interstitial ad for
 * non-premium users, then initView renders seats, prize, fee, payout, boost state and a countdown,
 * and initListener wires the buttons. Leaving goes through back(), which can show a dialog urging
 * the user to send invites. The needShowWarningDialog flag is cleared by the extras, by a
 * successful invite result and by the dialog itself, so the dialog appears at most once.
 */
package io.tordazo.ui.component.challenge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.ActivityJoinedChallengeBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setTextColorRes
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.extensions.setUpImageResource
import io.tordazo.manager.InterstitialAdManager
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.dashboard.ChallengeInvitationInfo
import io.tordazo.network.model.task.ChallengeTaskResponse
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.ui.custom.DialogMultipleAction
import io.tordazo.utils.ChallengeCountDownTimer
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.ToolTipId
import io.tordazo.utils.Utils
import javax.inject.Inject

@AndroidEntryPoint
class JoinedChallengeActivity : Hilt_JoinedChallengeActivity() {

    private lateinit var binding: ActivityJoinedChallengeBinding

    /**
     * Either of these two fields may be null; every value shown on screen is read from the task
     * response first and from challengeInfo second.
     */
    private var challengeTaskResponse: ChallengeTaskResponse? = null
    private var challengeInfo: ChallengeInfo? = null

    @Inject lateinit var localStorage: LocalStorage
    private var timerChallengeTime: ChallengeCountDownTimer? = null

    /**
     * Starts true so that leaving a freshly created challenge triggers the invite prompt in
     * back().
     */
    private var needShowWarningDialog = true

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // After invites were sent, back() exits without the warning dialog.
            needShowWarningDialog = false
            // Reuses the error-message dialog helper to show the share-success title and content.
            GeneralMessageDialogs.showErrorMessage(
                supportFragmentManager,
                R.string.app_share_challenge_success_prompt_title,
                R.string.app_share_challenge_success_prompt_content
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityJoinedChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Loading the ad here gives it time to become ready before backToLobby tries to show it.
        if (!DataManager.isPremiumUser()) {
            InterstitialAdManager.shared.loadInterstitialAd(this)
        }

        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the countdown so it no longer updates tvChallengeTime after the activity is gone.
        timerChallengeTime?.cancel()
    }

    private fun initView() {
        // With no extras nothing here runs: both data fields stay null, the views keep their
        // layout defaults, and openInviteChallenge later builds no invitation.
        intent.extras?.also {
            binding.layoutPrizeAndFee.setUpBackgroundResource(R.drawable.bg_gradient_black_full, R.drawable.bg_gradient_black_full_non_gradient)
            binding.layoutMaxPrize.setUpBackgroundResource(R.drawable.bg_gradient_black, R.drawable.bg_gradient_black_non_gradient)
            binding.ivBoost.setUpBackgroundResource(R.drawable.ic_boost_active, R.drawable.ic_boost_active_non_gradient)

            challengeTaskResponse = it.getParcelable("ChallengeTaskResponse")
            challengeInfo = it.getParcelable("challengeInfo")
            val isJoinedChallenge = it.getBoolean("isJoinChallenge", false)
            // An already joined challenge, or one opened with challengeInfo, never gets the invite
            // warning on exit.
            if (isJoinedChallenge || challengeInfo != null) {
                needShowWarningDialog = false
            }

            // Example: if the task response is null and challengeInfo has currentSeat 3, then 3 is
            // used.
            val currentSeat = challengeTaskResponse?.currentSeat ?: challengeInfo?.currentSeat
            val maxSeat = challengeTaskResponse?.maxSeat ?: challengeInfo?.maxSeat
            val currency = challengeTaskResponse?.currency ?: challengeInfo?.currency
            val maxPrize = challengeTaskResponse?.maxPrize() ?: challengeInfo?.maxPrize()
            val entryFee = challengeTaskResponse?.entryFee() ?: challengeInfo?.entryFee()
            val payoutMethod = challengeTaskResponse?.payMethod ?: challengeInfo?.payMethod
            val payOut = payoutMethod?.displayPercentValue
            val challengeTime = challengeTaskResponse?.challengeTime ?: challengeInfo?.challengeTime
            val cardAllowed = challengeTaskResponse?.cardAllowed ?: challengeInfo?.cardAllowed

            // Example: currentSeat 5 and maxSeat 5 shows the full banner and hides sharing. If
            // both values are null, the equality also holds, so the full layout is shown.
            if (currentSeat == maxSeat) {
                binding.layoutChallengeFull.makeVisible()
                binding.layoutShare.makeGone()
            } else {
                binding.layoutChallengeFull.makeGone()
                binding.layoutShare.makeVisible()

                // Tooltip logic.
                DataManager.hasTooltipsShowing = false
                // Waits for the first layout pass so the anchor button has a size and position
                // before the tooltip attaches. The listener removes itself, so the tooltip is
                // requested only once.
                binding.btnShareOutsideTR.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        binding.btnShareOutsideTR.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        Utils.displayTooltip(ToolTipId.SHARE_CHALLENGE.value, this@JoinedChallengeActivity, getString(R.string.app_new_title), binding.btnShareOutsideTR)
                    }
                })
            }

            // Without a currency, both amount texts keep the colour set in the layout.
            if (currency != null) {
                val currencySymbolColor = Utils.getCurrencySymbolColor(currency)

                binding.tvMaxPrize.setTextColorRes(currencySymbolColor)
                binding.tvEntryFeeValue.setTextColorRes(currencySymbolColor)
            }

            binding.tvMaxPrize.text = maxPrize
            binding.tvEntryFeeValue.text = entryFee

            // The payout text is changed only when a pay method is present.
            payOut?.let {
                binding.tvPayout.setText(it)
            }

            timerChallengeTime?.cancel()
            // A timer is created and started only when none exists; without a challengeTime no
            // timer is created and the countdown view keeps its layout text.
            if (timerChallengeTime == null) {
                timerChallengeTime = challengeTime?.let { time ->
                    ChallengeCountDownTimer(time, binding.tvChallengeTime, Utils.EMPTY_LAMBDA)
                }
                timerChallengeTime?.start()
            }


            // cardAllowed is nullable, so null is treated the same as false and shows the inactive
            // boost icon.
            if (cardAllowed == true) {
                findViewById<ImageView>(R.id.ivBoost).setUpImageResource(R.drawable.ic_boost_active, R.drawable.ic_boost_active_non_gradient)
            } else {
                findViewById<ImageView>(R.id.ivBoost).setUpImageResource(R.drawable.ic_boost_inactive, R.drawable.ic_boost_inactive_non_gradient)
            }

            // Shares through Utils with whichever of the two data objects are present.
            binding.btnShareOutsideTR.setOnClickListener {
                Utils.shareChallengeInvite(this, challengeTaskResponse, challengeInfo)
            }
        }

    }

    private fun initListener() {
        // The close button follows the same path as the system back button.
        binding.closeButton.setOnClickListener {
            back()
        }

        binding.btnShareInsideTR.setOnSingleClickListener {
            openInviteChallenge()
        }

        // This button goes to the lobby directly and skips any warning dialog.
        binding.btnAwesome.setOnClickListener {
            backToLobby()
        }
    }

    private fun openInviteChallenge() {
        // Take the invitation data from the task response, or from the challenge info if there is none
        val challengeId = challengeTaskResponse?.id ?: challengeInfo?.id
        val challengeEntry = challengeTaskResponse?.entryFee ?: challengeInfo?.entryFee
        val challengeCurrency = challengeTaskResponse?.currency ?: challengeInfo?.currency
        // When a task response exists, its participantIds are used as they are. Otherwise the user
        // IDs of challengeInfo's participants are collected, which gives an empty list when there
        // are none.
        val participantIds = if (challengeTaskResponse != null) {
            challengeTaskResponse?.participantIds
        } else {
            arrayListOf<String>().apply {
                challengeInfo?.participants?.forEach { participant ->
                    add(participant.userId)
                }
            }
        }

        val challengeInvitationInfo = if (challengeId == null || challengeEntry == null || challengeCurrency == null) {
            // Do nothing when the challenge data is incomplete
            null
        } else {
            ChallengeInvitationInfo(
                challengeId,
                challengeEntry,
                challengeCurrency,
                participantIds as ArrayList<String>
            )
        }

        // Launching through resultLauncher lets a RESULT_OK from the invite screen clear the
        // warning flag.
        if (challengeInvitationInfo != null) {
            val intent = Intent(this@JoinedChallengeActivity, InviteChallengeActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("ChallengeInvitationInfo", challengeInvitationInfo)
            intent.putExtras(bundle)
            resultLauncher.launch(intent)
        }
    }

    private fun back() {
        // The flag is cleared before the dialog is built, so a second back press leaves without
        // prompting again.
        if (needShowWarningDialog) {
            needShowWarningDialog = false

            val warningDialog = DialogMultipleAction.create(supportFragmentManager)
            val title = getString(R.string.app_share_challenge_prompt_title)
            val content = getString(R.string.app_share_challenge_prompt_content)
            warningDialog.emojiIv.makeGone()
            warningDialog.title.setText(title)
            warningDialog.content.setText(content)
            warningDialog.title.setAllCaps(false)

            // The keep button is relabelled as "skip" and leaves for the lobby. The switch button
            // is relabelled to send invites instead.
            warningDialog.keepBtn.apply {
                text = getString(R.string.app_skip_button_title)
                setOnClickListener {
                    warningDialog.dismiss()
                    backToLobby()
                }
            }
            warningDialog.switchBtn.apply {
                text = getString(R.string.app_send_invites_button_title)
                setOnClickListener {
                    warningDialog.dismiss()
                    openInviteChallenge()
                }
            }
        } else {
            // A screen opened from challengeInfo just closes back to its caller; otherwise the
            // user is sent to the lobby.
            if (challengeInfo != null) {
                finish()
            } else {
                backToLobby()
            }
        }
    }

    private fun backToLobby() {
        // Non-premium users navigate from the callback that showInterstitialIfAvailable receives;
        // premium users navigate at once.
        if (!DataManager.isPremiumUser()) {
            InterstitialAdManager.shared.showInterstitialIfAvailable(this) {
                navigateToLobby()
            }
        } else {
            navigateToLobby()
        }
    }

    private fun navigateToLobby() {
        // Finishes this screen, then marks the current base activity, if any, with
        // openFromJoinedChallenge before opening TordaZoActivity with the top cleared.
        finish()
        TordaZoBaseActivity.currentContext?.openFromJoinedChallenge = true
        openAndClearTop(TordaZoActivity::class.java)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        back()
    }
}
