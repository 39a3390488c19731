/*
 * Declares the forgot-password presenter: reset a password or resend a confirmation email for one
 * address.
 */
package io.tordazo.mvp

interface ForgotPasswordPresenter : BasePresenter<ForgotPasswordView> {

  fun performResetPassword(email: String)

  fun performResendEmail(email: String)
}
