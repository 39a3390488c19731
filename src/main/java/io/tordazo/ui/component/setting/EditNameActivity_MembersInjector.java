/*
 * Assigns a LocalStorage to EditNameActivity's localStorage field. create or the constructor
 * stores the provider. injectMembers pulls one value from it per call and delegates the assignment
 * to the static injectLocalStorage.
 */
package io.tordazo.ui.component.setting;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class EditNameActivity_MembersInjector implements MembersInjector<EditNameActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public EditNameActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<EditNameActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new EditNameActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(EditNameActivity instance) {
    // The provider is queried at injection time, not when this injector is built.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Direct field access requires localStorage to be visible within this package.
   */
  public static void injectLocalStorage(EditNameActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
