/*
 * Builds a MembersInjector for LineupCreatedDialog. create and the constructor only store the
 * LocalStorage provider. Each injectMembers call asks that provider for a value and assigns it
 * through the static injectLocalStorage. That static method can also be called directly with an
 * instance the caller already holds.
 */
package io.tordazo.ui.custom;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

/**
 * Fills LineupCreatedDialog's localStorage field, which stays unset until injectMembers is called.
 */
public final class LineupCreatedDialog_MembersInjector implements MembersInjector<LineupCreatedDialog> {
  /**
   * Not called until injectMembers, so building the injector does not create a LocalStorage.
   */
  private final Provider<LocalStorage> localStorageProvider;

  public LineupCreatedDialog_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<LineupCreatedDialog> create(
      Provider<LocalStorage> localStorageProvider) {
    return new LineupCreatedDialog_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(LineupCreatedDialog instance) {
    // Calls get once per injection; whether two dialogs share one LocalStorage depends on the
    // provider.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Writes the field directly, so LineupCreatedDialog.localStorage cannot be private.
   */
  public static void injectLocalStorage(LineupCreatedDialog instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
