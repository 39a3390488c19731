/*
 * Builds a password-change request from the two entered passwords and sends it with the given key
 * through the user service, inside a coroutine tied to this view model's lifetime. Every result is
 * published to observers, and a data error is also passed to the shared network error handler.
 */
package io.tordazo.ui.component.authorization

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.auth.ChangePasswordRequest
import io.tordazo.service.user.UserService
import javax.inject.Inject
import kotlinx.coroutines.launch

class PasswordViewModel @Inject constructor(private val userService: UserService) :
	BindingViewModel() {

	private val changePasswordStatus: MutableLiveData<Result<Boolean>> = MutableLiveData()
	val changePasswordLiveData: LiveData<Result<Boolean>> get() = changePasswordStatus

	fun changePassword(context: Context, key: String, password: String, confirmPassword: String) {
		viewModelScope.launch {
			val requestData = ChangePasswordRequest(password, confirmPassword)
			val result = userService.changePassword(key, requestData)
			// viewModelScope runs on the main dispatcher, so assigning value directly is allowed;
			// observers receive the result before the error handler runs.
			changePasswordStatus.value = result
			if (result is Result.DataError) {
				NetworkUtils.handleError(context, result as Result.DataError)
			}
		}
	}
}
