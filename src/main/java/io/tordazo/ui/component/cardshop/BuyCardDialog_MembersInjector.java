/*
 * Sets the localStorage field of a BuyCardDialog. injectMembers gets a LocalStorage from the
 * stored Dagger Provider on each call and passes it to injectLocalStorage, which assigns the
 * field; create builds the injector from a provider.
 */
package io.tordazo.ui.component.cardshop;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class BuyCardDialog_MembersInjector implements MembersInjector<BuyCardDialog> {
  private final Provider<LocalStorage> localStorageProvider;

  public BuyCardDialog_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<BuyCardDialog> create(
      Provider<LocalStorage> localStorageProvider) {
    return new BuyCardDialog_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(BuyCardDialog instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Writes the field directly, so it cannot be private in BuyCardDialog; callers holding a
   * LocalStorage can use this alone.
   */
  public static void injectLocalStorage(BuyCardDialog instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
