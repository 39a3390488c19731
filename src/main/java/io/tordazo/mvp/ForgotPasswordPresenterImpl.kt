/*
 * Drives the forgot-password screen: each action validates the email, shows progress, runs the
 * interactor request through RxUtils.composeSchedulers() and reports to a weakly held view.
 * Success calls onPasswordReset or onEmailResend, errors go to NetworkErrorHandler with the view,
 * and completion hides progress. All subscriptions share one CompositeDisposable that onDestroy
 * clears.
 */
package io.tordazo.mvp

import android.text.TextUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.tordazo.R
import io.tordazo.network.model.auth.UserAuth
import io.tordazo.network.rx.NetworkErrorHandler
import io.tordazo.utils.RxUtils
import io.tordazo.utils.ValidationUtils
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Forgot password screen has two function:
 * 1. Reset/recovery password
 * 2. Resend confirmation email
 */
class ForgotPasswordPresenterImpl @Inject constructor(
    val interactor: AuthInteractor
) : ForgotPasswordPresenter {

  /**
   * Weak so the presenter does not keep the view alive; it is null before attachView, and each use
   * goes through ?.get()?, so a missing or collected view turns callbacks into no-ops.
   */
  private var mView: WeakReference<ForgotPasswordView>? = null
  private var subscription = CompositeDisposable()

  override fun performResetPassword(email: String) {
    // Validation runs first, so invalid input shows an error but never the progress state or a
    // request.
    if (isDataValid(email)) {
      mView?.get()?.showProgress(true)
      val observable = interactor.performPasswordReset(UserAuth(email))
          .compose(RxUtils.composeSchedulers())

      subscription.add(
          observable.subscribe({ _ ->
            mView?.get()?.onPasswordReset()
          }, { e ->
            mView?.get()?.let {
              NetworkErrorHandler(e, it)
            }
          }, {
            mView?.get()?.showProgress(false)
          })
      )
    }
  }

  override fun performResendEmail(email: String) {
    if (isDataValid(email)) {
      mView?.get()?.showProgress(true)
      val observable = interactor.performResendEmail(email)
          .compose(RxUtils.composeSchedulers())

      subscription.add(
          observable.subscribe({ _ ->
            mView?.get()?.onEmailResend()
          }, { e ->
            mView?.get()?.let {
              NetworkErrorHandler(e, it)
            }
          }, {
            mView?.get()?.showProgress(false)
          })
      )
    }
  }

  override fun onDestroy() {
    // clear() disposes pending requests but, unlike dispose(), leaves the container usable for
    // later requests.
    subscription.clear()
  }

  override fun attachView(view: ForgotPasswordView) {
    this.mView = WeakReference(view)
  }

  /**
   * There are only email validation rule
   */
  private fun isDataValid(email: String): Boolean {
    // TextUtils.isEmpty is true for null or zero length, so "" stops here with fieldEmptyError,
    // while "   " moves on to the format check.
    if (TextUtils.isEmpty(email)) {
      mView?.get()?.fieldEmptyError()
      return false
    }
    if (!ValidationUtils.emailValid(email)) {
      mView?.get()?.emailError(R.string.app_validate_authenticate_email_not_valid)
      return false
    }
    return true
  }
}
