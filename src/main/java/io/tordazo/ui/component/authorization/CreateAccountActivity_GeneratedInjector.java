/*
 * Interface through which a Dagger component injects a CreateAccountActivity.
 */
package io.tordazo.ui.component.authorization;

public interface CreateAccountActivity_GeneratedInjector {
  void injectCreateAccountActivity(CreateAccountActivity createAccountActivity);
}
