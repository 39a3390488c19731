/*
 * Runs the shared name-entry screen: it inflates the binding, reads an optional SignUpInfo from
 * the intent extras, and wires focus-driven hints, a delayed keyboard popup, the back button and
 * the continue button's look. The class is open and exposes binding, localStorage and signUpInfo,
 * so subclasses can use them once super.onCreate has run.
 */
package io.tordazo.ui.component.authorization

import android.graphics.Color
import android.os.Bundle
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.authorization.SignUpInfo
import io.tordazo.databinding.ActivityCreateUserBinding
import io.tordazo.extensions.afterTextChanged
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.utils.Utils
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class CreateUserBaseActivity : Hilt_CreateUserBaseActivity() {
	/**
	 * Assigned in onCreate before any listener is attached; reading it earlier throws.
	 */
	lateinit var binding: ActivityCreateUserBinding
	@Inject
	lateinit var localStorage: LocalStorage
	/**
	 * Null when the intent carries no extras or no "SIGNUP_INFO" entry.
	 */
	var signUpInfo: SignUpInfo? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityCreateUserBinding.inflate(layoutInflater)
		setContentView(binding.root)

		initData()
		initListener()
	}


	private fun initData() {
		intent.extras?.apply {
			signUpInfo = getParcelable("SIGNUP_INFO")
		}
	}

	private fun initListener() {
		handleAnimationForEditText(binding.textInputLayoutLastName, binding.etLastName)
		handleAnimationForEditText(binding.textInputLayoutFirstName, binding.etFirstName)

		// Initial state set up keyboard animation.
		lifecycleScope.launch {
			// Focus and the keyboard are deferred by 500 ms. Because this runs in lifecycleScope,
			// it is cancelled if the activity is destroyed first.
			delay(500L)
			binding.etFirstName.requestFocus()
			// show keyboard & handle scroll
			Utils.showKeyboard(binding.etFirstName, this@CreateUserBaseActivity)
			Utils.setupKeyboardListener(binding.scrollView)
			binding.textInputLayoutFirstName.isHintAnimationEnabled = true
		}

		binding.backButton.setOnSingleClickListener {
			finish()
		}

		binding.etFirstName.afterTextChanged {
			updateButtonBackground()
		}

		binding.etLastName.afterTextChanged {
			updateButtonBackground()
		}
	}

	private fun handleAnimationForEditText(textInputLayout: TextInputLayout, textInputEditText: TextInputEditText) {
		// The hint is shown while the field is focused or holds text, and hidden only when it is
		// unfocused and empty.
		textInputEditText.setOnFocusChangeListener { _, isFocused ->
			textInputLayout.isHintEnabled = isFocused or (textInputEditText.text.toString().isNotEmpty())
		}
	}

	private fun updateButtonBackground() {
		val firstName = binding.etFirstName.text.toString()
		val lastName = binding.etLastName.text.toString()
		// This changes only the look; the button stays clickable either way. The text is not
		// trimmed, so a field holding only spaces counts as filled.
		if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
			binding.btnContinue.setBackgroundResource(R.drawable.bg_round_green_tint)
			binding.btnContinue.setTextColor(Color.parseColor("#000000"));
		} else {
			binding.btnContinue.setTextColor(Color.parseColor("#9D9D9D"));
			binding.btnContinue.setBackgroundResource(R.drawable.bg_rounded_black_button)
		}
	}
}
