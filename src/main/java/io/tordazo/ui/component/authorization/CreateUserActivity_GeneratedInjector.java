/*
 * Interface through which a Dagger component injects a CreateUserActivity.
 */
package io.tordazo.ui.component.authorization;

public interface CreateUserActivity_GeneratedInjector {
  void injectCreateUserActivity(CreateUserActivity createUserActivity);
}
