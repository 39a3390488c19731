/*
 * Gives a FriendsFragment its LocalStorage. The injector wraps one provider. injectMembers reads a
 * value from it and passes it to the static injectLocalStorage, which assigns the fragment's
 * field.
 */
package io.tordazo.ui.component.setting;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public FriendsFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<FriendsFragment> create(Provider<LocalStorage> localStorageProvider) {
    return new FriendsFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // The value comes from the provider at this moment; a repeat call replaces it.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Field assignment here needs localStorage to be non-private in FriendsFragment.
   */
  public static void injectLocalStorage(FriendsFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
