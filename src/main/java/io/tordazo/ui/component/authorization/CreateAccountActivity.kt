/*
 * Runs the password step of sign-up. It takes a SignUpInfo from the intent extras, shows its
 * email, and collects a password that is written into that same object before it is passed to
 * SignUpViewModel.register. The view model's registerLiveData is observed once in onCreate. A true
 * success saves the email and opens the check-your-email dialog. A password-pattern error is shown
 * on the password field, and other error codes are shown as toasts.
 */
package io.tordazo.ui.component.authorization

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.authorization.SignUpInfo
import io.tordazo.databinding.ActivityCreateAccountBinding
import io.tordazo.extensions.onTextChanged
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.UIUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.HttpErrorType
import io.tordazo.utils.observe
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateAccountActivity : Hilt_CreateAccountActivity() {

    private val context = this

    private lateinit var binding: ActivityCreateAccountBinding

    internal val viewModel: SignUpViewModel by viewModels()

    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Stays null when the intent has no extras, and register then sends nothing.
     */
    private var signUpInfo: SignUpInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vm = viewModel

        initView()
        initListener()
        observeViewModel()
    }

    private fun observeViewModel() {
        observe(lifecycleOwner = this, liveData = viewModel.registerLiveData, ::handleRegister)
    }

    /**
     * Only a Success carrying true saves the email and opens the dialog; other result types are
     * ignored.
     */
    private fun handleRegister(status: Result<Boolean>) {
        if (status is Result.Success) {
            if (status.data == true) {
                localStorage.userEmail = signUpInfo?.email.toString()
                DataManager.currentUsedEmail = localStorage.userEmail
                GeneralMessageDialogs.showCheckYourEmailDialog(this, supportFragmentManager)
            }
        } else if (status is Result.DataError) {
            status.errorCode?.let { handleError(it) }
        }
    }

    /**
     * Only the password-pattern code is tied to a field; any other code is shown as raw toast
     * text.
     */
    private fun handleError(errorCode: String) {
        if (errorCode == HttpErrorType.authenticate_password_pattern_not_valid) {
            binding.etPassword.requestFocus()
            binding.etPassword.error = getString(R.string.app_register_account_password_patern_text)
        } else showToast(errorCode)
    }

    private fun initView() {
        ScreenRecordUtils.setBlackListForView(listOf(binding.emailAddressValue))
        intent?.extras?.let {
            signUpInfo = it.getParcelable("SIGNUP_INFO")
            ScreenRecordUtils.setBlackListForView(listOf(binding.emailAddressValue))
            binding.emailAddressValue.text = signUpInfo?.email
        }
    }

    private fun initListener() {
        // Focus the password field and open the keyboard shortly after the screen appears
        lifecycleScope.launch {
            // Launched in lifecycleScope, so it is cancelled if the activity is destroyed within
            // the 500 ms.
            delay(500)
            binding.etPassword.requestFocus()
            Utils.showKeyboard(binding.etPassword, context)
        }
        // Re-evaluates the continue button on every edit of the password text.
        binding.etPassword.onTextChanged {
            UIUtils.updateButtonStateDependOnText(
                binding.btnContinue,
                it
            )
        }
        binding.showPassword.setOnClickListener {
            Utils.triggerPasswordHint(
                binding.etPassword,
                binding.showPassword
            )
        }
        // The keyboard's Go action runs the same register as the button. Returning true consumes
        // it, and false leaves other actions to default handling.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                register()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        Utils.setupKeyboardListener(binding.scrollView)
        binding.btnContinue.setOnSingleClickListener {
            register()
        }
        binding.btnBack.setOnSingleClickListener { onBackPressed() }
    }

    private fun register() {
        var password = binding.etPassword.text.toString()
        // The current text overwrites any earlier password on each attempt, so a retry sends the
        // latest value.
        signUpInfo?.password = password
        signUpInfo?.let {
            viewModel.register(this, it)
        }
    }
}
