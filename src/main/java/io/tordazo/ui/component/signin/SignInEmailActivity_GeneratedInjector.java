/*
 * A component implements this to set the injected fields of a SignInEmailActivity.
 */
package io.tordazo.ui.component.signin;

public interface SignInEmailActivity_GeneratedInjector {
  void injectSignInEmailActivity(SignInEmailActivity signInEmailActivity);
}
