/*
 * Signs a user in by email or through Facebook, routing each result to the next screen. On the
 * email path, the continue button or the keyboard's Go action asks the view model whether the
 * account exists, and handleUserExist opens either the password screen or account creation. On the
 * Facebook path, the login callback keeps the access token and calls the view model login with
 * empty email and password, handleLogin then requests user info, and handleUserInfo stores the
 * user. A user with a team goes to the main screen, while a team-less user with a Facebook token
 * has their first and last name fetched and goes to CreateUserActivity. onActivityResult must
 * forward to the callback manager, or the Facebook callback never fires.
 */
package io.tordazo.ui.component.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.dto.authorization.FacebookUser
import io.tordazo.data.dto.authorization.SignUpInfo
import io.tordazo.data.enums.AuthorizeDialogType
import io.tordazo.databinding.ActivitySignInBinding
import io.tordazo.extensions.afterTextChanged
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.user.User
import io.tordazo.ui.base.AuthorizeDialogBase
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.signin.SignInEmailActivity
import io.tordazo.utils.DataManager
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.observe

@AndroidEntryPoint
class SignInActivity : Hilt_SignInActivity() {

    private lateinit var binding: ActivitySignInBinding
    /**
     * Created in onCreate, before any listener can start a Facebook login, so the button and
     * onActivityResult use the same manager.
     */
    private var facebookCallbackManager: CallbackManager? = null
    /**
     * Set only after a successful Facebook login, and handleUserInfo reads it to decide whether a
     * team-less user goes on to the Facebook name lookup.
     */
    private var fbToken: AccessToken? = null
    /**
     * Caps automatic Facebook login retries after an error at one.
     */
    private var loginCount: Int = 0
    private val facebookPermissionPublicProfile = "public_profile"
    private val facebookPermissionEmail = "email"
    private var context: Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Gives the data-bound layout its view model.
        binding.vm = viewModel
        facebookCallbackManager = CallbackManager.Factory.create()
        initView()
        initListener()
        // Observers are attached after the views are set up, because each handler reads from or
        // navigates away from them.
        observeViewModel()
    }

    private fun observeViewModel() {

        observe(this, viewModel.userExistLiveData, ::handleUserExist)

        observe(this, viewModel.loginLiveData, ::handleLogin)

        observe(this, viewModel.userInfoLiveData, ::handleUserInfo)
    }

    /**
     * Loading and any other states fall to the empty branch and change nothing.
     */
    private fun handleUserExist(status: Result<Boolean>) = when (status) {
        is Result.Success -> {
            // A null payload counts as no account and takes the create-account path.
            val existUser = status.data == true
            if (existUser) {
                localStorage.userEmail = binding.emailEdit.text.toString().trim()
                open(SignInEmailActivity::class.java)
                // Only this branch finishes the screen, so after account creation the user can
                // come back here.
                finish()
            } else {
                val signUpInfo = SignUpInfo().apply {
                    email = binding.emailEdit.text.toString().trim()
                }
                val bundle = Bundle()
                // CreateAccountActivity receives the typed email under this key inside a
                // SignUpInfo.
                bundle.putParcelable("SIGNUP_INFO", signUpInfo)
                open(CreateAccountActivity::class.java, bundle)
            }
        }
        is Result.DataError -> NetworkUtils.handleError(context, status)
        else -> {}
    }

    /**
     * Only a successful result carrying true starts the user-info request, and a false or null
     * payload does nothing.
     */
    private fun handleLogin(status: Result<Boolean>) {
        when (status) {
            is Result.Success -> if (status.data == true) viewModel.getUserInfo(this)
            is Result.DataError -> NetworkUtils.handleError(this, status)
            else -> {}
        }
    }

    private fun handleUserInfo(status: Result<User>) = when (status) {
        is Result.Success -> {
            val data = status.data
            // A success with no user data is ignored.
            data?.let {
                localStorage.user = it
                DataManager.currentUser = it
                if (Utils.teamEmpty(it.userTeam)) {
                    // Runs only after a Facebook login, because that is the only place fbToken is
                    // set.
                    fbToken?.let { token ->
                        AnalyticsManager.shared.sendSignUpStartEvent(this@SignInActivity, localStorage.authMethod)
                        getFacebookUserInfo(token)
                    }
                } else {
                    val bundle = Bundle()
                    // Tells the main screen it is opened right after sign-in.
                    bundle.putBoolean("FIRST_RUN", true)
                    open(TordaZoActivity::class.java, bundle)
                    finish()
                }
            }
        }
        is Result.DataError -> NetworkUtils.handleError(this, status)
        else -> {}
    }

    private fun initView() {
        // The stored email is cleared on every create but one opened by a link (unlock, restore),
        // which leads to the password screen for that email. It is set again only when the
        // account already exists.
        if (intent.data == null) localStorage.userEmail = ""
        // Adds the email field to the ScreenRecordUtils black list.
        ScreenRecordUtils.setBlackListForView(listOf(binding.emailEdit))
    }

    private fun initListener() {
        // Any edit enables the button, and length only changes its look: "a" shows white text on
        // black, while "ab" or longer shows black text on the green tint.
        binding.emailEdit.afterTextChanged { s ->

            binding.continueButton.isEnabled = true
            if (s.isEmpty()) {
                binding.continueButton.setTextColor(getColor(R.color.white))
                binding.continueButton.setBackgroundResource(R.drawable.bg_rounded_black_button)
                binding.emailInputLayout.hint = ""
                binding.emailEdit.hint = getString(R.string.app_enter_email_placeholder)
            } else {
                binding.emailInputLayout.hint = getString(R.string.app_enter_email_placeholder)
                if (s.count() < 2) {
                    binding.continueButton.setTextColor(getColor(R.color.white))
                    binding.continueButton.setBackgroundResource(R.drawable.bg_rounded_black_button)
                } else {
                    binding.continueButton.setTextColor(getColor(R.color.black))
                    binding.continueButton.setBackgroundResource(R.drawable.bg_round_green_tint)
                }
            }
        }

        // Focusing the field hides the Facebook option and shows the back button, and losing focus
        // reverses both.
        binding.emailEdit.setOnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                hideFacebookView()
                binding.emailEdit.requestFocus()
            } else {
                showFacebookView()
                binding.emailEdit.clearFocus()
            }
        }

        // Clearing focus here also fires the focus listener, which shows the Facebook views again.
        binding.btnBack.setOnClickListener {
            hideKeyboard()
            binding.emailEdit.clearFocus()
        }

        // The two-character minimum matches the length at which the button turns green.
        binding.continueButton.setOnSingleClickListener {
            val email = binding.emailEdit.text.toString().trim()
            if (email.length >= 2) {
                viewModel.checkUserExist(email)
            }
        }

        binding.facebookButton.setOnClickListener { loginWithFacebookAction() }

        // Returning true consumes the Go action, and any other action is left to the default
        // handling.
        binding.emailEdit.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_GO) {
                viewModel.checkUserExist(binding.emailEdit.text.toString().trim())
                true
            } else false
        }
    }

    private fun hideFacebookView() {
        binding.btnBack.visibility = VISIBLE
        binding.facebookButton.visibility = GONE
        binding.useEmailText.visibility = GONE
        binding.viewEmpty.visibility = GONE
    }

    private fun showFacebookView() {
        // INVISIBLE rather than GONE keeps the back button's space in the layout.
        binding.btnBack.visibility = INVISIBLE
        binding.facebookButton.visibility = VISIBLE
        binding.useEmailText.visibility = VISIBLE
        binding.viewEmpty.visibility = VISIBLE
    }

    /**
     * Registers the callback and then starts login, and the result comes back through
     * onActivityResult into facebookCallbackManager.
     */
    private fun loginWithFacebookAction() {
        LoginManager.getInstance().registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val permissions = loginResult.recentlyDeniedPermissions
                    // If the user denied email access, a dialog is shown and no login is sent.
                    if (!permissions.isNullOrEmpty() && permissions.contains(facebookPermissionEmail)) {
                        AuthorizeDialogBase.newInstance(
                            getString(R.string.app_popup_oops_title),
                            "",
                            getString(R.string.app_register_account_facebook_disable_alert_content),
                            AuthorizeDialogType.ACCEPT_SHARE_FB_EMAIL_PERMISSION
                        ).show(supportFragmentManager, AuthorizeDialogBase::class.java.name)
                    } else {
                        fbToken = loginResult.accessToken
                        // The Facebook token takes the place of the email and password.
                        viewModel.login("", "", fbToken?.token)
                    }
                }

                override fun onCancel() {
                }

                // A message containing CONNECTION_FAILURE also shows the no-network toast.
                override fun onError(error: FacebookException) {
                    error.message?.let {
                        if (it.contains("CONNECTION_FAILURE")) {
                            showToast(R.string.app_error_no_network_connection)
                        }
                    }
                    // The first error retries at once with loginCount at 0, which then becomes 1,
                    // so later errors only report.
                    if (loginCount < 1) {
                        loginWithFacebookAction()
                        loginCount += 1
                    }
                }
            })

        // Email is requested alongside the public profile, and the success callback checks whether
        // email was denied.
        val permissions = arrayListOf(facebookPermissionPublicProfile, facebookPermissionEmail)
        LoginManager.getInstance().logInWithReadPermissions(this, permissions)
    }

    private fun getFacebookUserInfo(accessToken: AccessToken) {
        // If the Graph user is null, both names are stored as empty strings and the screen still
        // moves on.
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { user, _ ->
            localStorage.facebookUser = FacebookUser(
                user?.getString("first_name") ?: "",
                user?.getString("last_name") ?: ""
            )
            open(CreateUserActivity::class.java)
            finish()
        }
        val parameters = Bundle()
        // Limits the response to the two name fields read in the callback.
        parameters.putString("fields", "first_name,last_name")
        request.parameters = parameters
        // Navigation happens in the async callback, not here.
        request.executeAsync()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the FacebookCallback registered in loginWithFacebookAction
        // would never be called.
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}
