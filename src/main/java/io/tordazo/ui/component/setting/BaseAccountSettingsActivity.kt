/*
 * Account settings screen: it shows the stored user's name and team, opens an edit screen for
 * each, and deletes the account after the user types a confirmation word. onCreate sets up the
 * binding and SettingViewModel first, because the listeners, localize and the observer all read
 * them. A delete starts in a confirmation dialog, then checks when the user's data was last
 * downloaded, and then calls viewModel.removeAccount. The observed result then drops the user's
 * settings entry and logs out after a final confirmation dialog.
 */
package io.tordazo.ui.component.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.ActivityAccountSettingBinding
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.onTextChanged
import io.tordazo.network.NetworkUtils
import io.tordazo.network.handler.Logout
import io.tordazo.ui.custom.AccountValidationDialogs
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.DataManager
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.observe
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class BaseAccountSettingsActivity : Hilt_BaseAccountSettingsActivity() {

    /**
     * Recent-download window in milliseconds: 3 * 60 * 60 * 1000 = 10,800,000, compared against
     * the age of downloadUserDataTime.
     */
    private val DOWNLOAD_USER_DATA_TIME = 3 * 60 * 60 * 1000 // 3 hours

    private lateinit var viewModel: SettingViewModel
    lateinit var binding: ActivityAccountSettingBinding

    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        // Sends each remove-account result to handleRemoveAccountResponse.
        observeViewModel()
        // Hands the views that show the user's name and team to
        // ScreenRecordUtils.setBlackListForView.
        ScreenRecordUtils.setBlackListForView(listOf(binding.tvUserName, binding.tvTeam))
        initListener()
        localize()
    }

    /**
     * Fills the title, name, team and delete description from LocalStorage; the result launcher
     * calls it again so edits show up without recreating the screen.
     */
    private fun localize() {
        binding.toolbar.toolbarTitle
            .setText(getString(R.string.app_account_settings_screen_title))
        // The displayed name is first and last name joined by one space.
        binding.tvUserName.text = "${localStorage.userProfile.firstName} ${localStorage.userProfile.lastName}"
        // With no team, the text is set to null, which a TextView shows as empty.
        binding.tvTeam.text = localStorage.user.userTeam?.name
        binding.tvDescription.text = Utils.localizedStringVersion(this, "app_account_settings_delete_account_description")
    }

    private fun initListener() {
        binding.tvUserNameEdit.setOnClickListener {
            openActivityForResult(EditNameActivity::class.java)
        }
        binding.tvTeamEdit.setOnClickListener {
            openActivityForResult(EditTeamNameActivity::class.java)
        }
        binding.btnDeleteAccount.setOnClickListener {
            removeAccount()
        }
        binding.toolbar.backButton.setOnClickListener { finish() }
    }

    /**
     * Results of the launched screen come back through resultLauncher, so this works only for
     * screens registered after construction.
     */
    private fun openActivityForResult(activityName: Class<*>) {
        DataManager.canLogScreenViewEvent = true
        val intent = Intent(this, activityName)
        resultLauncher.launch(intent)
    }

    // Shows the status message returned by the edit screens for a few seconds
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // If the edit screen sent no "msg" extra, the status view is still shown for the three
            // seconds, just empty.
            val msg = result.data?.getStringExtra("msg")
            binding.tvStatus.text = msg
            binding.tvStatus.visibility = View.VISIBLE
            // The hide runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before the 3000 ms pass.
            lifecycleScope.launch {
                delay(3000)
                binding.tvStatus.visibility = View.GONE
            }
            // Re-reads LocalStorage so a changed name or team appears at once.
            localize()
        }
    }

    private fun removeAccount() {
        val dialog = TordaZoDialogFragment
            .create(supportFragmentManager)
            .apply {
                title.setText(R.string.app_setting_remove_account_item)
                title.isAllCaps = false
                // The description text depends on Utils.isFreeVersion; the rest of the dialog is
                // the same in both cases.
                val rs = if (Utils.isFreeVersion()) R.string.app_popup_delete_account_description_title
                else R.string.rmapp_popup_delete_account_description_title
                description.setText(rs)
                childDescription.setText(R.string.app_popup_delete_account_type_delete_title)
                childDescription.visibility = View.VISIBLE
                viewInputContainer.visibility = View.VISIBLE
                errorText.setText(R.string.app_popup_delete_account_type_error_title)
                // Any typing clears the red error state set by a wrong confirmation.
                viewInput.onTextChanged {
                    errorText.visibility = View.GONE
                    viewInputContainer.setBackgroundResource(R.drawable.bg_round_black_stroked_1dp)
                }

                val mTreeObserver = viewInput.viewTreeObserver

                // A one-shot layout listener: it removes itself on the first layout, so focus and
                // the keyboard are requested once, after the input exists on screen.
                mTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        viewInput.requestFocus()
                        showKeyboard()
                    }
                })

                // The negative button is the confirm action here; the positive button is hidden.
                positiveButton.visibility = View.GONE
                negativeButton.visibility = View.VISIBLE
                negativeButton.setText(R.string.app_popup_remove_account_confirm_yes_action )
                negativeButton.setOnClickListener {
                    // The match is exact and case-sensitive: "delete" or "DELETE " fails and shows
                    // the red border and error text.
                    if (viewInput.text.toString() == "DELETE") {
                        dismiss()
                        // The progress view stays up through removal; in this class only the
                        // cancel action of the download warning hides it.
                        binding.progressContainer.makeVisible()
                        val dataDownload = localStorage.userSettings
                        // No settings entry for this user id means no download time is recorded,
                        // so removal goes ahead directly.
                        if (dataDownload[localStorage.user.id] == null)
                            viewModel.removeAccount()
                        else {
                            // timeInMillis is epoch-based, so the UTC calendar gives the same
                            // instant as any other time zone.
                            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            val currentTime = calendar.timeInMillis
                            val userData = dataDownload[localStorage.user.id]

                            // Example: a download 2 hours ago gives 7,200,000 ≤ 10,800,000, so the
                            // warning shows; 4 hours ago gives 14,400,000, so the account is
                            // removed.
                            if (userData != null) {
                                // User data was downloaded recently; warn before removing
                                if (currentTime - userData.downloadUserDataTime <= DOWNLOAD_USER_DATA_TIME)
                                    showDialogCanNotRemoveAccount()
                                else viewModel.removeAccount()
                            }
                        }
                    } else {
                        viewInputContainer.setBackgroundResource(R.drawable.bg_round_red_stroked_1dp)
                        errorText.visibility = View.VISIBLE
                    }
                }
                // The "don't show again" button is reused as a plain Cancel.
                dontShowAgainButton.visibility = View.VISIBLE
                dontShowAgainButton.setText(R.string.cancel_action )
                dontShowAgainButton.setOnClickListener {
                    dismiss()
                }
                exitButton.setOnClickListener {
                    dismiss()
                }
            }
    }

    /**
     * Warns that user data was downloaded recently; its remove action still calls removeAccount,
     * and its cancel hides the progress view.
     */
    private fun showDialogCanNotRemoveAccount() {
        TordaZoDialogFragment
            .create(supportFragmentManager)
            .apply {
                title.setText(R.string.app_popup_remove_account_downloading_title)
                title.isAllCaps = false
                description.setText(R.string.app_popup_remove_account_downloading_content)
                positiveButton.visibility = View.GONE
                negativeButton.setText(R.string.app_popup_remove_account_downloading_remove_action)
                negativeButton.setOnClickListener {
                    dismiss()
                    viewModel.removeAccount()
                }
                // btnDontShowAgain is looked up by id in the dialog's view and used as the cancel
                // button.
                requireView().findViewById<TextView>(R.id.btnDontShowAgain).setText(R.string.app_popup_remove_account_downloading_cancel_action)
                requireView().findViewById<TextView>(R.id.btnDontShowAgain).setOnClickListener {
                    dismiss()
                    binding.progressContainer.visibility = View.GONE
                }
                requireView().findViewById<TextView>(R.id.btnDontShowAgain).visibility = View.VISIBLE
                exitButton.visibility = View.VISIBLE
            }
    }

    private fun observeViewModel() {
        observe(viewModel.removeAccountLiveData, ::handleRemoveAccountResponse)
    }

    /**
     * Success clears the user's download record before logging out; DataError goes to
     * NetworkUtils; any other Result is ignored.
     */
    private fun handleRemoveAccountResponse(response: Result<*>) {
        when (response) {
            is Result.Success -> {
                // The map is read, the user's entry is removed, and the map is assigned back so
                // LocalStorage's setter stores the change.
                val userSettings = localStorage.userSettings
                userSettings.remove(localStorage.user.id)
                localStorage.userSettings = userSettings

                // Logout runs only once the user accepts the confirmation dialog, and it runs in
                // lifecycleScope.
                AccountValidationDialogs.confirmationRemoveAccount(supportFragmentManager) {
                    lifecycleScope.launch { Logout().executeRemoveAccount(localStorage) }
                }
            }

            is Result.DataError -> {
                NetworkUtils.handleError(this, response)
            }
            else -> {}
        }
    }
}
