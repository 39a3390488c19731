/*
 * Screen for editing the user's first and last name, prefilled from the profile held in local
 * storage. Every edit re-runs canEdit, which both picks the rule text shown under the fields and
 * decides the save button's colors; tapping save opens a confirmation dialog whose positive button
 * sends the trimmed names to the view model. The view model's LiveData result comes back to
 * handleUpdateUserInfoResponse, which either writes the names into the stored profile and finishes
 * with RESULT_OK, or reports the error. onCreate must set the layout and view model before the
 * observer and views are wired.
 */
package io.tordazo.ui.component.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.extensions.afterTextChanged
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.network.NetworkUtils
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.model.HttpErrorType
import io.tordazo.utils.observe

import javax.inject.Inject

@AndroidEntryPoint
class EditNameActivity : Hilt_EditNameActivity() {

    // region Class Variable

    private lateinit var viewModel: SettingViewModel

    /**
     * Source of the current names: initView prefills from it, canEdit compares against it, and a
     * successful update writes the new names back into it.
     */
    @Inject
    lateinit var localStorage: LocalStorage

    // endregion

    // region Override Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills localStorage during super.onCreate, so this must come before initView reads
        // it.
        super.onCreate(savedInstanceState)

        // Every findViewById call below depends on this layout being set first.
        setContentView(R.layout.activity_update_name)

        viewModel = ViewModelProvider(this)[SettingViewModel::class.java]

        // The observer is registered before any view is wired, so a save can never produce a
        // result with no handler attached.
        observeViewModel()

        initView()

        localize()
    }

    // endregion

    // region Private Methods

    private fun initView() = with(this) {

        findViewById<AppCompatEditText>(R.id.etFirstName).setText(localStorage.userProfile.firstName)

        findViewById<AppCompatEditText>(R.id.etLastName).setText(localStorage.userProfile.lastName)

        // Each keystroke re-runs canEdit, which also rewrites the tvRules text, not only the
        // button colors.
        findViewById<AppCompatEditText>(R.id.etFirstName).afterTextChanged {
            updateButtonSaveBackground()
        }

        findViewById<AppCompatEditText>(R.id.etLastName).afterTextChanged {
            updateButtonSaveBackground()
        }

        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            this@with.finish()
        }

        // Save personal info details.
        findViewById<Button>(R.id.btnSave).setOnClickListener {
            // Validity is checked again at tap time; when it fails, the tap only refreshes tvRules
            // and no dialog opens.
            if (canEdit()) {
                val dialog = TordaZoDialogFragment.create(supportFragmentManager)
                dialog.title.setText(R.string.app_popup_important_title)
                dialog.description.setText(R.string.app_popup_edit_name_confirmation_title)
                dialog.positiveButton.setText(R.string.app_confirm_change_button_title)
                dialog.positiveButton.setOnClickListener {
                    // Names are trimmed here just as canEdit measures them and as the success
                    // handler stores them, so all three agree.
                    viewModel.updateUserInfo(
                        findViewById<AppCompatEditText>(R.id.etFirstName).text.toString().trim(),
                        findViewById<AppCompatEditText>(R.id.etLastName).text.toString().trim(),
                        null
                    )
                    dialog.dismiss()
                }
                // This button is relabeled as a cancel action and only dismisses, like the exit
                // button.
                dialog.dontShowAgainButton.visibility = View.VISIBLE
                dialog.dontShowAgainButton.setText(R.string.cancel_action)
                dialog.dontShowAgainButton.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.exitButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

    }

    private fun localize() {
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.app_account_settings_name_title)
    }

    /**
     * The first color pair marks a savable edit; the second pair is the same one the "update once"
     * error applies.
     */
    private fun updateButtonSaveBackground() {
        if (canEdit()) {
            findViewById<Button>(R.id.btnSave).setBackgroundTint(Color.parseColor("#00CC99"))
            findViewById<Button>(R.id.btnSave).setTextColor(Color.parseColor("#1A1A1E"))
        } else {
            findViewById<Button>(R.id.btnSave).setTextColor(Color.parseColor("#4DFFFFFF"))
            findViewById<Button>(R.id.btnSave).setBackgroundTint(Color.parseColor("#494F52"))
        }
    }

    /**
     * The first name is checked before the last, so only the first failing rule is shown. Trimmed
     * lengths 2 to 50 pass. Example: "A" gives the first-name message and false whatever the last
     * name is; " Ann " trims to "Ann" (3) and passes. When both names pass but match the stored
     * profile, the warning text shows and the result stays false.
     */
    private fun canEdit(): Boolean {
        var isValid = false

        if (findViewById<AppCompatEditText>(R.id.etFirstName).text.toString().trim().length < 2 || findViewById<AppCompatEditText>(R.id.etFirstName).text.toString().trim().length > 50 ) {
            findViewById<TextView>(R.id.tvRules).setText(R.string.app_validate_user_first_name_characters_length)
        } else if (findViewById<AppCompatEditText>(R.id.etLastName).text.toString().trim().length < 2 || findViewById<AppCompatEditText>(R.id.etLastName).text.toString().trim().length > 50 ) {
            findViewById<TextView>(R.id.tvRules).setText(R.string.app_validate_user_last_name_characters_length)
        } else {
            findViewById<TextView>(R.id.tvRules).setText(R.string.app_edit_name_warning_title)
            // At least one trimmed name must differ from the stored one for a save to count as a
            // change.
            if (findViewById<AppCompatEditText>(R.id.etFirstName).text.toString().trim() != localStorage.userProfile.firstName ||
                findViewById<AppCompatEditText>(R.id.etLastName).text.toString().trim() != localStorage.userProfile.lastName ) {
                isValid = true
            }
        }

        return isValid
    }

    private fun observeViewModel() = with(this) {
        observe(viewModel.updateUserInfoLiveData, ::handleUpdateUserInfoResponse)
    }

    private fun handleUpdateUserInfoResponse(response: Result<*>) = with(this) {
        when (response) {
            is Result.Success -> {

                // The new names are read from the fields at response time rather than from the
                // server reply, then assigned back through the localStorage setter.
                val userProfile = localStorage.userProfile

                userProfile.firstName = findViewById<AppCompatEditText>(R.id.etFirstName).text.toString().trim()
                userProfile.lastName = findViewById<AppCompatEditText>(R.id.etLastName).text.toString().trim()

                localStorage.userProfile = userProfile

                // The caller receives the success text under the "msg" extra.
                setResult(
                    RESULT_OK,
                    Intent().putExtra("msg", getString(R.string.app_edit_name_success_title))
                )
                finish()
            }
            is Result.DataError -> {
                // Besides the error dialog, the button is disabled; nothing here re-enables it, so
                // later edits may recolor it but cannot make it clickable again.
                if (response.errorCode == HttpErrorType.user_name_can_update_once) {
                    GeneralMessageDialogs.showErrorMessage(
                        this.supportFragmentManager,
                        R.string.app_error_title,
                        R.string.app_edit_name_changed_error_title
                    )
                    findViewById<TextView>(R.id.tvRules).setText(R.string.app_edit_name_changed_error_title)
                    findViewById<Button>(R.id.btnSave).setTextColor(Color.parseColor("#4DFFFFFF"))
                    findViewById<Button>(R.id.btnSave).setBackgroundTint(Color.parseColor("#494F52"))
                    findViewById<Button>(R.id.btnSave).isEnabled = false
                } else {
                    // Every other data error is passed to the shared network error handler.
                    NetworkUtils.handleError(this, response)
                }
            }
            else -> {
            }
        }
    }

    // endregion

}
