/*
 * Signs a user in with an email read from local storage and a typed password, then routes them by
 * whether their account has a team. onCreate binds the layout, wires the listeners and observes
 * two view-model streams. A successful login starts a user-info request, and the user-info result
 * is saved before either account creation or the main screen opens. Errors from both streams go
 * through one handler, and Back clears the stored email and returns to the general sign-in screen.
 */
package io.tordazo.ui.component.signin

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.databinding.ActivitySignInEmailBinding
import io.tordazo.extensions.onTextChanged
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.model.user.User
import io.tordazo.ui.component.authorization.CreateUserActivity
import io.tordazo.ui.component.authorization.SignInActivity
import io.tordazo.ui.component.authorization.SignInViewModel
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.UIUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.observe
import io.tordazo.utils.model.HttpErrorType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignInEmailActivity : Hilt_SignInEmailActivity() {

    private lateinit var binding: ActivitySignInEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both animations shows this screen without an enter transition.
        overridePendingTransition(0, 0)
        binding = ActivitySignInEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Exposes the view model to the layout's data-binding expressions.
        binding.vm = viewModel
        initView()
        initListener()
        observeViewModel()
    }

    private fun initView() {
        ScreenRecordUtils.setBlackListForView(listOf(binding.emailAddressValue))
        // The email is never typed on this screen; it is copied from local storage, and
        // DataManager.currentUsedEmail keeps it for the forgot-password dialog below.
        binding.emailAddressValue.setText(localStorage.userEmail)
        DataManager.currentUsedEmail = localStorage.userEmail
    }

    private fun initListener() {
        // Give the screen time to settle before focusing the password field
        lifecycleScope.launch {
            delay(500)
            binding.etPassword.requestFocus()
            Utils.showKeyboard(binding.etPassword, this@SignInEmailActivity)
            Utils.setupKeyboardListener(binding.scrollView)
        }
        // The continue button's state is recomputed from the password text on every change.
        binding.etPassword.onTextChanged {
            UIUtils.updateButtonStateDependOnText(binding.btnContinue, it)
        }

        // The password starts masked, and each tap on showPassword passes the field and the button
        // to Utils.triggerPasswordHint.
        binding.etPassword.transformationMethod = PasswordTransformationMethod()
        binding.showPassword.setOnClickListener {
            Utils.triggerPasswordHint(binding.etPassword, binding.showPassword)
        }
        binding.showPassword.isAllCaps = false

        // Only the keyboard's Go action submits and returns true to consume the event; any other
        // action returns false so the default handling still runs.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                login()
                true
            } else {
                false
            }
        }

        binding.btnForgotPassword.setOnClickListener {
            GeneralMessageDialogs.showForgotPasswordDialog(
                this,
                supportFragmentManager,
                DataManager.currentUsedEmail
            )
        }
        binding.btnContinue.setOnSingleClickListener {
            login()
        }
        binding.btnBack.setOnSingleClickListener { onBackPressed() }
    }

    private fun login() {
        // Both values are trimmed, so a password typed as " abc " is sent as "abc". The outcome
        // arrives later through loginLiveData in handleLogin.
        val email = binding.emailAddressValue.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        viewModel.login(email, password)
    }

    private fun observeViewModel() {
        observe(this, viewModel.loginLiveData, ::handleLogin)
        observe(this, viewModel.userInfoLiveData, ::handleUserInfo)
    }

    /**
     * Only a Success carrying true moves on to fetching user info; a false result, other Result
     * kinds and a DataError with a null code all leave the screen unchanged.
     */
    internal fun handleLogin(status: Result<Boolean>) {
        when (status) {
            is Result.Success -> {
                if (status.data == true) {
                    viewModel.getUserInfo(this)
                }
            }

            is Result.DataError -> {
                status.errorCode?.let {
                    handleError(it)
                }
            }

            else -> {}
        }
    }

    internal fun handleUserInfo(status: Result<User>) {
        when (status) {
            is Result.Success -> {
                // The user is stored in both local storage and DataManager before branching, so
                // whichever screen opens next can read it; a Success with null data does nothing.
                status.data?.let {
                    localStorage.user = it
                    DataManager.currentUser = it
                    if (Utils.teamEmpty(it.userTeam)) {
                        open(CreateUserActivity::class.java)
                    } else {
                        // The analytics call runs in GlobalScope rather than lifecycleScope
                        // because navigateToNextScreen finishes this activity straight after.
                        GlobalScope.launch {
                            AnalyticsManager.shared.sentLoginEvent(
                                this@SignInEmailActivity,
                                localStorage
                            )
                        }
                        navigateToNextScreen()
                    }
                }
            }

            is Result.DataError -> {
                status.errorCode?.let {
                    handleError(it)
                }
            }

            else -> {}
        }
    }

    /**
     * Known error codes become a field error or a dialog; any other code is shown verbatim as
     * toast text.
     */
    private fun handleError(errorCode: String) {
        when (errorCode) {
            HttpErrorType.authenticate_password_pattern_not_valid -> {
                binding.etPassword.requestFocus()
                binding.etPassword.error =
                    getString(R.string.app_register_account_password_patern_text)
            }

            HttpErrorType.authenticate_email_not_confirmed -> {
                GeneralMessageDialogs.showEmailNotConfirmDialog(this, supportFragmentManager)
            }

            HttpErrorType.authenticate_invalid_username_or_password -> {
                GeneralMessageDialogs.showSingleMsg(
                    R.string.authenticate_invalid_username_or_password,
                    supportFragmentManager
                )
            }

            else -> {
                showToast(errorCode)
            }
        }
    }

    private fun navigateToNextScreen() {
        Utils.hideKeyboard(binding.etPassword, this)
        val bundle = Bundle().apply {
            putBoolean("FIRST_RUN", true)
        }
        // FIRST_RUN is set to true, and finishAffinity then closes this activity and those below
        // it in the task, so Back from the main screen does not return here.
        open(TordaZoActivity::class.java, bundle)
        finishAffinity()
    }

    override fun onBackPressed() {
        // Back never simply closes this screen; it always goes through openSignInScreen.
        openSignInScreen()
    }

    private fun openSignInScreen() {
        // Clearing the stored email means SignInActivity does not carry the previous email
        // forward.
        localStorage.userEmail = ""
        open(SignInActivity::class.java)
        finish()
    }
}
