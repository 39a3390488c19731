/*
 * Declares the view callbacks for auth form errors, with resource-id and plain-message overloads
 * for email and password.
 */
package io.tordazo.mvp

interface AuthorizationErrorView : BaseView {

  fun facebookEmailAbsent()

  fun fieldEmptyError()

  fun emailError(resId: Int)

  fun emailError(message: String)

  fun passwordError(resId: Int)

  fun passwordError(message: String)
}
