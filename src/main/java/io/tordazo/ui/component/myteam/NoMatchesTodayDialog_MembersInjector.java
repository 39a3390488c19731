/*
 * Supplies a NoMatchesTodayDialog with its localStorage field, pulling a LocalStorage from the
 * Provider stored at construction each time injectMembers runs.
 */
package io.tordazo.ui.component.myteam;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class NoMatchesTodayDialog_MembersInjector implements MembersInjector<NoMatchesTodayDialog> {
  private final Provider<LocalStorage> localStorageProvider;

  public NoMatchesTodayDialog_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<NoMatchesTodayDialog> create(
      Provider<LocalStorage> localStorageProvider) {
    return new NoMatchesTodayDialog_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(NoMatchesTodayDialog instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Assigns directly to the dialog's field, so that field must stay visible within this package; a
   * null instance fails with a NullPointerException.
   */
  public static void injectLocalStorage(NoMatchesTodayDialog instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
