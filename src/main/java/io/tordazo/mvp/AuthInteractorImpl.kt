/*
 * Implements the auth interactor by handing each call straight to an AuthorizationApi built once
 * from the injected RestApi. No validation or caching happens here.
 */
package io.tordazo.mvp

import io.reactivex.rxjava3.core.Observable
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.RestApi
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.model.auth.UserAuth
import io.tordazo.service.api.AuthorizationApi
import io.tordazo.utils.Utils
import javax.inject.Inject

class AuthInteractorImpl @Inject constructor(
    override val restApi: RestApi,
    override val localStorage: LocalStorage
) : AuthInteractor {

  private val api: AuthorizationApi = restApi.createAuthorizationApi()

  override fun performResendEmail(email: String): Observable<EmptyResponse> {
    // Unlike the reset call, the resend call passes the value from Utils.basicAuthEncode() ahead
    // of the email.
    return api.resendConfirmationEmail(Utils.basicAuthEncode(), email)
  }

  override fun performPasswordReset(userAuth: UserAuth): Observable<EmptyResponse> {
    return api.executePasswordReset(userAuth)
  }
}
