/*
 * Declares the register view: auth form errors plus one callback for successful registration.
 */
package io.tordazo.mvp

interface RegisterView : AuthorizationErrorView {

  fun onRegistered()
}
