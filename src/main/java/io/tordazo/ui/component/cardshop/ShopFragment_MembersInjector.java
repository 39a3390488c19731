/*
 * Sets the localStorage field of a ShopFragment. injectMembers gets a LocalStorage from the stored
 * Dagger Provider on every call and forwards it to injectLocalStorage, which assigns the field;
 * create wraps a provider in this injector.
 */
package io.tordazo.ui.component.cardshop;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public ShopFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<LocalStorage> localStorageProvider) {
    return new ShopFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // A fresh provider call per injection; the result depends on the LocalStorage binding.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Writes the field directly, so it cannot be private in ShopFragment.
   */
  public static void injectLocalStorage(ShopFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
