/*
 * Gives a LineUpFragment its localStorage: injectMembers reads the stored Provider once per call
 * and passes the result to injectLocalStorage, which writes the field.
 */
package io.tordazo.ui.component.myteam;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class LineUpFragment_MembersInjector implements MembersInjector<LineUpFragment> {
  /**
   * Set once in the constructor and final, so one injector always draws from the same Provider.
   */
  private final Provider<LocalStorage> localStorageProvider;

  public LineUpFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<LineUpFragment> create(Provider<LocalStorage> localStorageProvider) {
    return new LineUpFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(LineUpFragment instance) {
    // Nothing is cached here, so each injection call asks the Provider again.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(LineUpFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
