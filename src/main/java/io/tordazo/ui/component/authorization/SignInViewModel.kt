/*
 * Runs the sign-in screen's account actions: checking whether an email exists, logging in with a
 * password or a token, registering, and loading the current user. The first three validate input
 * locally first. On failure they post a DataError to their own LiveData at once and make no
 * service call. Otherwise they set isLoading, await the service inside viewModelScope, post the
 * result and clear isLoading. Views observe the read-only LiveData getters, while only this class
 * can write the backing MutableLiveData.
 */
package io.tordazo.ui.component.authorization

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import com.skydoves.bindables.bindingProperty
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.authorization.SignUpInfo
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.user.User
import io.tordazo.service.auth.AuthService
import io.tordazo.service.user.UserService
import io.tordazo.utils.ValidationUtils
import io.tordazo.utils.model.HttpErrorType
import javax.inject.Inject
import kotlinx.coroutines.launch

class SignInViewModel @Inject constructor(
    private val localStorage: LocalStorage,
    private val userService: UserService,
    private val authService: AuthService
) : BindingViewModel() {

    // SignUp information
    var signUpInfo: SignUpInfo? = null

    // Loading
    var isLoading: Boolean by bindingProperty(false)
        @Bindable get
        private set

    // Authorization
    private val userExistStatus = MutableLiveData<Result<Boolean>>()
    private val registerStatus = MutableLiveData<Result<Boolean>>()
    private val loginStatus = MutableLiveData<Result<Boolean>>()
    private val userInfoStatus = MutableLiveData<Result<User>>()

    /**
     * Each LiveData getter hands out its private MutableLiveData typed as read-only, so observers
     * can watch results but cannot post them.
     */
    val userExistLiveData: LiveData<Result<Boolean>>
        get() = userExistStatus

    val registerLiveData: LiveData<Result<Boolean>>
        get() = registerStatus

    val loginLiveData: LiveData<Result<Boolean>>
        get() = loginStatus

    val userInfoLiveData: LiveData<Result<User>>
        get() = userInfoStatus

    fun register(context: Context, signUpInfo: SignUpInfo) {
        // Stored before validation, so signUpInfo holds the last submitted form even when the
        // password check fails.
        this.signUpInfo = signUpInfo
        when (ValidationUtils.passwordValid(signUpInfo.password)) {
            true -> {
                isLoading = true
                viewModelScope.launch {
                    // The one terms-acceptance timestamp from localStorage fills three separate
                    // arguments, next to the stored subscription flag and the form fields.
                    val result = userService.register(
                        context,
                        signUpInfo.email,
                        signUpInfo.password,
                        localStorage.acceptTermAndConditionTimeStamp,
                        localStorage.acceptTermAndConditionTimeStamp,
                        localStorage.acceptTermAndConditionTimeStamp,
                        localStorage.isSubscribe,
                        signUpInfo.stateId,
                        signUpInfo.phoneNumber,
                        signUpInfo.dob
                    )
                    // viewModelScope runs on the main thread, so value can be set directly; the
                    // result is posted before isLoading goes back to false.
                    registerStatus.value = result
                    isLoading = false
                }
            }
            false -> {
                // A bad password is reported through the same LiveData as server results, so
                // observers handle both in one place, and no request is sent.
                registerStatus.value =
                    Result.DataError(errorCode = HttpErrorType.authenticate_password_pattern_not_valid)
            }
        }
    }

    fun login(email: String, password: String, fbToken: String? = null) {
        // The password check applies only when fbToken is null: a token login with any password
        // reaches authService, while fbToken = null with an invalid password posts the local
        // error.
        when (fbToken == null && !ValidationUtils.passwordValid(password)) {
            true -> {
                loginStatus.value =
                    Result.DataError(errorCode = HttpErrorType.authenticate_password_pattern_not_valid)
            }
            false -> {
                isLoading = true
                viewModelScope.launch {
                    val result = authService.login(email, password, fbToken)
                    loginStatus.value = result
                    isLoading = false
                }
            }
        }
    }

    fun checkUserExist(email: String) {
        // An email that fails validation gets authenticate_email_not_support without querying the
        // service.
        when (ValidationUtils.emailValid(email)) {
            true -> {
                isLoading = true
                viewModelScope.launch {
                    val result = userService.checkUserExist(email)
                    userExistStatus.value = result
                    isLoading = false
                }
            }
            false -> {
                userExistStatus.value =
                    Result.DataError(errorCode = HttpErrorType.authenticate_email_not_support)
            }
        }
    }

    fun getUserInfo(context: Context) {
        viewModelScope.launch {
            // Only a Success with non-null data updates userInfoLiveData; a DataError goes to
            // NetworkUtils.handleError with the context, and any other result leaves observers
            // untouched. This call never touches isLoading.
            when (val userResult = userService.getCurrentUserInfo()) {
                is Result.Success -> {
                    userResult.data?.let {
                        userInfoStatus.value = Result.Success(it)
                    }
                }
                is Result.DataError -> {
                    // Handle error and take an action
                    NetworkUtils.handleError(context, userResult)
                }
                else -> {}
            }
        }
    }
}
