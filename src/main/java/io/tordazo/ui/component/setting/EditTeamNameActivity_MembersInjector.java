/*
 * Fills EditTeamNameActivity's localStorage field. The provider is held from construction. Each
 * injectMembers call fetches a LocalStorage from it and passes it, with the target instance, to
 * the static injectLocalStorage.
 */
package io.tordazo.ui.component.setting;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class EditTeamNameActivity_MembersInjector implements MembersInjector<EditTeamNameActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public EditTeamNameActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<EditTeamNameActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new EditTeamNameActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(EditTeamNameActivity instance) {
    // Calling this again overwrites the field with a fresh provider result.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Can be called on its own with an already obtained LocalStorage, bypassing the provider.
   */
  public static void injectLocalStorage(EditTeamNameActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
