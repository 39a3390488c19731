/*
 * Lets the user set a new password and, after the view model reports success, shows a dialog that
 * leads to sign-in. onCreate inflates the binding, reads a key from the intent extras, subscribes
 * to changePasswordLiveData and then wires the inputs and buttons. resetPassword checks both
 * fields locally and calls viewModel.changePassword only when both checks pass and a key exists.
 * The outcome comes back through the LiveData to handleChangePassword.
 */
package io.tordazo.ui.component.authorization

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.databinding.ActivityNewPasswordBinding
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.utils.DataManager
import io.tordazo.utils.Utils
import io.tordazo.utils.ValidationUtils
import io.tordazo.utils.observe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewPasswordActivity : Hilt_NewPasswordActivity() {

    internal val viewModel: PasswordViewModel by viewModels()
    private lateinit var binding: ActivityNewPasswordBinding

    /**
     * Null when the intent has no extra under DataManager.DEEP_LINK_KEY; resetPassword then
     * validates but sends nothing.
     */
    private var passwordKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPasswordBinding.inflate(layoutInflater).apply {
            setContentView(root)
            vm = viewModel
        }
        initData()
        observeViewModel()
        initListener()
    }

    private fun initData() {
        passwordKey = intent.extras?.getString(DataManager.DEEP_LINK_KEY)
    }

    private fun initListener() {
        // Runs in lifecycleScope, so the delayed focus and keyboard call are cancelled if the
        // activity is destroyed within the 500 ms.
        lifecycleScope.launch {
            delay(500)
            binding.etPassword.requestFocus()
            Utils.showKeyboard(binding.etPassword, this@NewPasswordActivity)
        }
        // Both fields start masked whatever the layout sets; the two eye buttons toggle each field
        // separately through triggerPasswordHint.
        binding.etPassword.transformationMethod = PasswordTransformationMethod()
        binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod()
        binding.showPassword.setOnClickListener {
            Utils.triggerPasswordHint(binding.etPassword, binding.showPassword)
        }
        binding.showConfirmPassword.setOnClickListener {
            Utils.triggerPasswordHint(binding.etConfirmPassword, binding.showConfirmPassword)
        }
        // Next on the first field moves focus to the confirmation field. Returning true consumes
        // the action, and false leaves every other action to default handling.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.etConfirmPassword.requestFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        Utils.setupKeyboardListener(binding.scrollView)
        binding.btnContinue.setOnSingleClickListener { resetPassword() }
        binding.btnClose.setOnSingleClickListener { this@NewPasswordActivity.finish() }
    }

    private fun observeViewModel() {
        observe(viewModel.changePasswordLiveData, ::handleChangePassword)
    }

    private fun handleChangePassword(status: Result<Boolean>) {
        // Only Success is handled; any other Result shows nothing here, so errors need reporting
        // elsewhere.
        if (status is Result.Success)
            AlertDialog.Builder(this).apply {
                setTitle(R.string.app_popup_new_password_success_title)
                setMessage(R.string.app_popup_new_password_success_content)
                // Back and outside taps cannot close the dialog, so the positive button is its
                // only exit.
                setCancelable(false)
                setPositiveButton(R.string.app_sign_in_button_title) { _, _ -> open(SignInActivity::class.java) }
            }.show()
    }

    private fun resetPassword() {
        // Both values are trimmed, so surrounding spaces are neither validated nor sent.
        val password = binding.etPassword.text.toString().trim()
        val confirmPassword = binding.etConfirmPassword.text.toString().trim()

        binding.etPassword.let {
            // Checks stop at the first failure, and the error shows on one field only. For
            // example, a valid password with an invalid confirmation marks just the confirmation
            // field.
            if (!ValidationUtils.passwordValid(password)) {
                it.requestFocus()
                it.error = getString(R.string.app_register_account_password_patern_text)
                return
            }
        }
        binding.etConfirmPassword.let {
            if (!ValidationUtils.passwordValid(confirmPassword)) {
                it.requestFocus()
                it.error = getString(R.string.app_register_account_password_patern_text)
                return
            }
            // The comparison uses the trimmed values, so entries that differ only in surrounding
            // spaces count as matching.
            if (password != confirmPassword) {
                it.requestFocus()
                it.error = getString(R.string.app_validate_authenticate_password_not_match)
                return
            }
        }

        passwordKey?.let {
            // The text is read and trimmed again, which gives the same values that passed the
            // checks above.
            viewModel.changePassword(
                this,
                it,
                binding.etPassword.text.toString().trim(),
                binding.etConfirmPassword.text.toString().trim()
            )
        }
    }
}
