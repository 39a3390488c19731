/*
 * Declares sign-in view callbacks on top of auth form errors, covering email sign-in, resend,
 * confirmation, button state and account checks.
 */
package io.tordazo.mvp

interface SignInView : AuthorizationErrorView {

  fun onSignInWithEmailSuccess()

  fun onEmailResent()

  fun emailNotConfirmed(resId: Int)

  fun setSignInButtonEnable(enable: Boolean)

  fun onSocialAccountExist()

  fun onUserExistCheck(exist: Boolean)
}
