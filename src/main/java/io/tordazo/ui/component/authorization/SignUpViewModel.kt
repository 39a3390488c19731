/*
 * Handles registration for the sign-up screen. register checks the password locally and, if it
 * fails, posts a DataError to registerLiveData without calling the service. Otherwise it sets the
 * bindable isLoading flag and calls UserService.register in viewModelScope with the form fields
 * plus the terms timestamp and subscription flag from LocalStorage. It then posts the result and
 * clears isLoading.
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
import io.tordazo.service.user.UserService
import io.tordazo.utils.ValidationUtils
import io.tordazo.utils.model.HttpErrorType
import javax.inject.Inject
import kotlinx.coroutines.launch

class SignUpViewModel @Inject constructor(
    private val localStorage: LocalStorage,
    private val userService: UserService
) : BindingViewModel() {

    // SignUp information
    var signUpInfo: SignUpInfo? = null

    // Loading
    var isLoading: Boolean by bindingProperty(false)
        @Bindable get
        private set

    // Authorization
    private val registerStatus = MutableLiveData<Result<Boolean>>()

    val registerLiveData: LiveData<Result<Boolean>>
        get() = registerStatus

    fun register(context: Context, signUpInfo: SignUpInfo) {
        // Saved before validation, so the last submitted form is kept even when the password is
        // rejected.
        this.signUpInfo = signUpInfo
        when (ValidationUtils.passwordValid(signUpInfo.password)) {
            true -> {
                isLoading = true
                viewModelScope.launch {
                    // The same stored terms-acceptance timestamp is passed for three arguments.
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
                    // Set directly because viewModelScope runs this on the main thread; observers
                    // receive the result before isLoading returns to false.
                    registerStatus.value = result
                    isLoading = false
                }
            }
            false -> {
                // The local pattern error reaches observers through the same LiveData as server
                // results, and no request is made.
                registerStatus.value =
                    Result.DataError(errorCode = HttpErrorType.authenticate_password_pattern_not_valid)
            }
        }
    }
}
