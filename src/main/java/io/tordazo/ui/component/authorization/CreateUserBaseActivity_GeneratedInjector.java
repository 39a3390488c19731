/*
 * Interface through which a Dagger component injects a CreateUserBaseActivity.
 */
package io.tordazo.ui.component.authorization;

public interface CreateUserBaseActivity_GeneratedInjector {
  void injectCreateUserBaseActivity(CreateUserBaseActivity createUserBaseActivity);
}
