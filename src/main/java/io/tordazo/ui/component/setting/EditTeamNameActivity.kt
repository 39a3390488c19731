/*
 * Lets the user rename their team once a confirmation dialog is accepted. As the user types, the
 * save button's colours follow canEdit(). Save asks SettingViewModel to update only the team name,
 * and the result comes back through updateUserInfoLiveData. On success the name is written to
 * LocalStorage and DataManager, sent to a Firebase callable function, and returned to the caller
 * as RESULT_OK with a message. Server errors for a recent rename or a duplicate name get their own
 * dialogs; any other error goes to NetworkUtils.
 */
package io.tordazo.ui.component.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.extensions.afterTextChanged
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.network.NetworkUtils
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.model.HttpErrorType
import io.tordazo.utils.observe
import javax.inject.Inject

@AndroidEntryPoint
class EditTeamNameActivity : Hilt_EditTeamNameActivity() {
    @Inject
    lateinit var localStorage: LocalStorage

    private lateinit var viewModel: SettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_team_name)
        // The ViewModel is scoped to this activity, so a result that arrives after a configuration
        // change still reaches the observer registered next.
        viewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        observeViewModel()
        initView()
        localize()
    }

    private fun initView() {
        // The field starts with the stored team name, so canEdit() is false and the button is not
        // tinted until the text changes.
        findViewById<AppCompatEditText>(R.id.etTeamName).setText(localStorage.user.userTeam?.name)
        findViewById<AppCompatEditText>(R.id.etTeamName).afterTextChanged {
            updateButtonSaveBackground()
        }

        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btnSave).setOnClickListener {
            // A tap does nothing while canEdit() is false, so every name sent has passed the same
            // check that drives the button colours.
            if (canEdit()) {
                val dialog = TordaZoDialogFragment.create(supportFragmentManager)
                dialog.title.setText(R.string.app_popup_important_title)
                dialog.description.setText(R.string.app_popup_edit_team_name_confirmation_title)
                dialog.positiveButton.setText(R.string.app_confirm_change_button_title)
                dialog.positiveButton.setOnClickListener {
                    // Both nulls leave the other user fields out, so the team name is the only
                    // value this screen submits.
                    viewModel.updateUserInfo(null, null, findViewById<AppCompatEditText>(R.id.etTeamName).text.toString().trim())
                    dialog.dismiss()
                }
                // The dialog's "don't show again" button is reused as a cancel button that only
                // closes the dialog.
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
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.app_account_settings_team_title)
    }    
    
    private fun updateButtonSaveBackground() {
        if (canEdit()) {
            // This first pair of colours marks a valid name; the else branch's pair is the same
            // one applied when the server rejects a recent rename.
            findViewById<Button>(R.id.btnSave).setBackgroundTint(Color.parseColor("#00CC99"))
            findViewById<Button>(R.id.btnSave).setTextColor(Color.parseColor("#1A1A1E"))
        } else {
            findViewById<Button>(R.id.btnSave).setTextColor(Color.parseColor("#4DFFFFFF"))
            findViewById<Button>(R.id.btnSave).setBackgroundTint(Color.parseColor("#494F52"))
        }
    }

    // The new name must differ from the current one and be 4 to 16 characters long
    private fun canEdit(): Boolean {
        // All three checks use the trimmed text. For example, "  Ab " becomes "Ab", length 2, and
        // fails. If the stored team is null, any trimmed name of 4 to 16 characters passes.
        return findViewById<AppCompatEditText>(R.id.etTeamName).text.toString().trim() != localStorage.user.userTeam?.name
                && findViewById<AppCompatEditText>(R.id.etTeamName).text.toString().trim().length >= 4
                && findViewById<AppCompatEditText>(R.id.etTeamName).text.toString().trim().length <= 16
    }

    private fun changeTeamNameInFirebase(teamName: String) {
        // The map key "teamName" is the parameter name passed to the "updateUserTeamName"
        // callable.
        val data = hashMapOf(
            "teamName" to teamName
        )
        Firebase.functions
            .getHttpsCallable("updateUserTeamName")
            .call(data)
            .continueWith { task ->
                if (!task.isSuccessful) {
                    // Only a failed call is reported; a successful result is not read.
                    showToastWithErrorCode(R.string.app_error_unknow, 999)
                }
            }
    }

    private fun observeViewModel() {
        observe(viewModel.updateUserInfoLiveData, ::handleUpdateUserInfoResponse)
    }

    /**
     * Any result other than Success or DataError falls to the empty else branch and changes
     * nothing on screen.
     */
    private fun handleUpdateUserInfoResponse(response: Result<out Any>) {
        when (response) {
            is Result.Success -> {
                val user = localStorage.user
                // The name is read from the field again when the response arrives, not taken from
                // what was sent. If the user has no team, this does nothing, but the user is still
                // saved.
                user.userTeam?.name = findViewById<AppCompatEditText>(R.id.etTeamName).text.toString().trim()
                localStorage.user = user
                DataManager.currentUser = user
                // The Firebase call runs after the local save and is not awaited, because finish()
                // follows right away.
                changeTeamNameInFirebase(findViewById<AppCompatEditText>(R.id.etTeamName).text.toString().trim())
                // The caller receives the success message under the "msg" extra.
                setResult(Activity.RESULT_OK, Intent().putExtra("msg", getString(R.string.app_edit_team_name_success_title)))
                finish()
            }
            is Result.DataError -> {
                val errorCode = response.errorCode
                if (errorCode == HttpErrorType.user_team_name_changed_recently) {
                    GeneralMessageDialogs.showErrorMessage(
                        supportFragmentManager, R.string.app_error_title,
                        R.string.app_edit_team_name_changed_error_title
                    )
                    // The rules text is replaced with the error message. Since
                    // updateButtonSaveBackground() only recolours the button, the disabled state
                    // set below lasts while the screen stays open, even if the user keeps typing.
                    findViewById<TextView>(R.id.tvRules1).setText(R.string.app_edit_team_name_changed_error_title)
                    findViewById<Button>(R.id.btnSave).setTextColor(Color.parseColor("#4DFFFFFF"))
                    findViewById<Button>(R.id.btnSave).setBackgroundTint(Color.parseColor("#494F52"))
                    findViewById<Button>(R.id.btnSave).setEnabled(false)

                } else if (errorCode == HttpErrorType.user_team_name_exist){
                    GeneralMessageDialogs.showErrorMessage(
                        supportFragmentManager, R.string.app_error_title,
                        R.string.user_team_name_exist
                    )
                } else {
                    // Any other error code goes to the shared network error handling.
                    NetworkUtils.handleError(this, response)
                }

            }
            else -> {}
        }
    }
}
