/*
 * Declares the auth interactor's two requests, resend confirmation email and password reset, each
 * returning an Observable of EmptyResponse.
 */
package io.tordazo.mvp

import io.reactivex.rxjava3.core.Observable
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.model.auth.UserAuth

interface AuthInteractor: BaseInteractor {

  fun performResendEmail(email: String): Observable<EmptyResponse>

  fun performPasswordReset(userAuth: UserAuth): Observable<EmptyResponse>
}
