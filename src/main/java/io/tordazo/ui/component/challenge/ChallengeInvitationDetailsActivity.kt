/*
 * Shows the details of a challenge the user was invited to and lets them follow it, or join it
 * with one of their lineups. onCreate binds the layout, subscribes to the view model's lineup
 * LiveData and registers a local broadcast receiver. It then reads the ChallengeInfo extra to fill
 * the views and start a countdown. Tapping join runs a KYC basic-info check before requesting
 * lineups, and the result reaches handleLineupInfo. That method opens ConfirmChallengeActivity
 * with the chosen lineup's uniqueHash and uniqueOrder, shows a lineup picker, or offers to create
 * a new lineup. The receiver and timer are released in onDestroy.
 */
package io.tordazo.ui.component.challenge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.ActivityChallengeInvitationDetailsBinding
import io.tordazo.extensions.differenceTime
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTintRes
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.line.up.LineUpInfos
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.ui.listener.LineUpSelectionCallbacks
import io.tordazo.utils.AppStatus
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.KYCUtils
import io.tordazo.utils.model.HttpErrorType
import io.tordazo.utils.observe
import javax.inject.Inject

@AndroidEntryPoint
class ChallengeInvitationDetailsActivity : Hilt_ChallengeInvitationDetailsActivity(),
    LineUpSelectionCallbacks {

    private lateinit var binding: ActivityChallengeInvitationDetailsBinding
    private val viewModel: ChallengeDetailsViewModel by viewModels()
    private var broadcastManager: LocalBroadcastManager? = null
    private var challengeInfo: ChallengeInfo? = null
    private var challengeTimer: CountDownTimer? = null
    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Identifiers of the chosen lineup; they stay 0 until a lineup is picked, and
     * openConfirmChallenge copies them into the bundle it sends.
     */
    private var uniqueHash: Long = 0
    private var uniqueOrder: Long = 0

    /**
     * "BACK" closes this screen, and "KYC_BASIC_INFO_COMPLETED" repeats the lineup request, so a
     * join that first had to complete KYC carries on without another tap on the join button.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "BACK" -> {
                    finish()
                }
                "KYC_BASIC_INFO_COMPLETED" -> {
                    viewModel.getLineupInfo(this@ChallengeInvitationDetailsActivity)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeInvitationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observer and the receiver are set up before the data loads, so lineup results from
        // either the join button or the KYC broadcast all go to handleLineupInfo.
        observeViewModel()
        registerBroadcastReceiver()
        this.initView()
        this.initData()
        this.initListener()
    }

    override fun onDestroy() {
        // Unregistering the receiver and cancelling the timer stops broadcasts and ticks from
        // reaching this activity's binding after it is destroyed.
        broadcastManager?.unregisterReceiver(receiver)
        challengeTimer?.cancel()
        super.onDestroy()
    }

    private fun initListener() {
        binding.backButton.setOnSingleClickListener {
            handleBackAction()
        }

        binding.btnShare.setOnSingleClickListener {
            GeneralMessageDialogs.showErrorMessage(
                supportFragmentManager,
                R.string.app_share_challenge_need_join_prompt_title,
                R.string.app_share_challenge_need_join_prompt_content
            )
        }

        binding.btnJoin.setOnSingleClickListener {
            // The lineup request is passed to the KYC check as its callback rather than called
            // directly.
            KYCUtils.checkKYCBasicInfoStatus(this) {
                viewModel.getLineupInfo(this@ChallengeInvitationDetailsActivity)
            }
        }

        binding.btnFollow.setOnSingleClickListener {
            // Nothing happens when challengeInfo is not loaded or is already followed. Known
            // challenge-state error codes show a dialog that closes the screen, and any other
            // error goes to NetworkUtils.handleError.
            this.challengeInfo?.let { data ->
                if (!data.followed) {
                    viewModel.followChallenge(data.id) {
                        when (it) {
                            is Result.Success -> {
                                showFollowedButton()
                            }
                            is Result.DataError -> {
                                when (it.errorCode) {
                                    HttpErrorType.challenge_expired -> {
                                        showErrorMsg(R.string.app_popup_oops_title,R.string.challenge_expired)
                                    }
                                    HttpErrorType.challenge_finished -> {
                                        showErrorMsg(R.string.app_popup_oops_title, R.string.challenge_finished)
                                    }
                                    HttpErrorType.challenge_in_review -> {
                                        showErrorMsg(R.string.app_popup_oops_title, R.string.challenge_in_review)
                                    }
                                    HttpErrorType.challenge_in_live_or_finished -> {
                                        showErrorMsg(R.string.app_popup_oops_title, R.string.challenge_in_live_or_finished)
                                    }
                                    else -> {
                                        NetworkUtils.handleError(this, it)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun handleBackAction() {
        // The challenges-tab broadcast is sent only when the app state is OPEN_NEW and the
        // challenge has a currency. The state then changes to APP_RUNNING so it cannot fire again,
        // and the screen closes in every case.
        challengeInfo?.currency?.let { currency ->
            if (DataManager.appStatus == AppStatus.OPEN_NEW) {
                BroadcastManager.sendNotifyShowChallengesTabWithCurrency(this, currency)
                DataManager.appStatus = AppStatus.APP_RUNNING
            }
        }
        finish()
    }

    /**
     * The dialog callback dismisses the dialog and then finishes the activity, so a challenge that
     * can no longer be followed also leaves this screen.
     */
    private fun showErrorMsg(title: Int, message: Int) {
        GeneralMessageDialogs.showErrorMessageWithCallback(
            supportFragmentManager,
            title,
            message
        ) {
            it.dismiss()
            finish()
        }
    }

    private fun showFollowedButton() {
        binding.ivFollowed.makeVisible()
        binding.btnFollow.setBackgroundTintRes(R.color.primary_main)
        binding.tvFollow.text = getString(R.string.app_followed_button_title)
    }

    /**
     * Does nothing when challengeInfo is null. isJoinChallenge set to true passes the join flow on
     * to ConfirmChallengeActivity together with the selected lineup identifiers.
     */
    private fun openConfirmChallenge() {
        challengeInfo?.let { data ->
            val bundle = Bundle().apply {
                putParcelable("challengeInfo", data)
                putBoolean("isJoinChallenge", true)
                putLong("uniqueHash", uniqueHash)
                putLong("uniqueOrder", uniqueOrder)
            }

            open(ConfirmChallengeActivity::class.java, bundle)
        }
    }

    /**
     * hasLineUp only chooses the title and description text. Both positive buttons close the
     * dialog and continue to createNewLineup.
     */
    private fun openLineUpDialog(hasLineUp: Boolean) {
        if (hasLineUp) {
            val dialog = TordaZoDialogFragment.create(supportFragmentManager)
            dialog.title.setText(R.string.app_popup_challenge_new_lineup_in_live_title)
            dialog.description.setText(R.string.app_popup_challenge_new_lineup_in_live_content)
            dialog.positiveButton.setText(R.string.app_popup_challenge_create_new_lineup_action)
            dialog.positiveButton.setOnClickListener {
                dialog.dismiss()
                createNewLineup()
            }
        } else {
            val dialog = TordaZoDialogFragment.create(supportFragmentManager)
            dialog.title.setText(R.string.app_popup_challenge_create_lineup_invalid_title)
            dialog.description.setText(R.string.app_popup_challenge_create_lineup_invalid_content)
            dialog.positiveButton.setText(R.string.app_popup_challenge_create_new_lineup_action)
            dialog.positiveButton.setOnClickListener {
                dialog.dismiss()
                createNewLineup()
            }
        }
    }

    private fun createNewLineup() {
        // finish() only schedules the activity to close, so the broadcast on the next line is
        // still sent with this context.
        finish()
        BroadcastManager.sendNotifyCreateNewLineup(this)
    }

    private fun initView() {}

    private fun initData() {
        intent?.extras?.let {
            // The extra is read under the key "ChallengeInfo". If it is absent, the views stay
            // empty and no timer starts.
            challengeInfo = it.getParcelable("ChallengeInfo")
            challengeInfo?.let { data ->
                setupChallengeDetail(data)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.lineupInfoLiveData.observe(this, this::handleLineupInfo)
    }

    private fun setupChallengeDetail(data: ChallengeInfo) {
        // The argument is stored again so the follow, back and confirm handlers all see the same
        // challenge.
        this.challengeInfo = data

        binding.viewJerseyAndPrize.setupView(data)
        binding.viewChallengeStats.setupView(data)
        binding.btnJoin.text = data.entryFee()

        //Check if challengeInfo followed -> update for followed button view
        if (data.followed) {
            showFollowedButton()
        }

        // Start the challenge timer
        challengeTimer = object : CountDownTimer(data.challengeTime - System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val challengeTime = String.format("%s", millisUntilFinished.differenceTime())
                binding.viewJerseyAndPrize.displayChallengeTime(challengeTime)
            }

            override fun onFinish() {}
        }
        challengeTimer?.start()
    }

    private fun handleLineupInfo(data: Result<LineUpInfos>) {
        // Only a Success with non-null data acts here; every other result is ignored. A single
        // lineup is used directly. Several lineups open LineupSelectionFragment with this activity
        // as its callback. An empty list shows the create-lineup dialog.
        when (data) {
            is Result.Success -> {
                data.data?.let { lineUpInfos ->
                    if (lineUpInfos.lineUpInfos.isNotEmpty()) {
                        if (lineUpInfos.lineUpInfos.size == 1) {
                            uniqueHash = lineUpInfos.lineUpInfos[0].uniqueHash
                            uniqueOrder = lineUpInfos.lineUpInfos[0].uniqueOrder
                            openConfirmChallenge()
                        } else {
                            val lineUpSelectionFragment = LineupSelectionFragment()
                            lineUpSelectionFragment.open(supportFragmentManager, this, lineUpInfos.lineUpInfos)
                        }
                    } else {
                        openLineUpDialog(lineUpInfos.hasLineUp)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Called by the lineup picker; it stores the picked identifiers and follows the same path as
     * the single-lineup case.
     */
    override fun onLineUpSelected(lineup: LineUpResponse) {
        uniqueHash = lineup.uniqueHash
        uniqueOrder = lineup.uniqueOrder
        openConfirmChallenge()
    }

    private fun registerBroadcastReceiver() {
        // Keeps one manager instance, so onDestroy unregisters from the same manager the receiver
        // was registered with.
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(this)
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("BACK")
        intentFilter.addAction("KYC_BASIC_INFO_COMPLETED")

        broadcastManager?.registerReceiver(receiver, intentFilter)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackAction()
    }
}
