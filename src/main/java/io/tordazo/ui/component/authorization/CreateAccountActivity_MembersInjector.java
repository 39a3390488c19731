/*
 * Writes a LocalStorage into the localStorage field of a CreateAccountActivity that already
 * exists, taking a new value from its provider each time injectMembers runs.
 */
package io.tordazo.ui.component.authorization;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public CreateAccountActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<CreateAccountActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new CreateAccountActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; the field must be visible from this
   * package and is written without a null check.
   */
  public static void injectLocalStorage(CreateAccountActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
