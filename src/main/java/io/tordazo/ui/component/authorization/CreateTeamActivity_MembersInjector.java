/*
 * Writes a LocalStorage into the localStorage field of a CreateTeamActivity that already exists,
 * taking a new value from its provider on every injectMembers call.
 */
package io.tordazo.ui.component.authorization;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class CreateTeamActivity_MembersInjector implements MembersInjector<CreateTeamActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public CreateTeamActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<CreateTeamActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new CreateTeamActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(CreateTeamActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Static, so it can be used without an injector instance; a null argument is stored as is.
   */
  public static void injectLocalStorage(CreateTeamActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
