/*
 * Sets the localStorage field of an InventoryFragment. injectMembers asks the stored Dagger
 * Provider for a LocalStorage on each call and forwards it to the static injectLocalStorage, which
 * writes the field. create is a static way to build the injector.
 */
package io.tordazo.ui.component.cardshop;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class InventoryFragment_MembersInjector implements MembersInjector<InventoryFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public InventoryFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<InventoryFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new InventoryFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(InventoryFragment instance) {
    // The provider is asked again on every injection; what comes back depends on the LocalStorage
    // binding.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * A plain field write, so localStorage cannot be private in InventoryFragment.
   */
  public static void injectLocalStorage(InventoryFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
