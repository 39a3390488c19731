/*
 * Gives empty default bodies to all six AuthorizationErrorView and all six SignInView methods, so
 * an implementer needs only the BaseView methods and overrides just the callbacks it uses.
 */
package io.tordazo.mvp

interface WelcomeView : SignInView {

  override fun facebookEmailAbsent() { }

  override fun fieldEmptyError() { }

  override fun emailError(resId: Int) { }

  override fun emailError(message: String) { }

  override fun passwordError(resId: Int) { }

  override fun passwordError(message: String) { }

  override fun onSignInWithEmailSuccess() { }

  override fun onEmailResent() { }

  override fun emailNotConfirmed(resId: Int) { }

  override fun setSignInButtonEnable(enable: Boolean) { }

  override fun onSocialAccountExist() { }

  override fun onUserExistCheck(exist: Boolean) { }
}
