/*
 * Lets the user choose whether their display name is shown to all users or to no one, using two
 * radio buttons. onCreate attaches the result handler, sets up the toolbar and the button
 * listeners, then loads the saved choice. The loaded choice sets both the buttons and
 * currentDisplayValue. A click checks only the clicked button and sends the new choice. The
 * callback either records the choice as saved or puts the buttons back to the last saved value.
 */
package io.tordazo.ui.component.setting

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.setting.DisplayName
import io.tordazo.data.dto.setting.PrivacySettings
import io.tordazo.network.NetworkUtils
import io.tordazo.utils.observe
import javax.inject.Inject

@AndroidEntryPoint
class PrivacySettingsActivity : Hilt_PrivacySettingsActivity() {

    private lateinit var viewModel: SettingViewModel

    @Inject
    lateinit var localStorage: LocalStorage
    /**
     * The last value confirmed by the server, from either the load or a successful update. It is
     * null until one of these succeeds.
     */
    var currentDisplayValue: DisplayName? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_setting)
        viewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        observeViewModel()
        initView()
        initListener()
        viewModel.getPrivacySetting()
    }

    private fun initView() {
        findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.app_privacy_settings_screen_title)
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            finish()
        }
    }

    private fun initListener() {
        initActionCheck(findViewById<RadioButton>(R.id.rbDisplayNameAll), DisplayName.ALL_USERS)
        initActionCheck(findViewById<RadioButton>(R.id.rbDisplayNameNoOne), DisplayName.NO_ONE)
    }

    private fun initActionCheck(button: CompoundButton, displayNameType: DisplayName) {
        button.setOnClickListener {
            // The update is only sent when the clicked button ends up checked.
            if (button.isChecked) {
                // The new choice is shown at once, before the server answers.
                resetStateForRadioButton(button)
                viewModel.updatePrivacySetting(PrivacySettings(displayNameType)) {
                    when (it) {
                        is Result.Success -> {
                            currentDisplayValue = displayNameType
                        }
                        is Result.DataError -> {
                            // Restore the last saved choice
                            currentDisplayValue?.let { name -> setState(name) }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Unchecks both buttons and then checks the given one, so only that button stays checked.
     */
    private fun resetStateForRadioButton(button: CompoundButton) {
        findViewById<RadioButton>(R.id.rbDisplayNameAll).isChecked = false
        findViewById<RadioButton>(R.id.rbDisplayNameNoOne).isChecked = false
        button.isChecked = true
    }

    fun setState(displayNameType: DisplayName) {
        when(displayNameType) {
            DisplayName.ALL_USERS -> {
                resetStateForRadioButton(findViewById<RadioButton>(R.id.rbDisplayNameAll))
            }
            else -> {
                resetStateForRadioButton(findViewById<RadioButton>(R.id.rbDisplayNameNoOne))
            }
        }
    }

    private fun observeViewModel() {
        observe(this, viewModel.privacySettingLiveData, ::handlePrivacySettingResponse)
    }

    fun handlePrivacySettingResponse(result: Result<PrivacySettings>) {
        when (result) {
            is Result.DataError -> {
                NetworkUtils.handleError(this, result)

            }
            is Result.Success -> {
                result.data?.let {
                    // The loaded value becomes the fallback that a failed update restores.
                    currentDisplayValue = it.allowDisplayName
                    setState(it.allowDisplayName)
                }
            }
            else -> {

            }
        }
    }
}
