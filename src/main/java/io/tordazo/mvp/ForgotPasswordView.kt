/*
 * Declares forgot-password callbacks for successful reset and resend, plus an already-sent reset
 * notice.
 */
package io.tordazo.mvp

interface ForgotPasswordView : AuthorizationErrorView {

  fun passwordResetAlreadySent()

  fun onPasswordReset()

  fun onEmailResend()
}
