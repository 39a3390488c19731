/*
 * Writes a LocalStorage into the localStorage field of a CreateUserBaseActivity that already
 * exists, using a new value from its provider each time injectMembers runs.
 */
package io.tordazo.ui.component.authorization;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class CreateUserBaseActivity_MembersInjector implements MembersInjector<CreateUserBaseActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public CreateUserBaseActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<CreateUserBaseActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new CreateUserBaseActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(CreateUserBaseActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; the field must be visible from this
   * package, and null is stored as is.
   */
  public static void injectLocalStorage(CreateUserBaseActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
