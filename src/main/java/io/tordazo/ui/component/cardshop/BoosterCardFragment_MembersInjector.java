/*
 * Sets the localStorage field of a BoosterCardFragment. injectMembers asks the stored Dagger
 * Provider for a LocalStorage each time it runs and hands it to the static injectLocalStorage,
 * which does the field write. create offers a static way to build the injector.
 */
package io.tordazo.ui.component.cardshop;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class BoosterCardFragment_MembersInjector implements MembersInjector<BoosterCardFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public BoosterCardFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<BoosterCardFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new BoosterCardFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(BoosterCardFragment instance) {
    // A new provider call happens on every injection, so what is returned depends on the
    // LocalStorage binding.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Direct field assignment, so localStorage cannot be private in BoosterCardFragment.
   */
  public static void injectLocalStorage(BoosterCardFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
