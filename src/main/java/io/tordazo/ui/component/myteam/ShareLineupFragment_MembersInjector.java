/*
 * Sets a ShareLineupFragment's localStorage from a stored LocalStorage Provider; the constructor
 * and create are the two ways to build the injector.
 */
package io.tordazo.ui.component.myteam;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class ShareLineupFragment_MembersInjector implements MembersInjector<ShareLineupFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public ShareLineupFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ShareLineupFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new ShareLineupFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ShareLineupFragment instance) {
    // One Provider lookup per call; the result goes straight to injectLocalStorage with no caching
    // and no checks.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(ShareLineupFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
