/*
 * Lets a user name a team, check the name through the view model, choose jersey colors and save
 * the registration, then shows quest dialogs and opens the main screen. Most controls first call
 * checkTeamName, which stores the pending Action in fromAction and asks the view model about the
 * name. The answer comes back through teamNameExistLiveData to handleTeamNameExist, which locks
 * the name field and then carries out the stored Action. The alreadyCheckedTeamName flag is shared
 * by every handler and decides whether a tap acts at once or goes through a name check first.
 * After a successful save, a quest result dialog and then an active/completed quest popup can
 * appear, and the flow ends in onCloseQuestPopup.
 */
package io.tordazo.ui.component.authorization

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.authorization.TeamDetailInfo
import io.tordazo.data.dto.dashboard.quest.QuestActiveAndCompleted
import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.dto.register.TeamColor
import io.tordazo.databinding.ActivityCreateYourTeamBinding
import io.tordazo.extensions.afterTextChanged
import io.tordazo.extensions.colorToHex
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.ui.component.dashboard.quest.QuestPopupFragment
import io.tordazo.ui.component.dashboard.quest.QuestResultDialog
import io.tordazo.ui.listener.QuestPopupListener
import io.tordazo.ui.listener.QuestResultListener
import io.tordazo.ui.listener.TeamActivityCallbacks
import io.tordazo.utils.ApiUtils
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.ToolTipId
import io.tordazo.utils.UIUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.ValidationUtils
import io.tordazo.utils.observe
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateTeamActivity : Hilt_CreateTeamActivity(), TeamActivityCallbacks, QuestResultListener, QuestPopupListener {

    /**
     * Records which control started a name check, so handleTeamNameExist can carry out that
     * control's effect once the name passes. Ok has no branch there, so it only locks the name and
     * may show the main-color tooltip.
     */
    enum class Action {
        Choose_Main_color,
        Choose_Detail_color,
        Auto,
        Reset,
        Confirm,
        Ok
    }

    private val viewModel: CreateTeamViewModel by viewModels()

    private lateinit var binding: ActivityCreateYourTeamBinding
    private var teamDetailInfo: TeamDetailInfo? = null

    /**
     * Overwritten by every checkTeamName call and read when a result arrives, so the handler acts
     * on the most recent request.
     */
    private var fromAction: Action = Action.Ok
    /**
     * Becomes true only on a Success in handleTeamNameExist. It goes back to false in
     * enableEditTeamName, so editing the name again means the next color or confirm tap goes
     * through a new check.
     */
    private var alreadyCheckedTeamName = false

    /**
     * Bit mask of ToolTipId values already shown in this activity instance. A tooltip is shown
     * only while its bit tests as zero with `and`, and then its bit is set with `or`, so each
     * tooltip appears at most once.
     */
    private var displayedToolTipTypes = 0
    /**
     * Set once the quest result dialog closes. The active/completed popup shows only when both
     * this flag is set and the response is cached, whichever happens last.
     */
    private var canShowQuestActiveCompletedDialog = false
    private var questActiveCompletedResponse: QuestActiveAndCompleted? = null

    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Observers are registered before initView, so they are in place before it starts the team
     * color request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateYourTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vm = viewModel
        observeViewModel()
        initData()
        initView()
        initListener()
    }

    /**
     * If the stored user already has a non-empty team name, this screen is skipped and the main
     * screen opens instead.
     */
    override fun onResume() {
        super.onResume()
        if (!localStorage.user.userTeam?.name.isNullOrEmpty()) {
            ScreenUtils.openMainScreenAndSentLoginEvent(this, localStorage)
            finish()
        }
    }

    /**
     * The analytics event is logged only when the intent has extras, because it sits inside the
     * nullable apply block.
     */
    private fun initData() {
        intent.extras?.apply {
            teamDetailInfo = getParcelable("TEAM_DETAIL_INFO")
            AnalyticsManager.shared.logScreenViewEventWithParams(
                this@CreateTeamActivity,
                "CreateTeamScreen",
                AnalyticsManager.screenViewKeyAuthMethod, AnalyticsManager.PARAM_VALUE_AUTH_METHOD_MOBILE
            )
        }
    }

    private fun initView() {
        binding.btnOk.makeVisible()
        binding.btnEdit.makeGone()
        getTeamColor()
        setupColors()
        enableEditTeamName()
    }

    /**
     * Runs after a 500 ms delay on lifecycleScope. It clears the checked flag, focuses the field
     * and shows the keyboard, swaps Edit back to Ok and hides the viewFocus overlay. It also runs
     * after an invalid name, so the user can correct it.
     */
    private fun enableEditTeamName() {
        lifecycleScope.launch {
            delay(500)
            alreadyCheckedTeamName = false

            binding.etTeamName.apply {
                requestFocus()
                Utils.showKeyboard(this, this@CreateTeamActivity)
                isEnabled = true
            }
            binding.btnEdit.makeGone()
            binding.btnOk.makeVisible()
            binding.viewFocus.makeGone()
        }
    }

    /**
     * Used both for the initial state and for Reset. Both swatches go to the view model's
     * defaultColor and the jersey shows an empty Jersey().
     */
    private fun setupColors() {
        viewModel.resetColors()
        binding.colorMainView.setBackgroundTint(viewModel.defaultColor)
        binding.colorDetailsView.setBackgroundTint(viewModel.defaultColor)
        binding.teamShirtView.showBigJersey(Jersey())
    }

    /**
     * getTeamColor runs first, so the color list is requested when it is still empty. The jersey's
     * color list is in the order main, then details, the same order selectPickerColor uses.
     */
    private fun autoFillColor() {
        getTeamColor()
        viewModel.autoColor()
        binding.colorMainView.setBackgroundTint(viewModel.colorMain)
        binding.colorDetailsView.setBackgroundTint(viewModel.colorDetails)
        binding.teamShirtView.showBigJersey(
            Jersey(
                listOf(
                    viewModel.colorMain.colorToHex(),
                    viewModel.colorDetails.colorToHex()
                )
            )
        )
    }

    /**
     * Each color, auto, reset and confirm control acts directly once the name is checked.
     * Otherwise it passes its Action to checkTeamName, and the action is carried out after a
     * Success.
     */
    private fun initListener() {
        binding.backButton.setOnSingleClickListener {
            onBackPressed()
        }
        // Updates the Ok button's state from the trimmed name on every text change.
        binding.etTeamName.afterTextChanged {
            UIUtils.updateButtonStateDependOnTeamName(
                binding.btnOk,
                binding.etTeamName.text.toString().trim()
            )
        }
        binding.btnOk.setOnSingleClickListener {
            checkTeamName(Action.Ok)
        }
        binding.btnEdit.setOnSingleClickListener {
            enableEditTeamName()
        }
        binding.colorMainView.setOnSingleClickListener {
            if (alreadyCheckedTeamName)
                viewModel.openMainColorPicker(
                    supportFragmentManager,
                    this@CreateTeamActivity
                )
            else
                checkTeamName(Action.Choose_Main_color)
        }
        binding.colorDetailsView.setOnSingleClickListener {
            if (alreadyCheckedTeamName)
                viewModel.openDetailColorPicker(
                    supportFragmentManager,
                    this@CreateTeamActivity
                )
            else
                checkTeamName(Action.Choose_Detail_color)
        }
        // A tap on the shirt only starts a name check. Once the name is checked, it does nothing.
        binding.teamShirtView.setOnSingleClickListener {
            if (!alreadyCheckedTeamName)
                checkTeamName(Action.Ok)
        }
        // Returning true consumes the Done action. Any other IME action returns false and keeps
        // its default handling.
        binding.etTeamName.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    checkTeamName(Action.Ok)
                    true
                }

                else -> false
            }
        }
        binding.teamAutoButton.setOnClickListener {
            if (alreadyCheckedTeamName)
                autoFillColor()
            else
                checkTeamName(Action.Auto)
        }
        binding.teamResetButton.setOnClickListener {
            if (alreadyCheckedTeamName)
                setupColors()
            else
                checkTeamName(Action.Reset)
        }

        binding.confirmTeamButton.setOnSingleClickListener {
            if (alreadyCheckedTeamName) {
                saveRegistrationInfo()
            } else
                checkTeamName(Action.Confirm)
        }

        // viewFocus is shown only while the name is locked, so tapping it is a way back into
        // editing.
        binding.viewFocus.setOnSingleClickListener {
            enableEditTeamName()
        }
    }

    /**
     * The action is stored before validating the name. If the trimmed name fails local validation,
     * no request is sent and the stored action is never carried out; the field reopens with an
     * error instead.
     */
    private fun checkTeamName(fromAction: Action) {
        this.fromAction = fromAction
        if (ValidationUtils.teamNameValid(binding.etTeamName.text.toString().trim())) {
            viewModel.checkTeamNameExist(binding.etTeamName.text.toString().trim())
        } else {
            enableEditTeamName()
            binding.etTeamName.error =
                getString(R.string.app_validate_authenticate_team_name_characters_length)
        }
    }

    /**
     * Colors are fetched only when the view model's list is empty. handleTeamColors appends to
     * that list, so a second fetch would add the entries again.
     */
    private fun getTeamColor() {
        if (viewModel.teamColors.isEmpty())
            viewModel.getTeamColors()
    }

    private fun observeViewModel() {
        observe(viewModel.teamNameExistLiveData, ::handleTeamNameExist)
        observe(viewModel.teamColorsLiveData, ::handleTeamColors)
        observe(viewModel.registrationInfoLiveData, ::handleRegistrationInfo)
    }

    /**
     * Saves the checked team name. Without a TEAM_DETAIL_INFO extra, a placeholder is built here
     * so the save still runs.
     */
    private fun saveRegistrationInfo() {
        if (teamDetailInfo == null) {
            teamDetailInfo =
                TeamDetailInfo(
                    "",
                    "",
                    0L,
                    "IN"
                )
        }
        // teamDetailInfo is always non-null at this point, so the save always runs, using the
        // trimmed name.
        teamDetailInfo?.let {
            viewModel.saveRegistrationInfo(
                this,
                binding.etTeamName.text.toString().trim(),
                it
            )
        }
    }

    /**
     * On Success, it hides the keyboard, disables the field, shows the overlay, sets the checked
     * flag and swaps Ok for Edit, then carries out fromAction. On DataError, it shows the
     * name-exists message only when an error code is present, and the checked flag stays false.
     * Any other result is ignored.
     */
    @VisibleForTesting
    internal fun handleTeamNameExist(status: Result<Boolean>) {
        when (status) {
            is Result.Success -> {
                Utils.hideKeyboard(binding.etTeamName, this)
                binding.etTeamName.isEnabled = false
                binding.viewFocus.makeVisible()
                alreadyCheckedTeamName = true
                binding.btnOk.makeGone()
                binding.btnEdit.makeVisible()
                when (fromAction) {
                    Action.Choose_Main_color -> {
                        viewModel.openMainColorPicker(
                            supportFragmentManager,
                            this@CreateTeamActivity
                        )
                    }

                    Action.Choose_Detail_color -> {
                        viewModel.openDetailColorPicker(
                            supportFragmentManager,
                            this@CreateTeamActivity
                        )
                    }

                    Action.Auto -> autoFillColor()
                    Action.Reset -> setupColors()
                    Action.Confirm -> saveRegistrationInfo()

                    else -> {}
                }
                // The main-color tooltip is skipped when the action itself opened a picker or
                // confirmed. For example, with fromAction Auto and the MAIN_COLOR bit clear, the
                // tooltip shows and the bit is set, so a later Auto success shows nothing.
                if (fromAction != Action.Choose_Main_color && fromAction != Action.Choose_Detail_color
                    && fromAction != Action.Confirm && displayedToolTipTypes and ToolTipId.MAIN_COLOR.value == 0
                ) {
                    Utils.displayTooltip(
                        ToolTipId.MAIN_COLOR.value,
                        this,
                        getString(R.string.app_create_team_main_color_tooltip),
                        binding.layoutMainColor
                    )
                    displayedToolTipTypes =
                        displayedToolTipTypes.or(ToolTipId.MAIN_COLOR.value)
                }
            }

            is Result.DataError -> {
                status.errorCode?.let {
                    GeneralMessageDialogs.showSingleMsg(
                        R.string.user_team_name_exist,
                        supportFragmentManager
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Successful color lists are appended to viewModel.teamColors. On an error, a toast appears
     * only when an error code is present.
     */
    @VisibleForTesting
    internal fun handleTeamColors(status: Result<List<TeamColor>>) {
        when (status) {
            is Result.Success -> {
                status.data?.let { viewModel.teamColors.addAll(it) }
            }

            is Result.DataError -> {
                status.errorCode?.let { errorCode -> showToast(errorCode) }
            }

            else -> {}
        }
    }

    /**
     * Only Success is handled: the quest flow starts, and after one second the affiliate info is
     * fetched, with a callback that sets the user identifier. Other results are ignored.
     */
    @VisibleForTesting
    internal fun handleRegistrationInfo(status: Result<Boolean>) {
        when (status) {
            is Result.Success -> {
                getQuestResult()
                lifecycleScope.launch {
                    delay(1000)
                    ApiUtils.getMobileAffiliateInfo({
                        ScreenUtils.setUserIdentifier(this@CreateTeamActivity, localStorage)
                    })
                }
            }

            else -> Unit
        }
    }

    /**
     * For a non-null quest result, the dialog is shown only if none with its tag exists and the
     * app is not in the background. Then the active/completed quests are requested. If there is no
     * current fragment manager, or the result is null, the main screen opens at once. If the
     * dialog is blocked by the tag or background check, nothing else happens here.
     */
    private fun getQuestResult() {
        lifecycleScope.launch {
            viewModel.getQuestResult({
                if (it != null) {
                    Utils.currentFragmentManager?.apply {
                        if (this.findFragmentByTag(QuestResultDialog::class.java.name) == null && !Utils.isAppInBackground()) {
                            QuestResultDialog.newInstance(
                                it,
                                true,
                                this@CreateTeamActivity
                            ).showNow(this, QuestResultDialog::class.java.name)
                            handleQuestActiveCompleted()
                        }
                    } ?: run {
                        onCloseQuestPopup()
                    }

                } else {
                    onCloseQuestPopup()
                }
            })
        }
    }

    /**
     * Caches the response. The popup is shown here only if the result dialog has already closed;
     * otherwise onCloseQuestResult shows it later.
     */
    @VisibleForTesting
    internal fun handleQuestActiveCompleted() {
        viewModel.getActiveAndCompletedQuest {
            this.questActiveCompletedResponse = it
            if (canShowQuestActiveCompletedDialog)
                showQuestActiveCompletedPopup()
        }
    }

    /**
     * If the response has not arrived yet, the callback in handleQuestActiveCompleted shows the
     * popup later, because the flag is already set.
     */
    private fun showQuestActiveCompletedDialog() {
        if (questActiveCompletedResponse != null) {
            showQuestActiveCompletedPopup()
        }
    }

    /**
     * Shows the popup only if no fragment with its tag exists. It stores the current time in
     * localStorage.showQuestOverlayDate. Calendar.timeInMillis is epoch milliseconds, whatever the
     * time zone.
     */
    private fun showQuestActiveCompletedPopup() {
        Utils.currentFragmentManager?.apply {
            if (this.findFragmentByTag(QuestPopupFragment::class.java.name) == null)
                questActiveCompletedResponse?.let { questResponse ->
                    QuestPopupFragment.newInstance(questResponse, true, this@CreateTeamActivity)
                        .showNow(this, QuestPopupFragment::class.java.name)
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    localStorage.showQuestOverlayDate = calendar.timeInMillis
                }
        }
    }

    /**
     * pickerId chooses which swatch and view-model color to update. A main-color pick also offers
     * the detail-color tooltip. Any other id throws IllegalArgumentException. The jersey is
     * rebuilt from both colors in the order main, then details.
     */
    override fun selectPickerColor(color: Int, pickerId: Int) {
        when (pickerId) {
            R.id.colorMainView -> {
                binding.colorMainView.setBackgroundTint(color)
                viewModel.colorMain = color
                showToolTipDetailColor()
            }

            R.id.colorDetailsView -> {
                binding.colorDetailsView.setBackgroundTint(color)
                viewModel.colorDetails = color
            }

            else -> throw IllegalArgumentException("View id is not found")
        }
        binding.teamShirtView.showBigJersey(
            Jersey(
                listOf(
                    viewModel.colorMain.colorToHex(),
                    viewModel.colorDetails.colorToHex()
                )
            )
        )
    }

    /**
     * Closing a picker also offers the detail-color tooltip, which still appears only once.
     */
    override fun onCloseClick() {
        showToolTipDetailColor()
    }

    private fun showToolTipDetailColor() {
        if (displayedToolTipTypes and ToolTipId.DETAIL_COLOR.value == 0) {
            Utils.displayTooltip(
                ToolTipId.DETAIL_COLOR.value,
                this,
                getString(R.string.app_create_team_detail_color_tooltip),
                binding.layoutDetailColor
            )
            displayedToolTipTypes =
                displayedToolTipTypes.or(ToolTipId.DETAIL_COLOR.value)
        }
    }

    /**
     * Marks that the result dialog has closed and shows the active/completed popup if its response
     * is already cached.
     */
    override fun onCloseQuestResult(isFromSubscription: Boolean) {
        canShowQuestActiveCompletedDialog = true
        showQuestActiveCompletedDialog()
    }

    /**
     * The end of the quest flow: it sets the DataManager flags, opens the main screen and finishes
     * this activity.
     */
    override fun onCloseQuestPopup() {
        DataManager.isFirstTimeQuests = true
        DataManager.isOpenFromCreatedTeam = true
        ScreenUtils.openMainScreenAndSentLoginEvent(this, localStorage)
        this@CreateTeamActivity.finish()
    }

    override fun onMyQuestButtonClick(isFromSubscription: Boolean) {

    }
}
