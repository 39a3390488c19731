/*
 * Interface through which a Dagger component injects a SignInActivity.
 */
package io.tordazo.ui.component.authorization;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
