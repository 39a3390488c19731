/*
 * Writes a LocalStorage into a MyTeamFragment's localStorage field, taking it from a Provider held
 * in a final field since construction.
 */
package io.tordazo.ui.component.myteam;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class MyTeamFragment_MembersInjector implements MembersInjector<MyTeamFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public MyTeamFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<MyTeamFragment> create(Provider<LocalStorage> localStorageProvider) {
    return new MyTeamFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(MyTeamFragment instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Static, so a caller that already holds a LocalStorage can set the field without building an
   * injector or going through a Provider.
   */
  public static void injectLocalStorage(MyTeamFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
