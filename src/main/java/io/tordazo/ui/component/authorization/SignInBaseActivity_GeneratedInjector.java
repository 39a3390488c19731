/*
 * Interface through which a Dagger component injects a SignInBaseActivity.
 */
package io.tordazo.ui.component.authorization;

public interface SignInBaseActivity_GeneratedInjector {
  void injectSignInBaseActivity(SignInBaseActivity signInBaseActivity);
}
