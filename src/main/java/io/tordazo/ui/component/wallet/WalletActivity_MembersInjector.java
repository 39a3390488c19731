/*
 * Sets the localStorage field of a WalletActivity. injectMembers() takes one LocalStorage from the
 * provider and passes it to the static injectLocalStorage(), which assigns the package-visible
 * field directly.
 */
package io.tordazo.ui.component.wallet;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public WalletActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<WalletActivity> create(Provider<LocalStorage> localStorageProvider) {
    return new WalletActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(WalletActivity instance, LocalStorage localStorage) {
    // Replaces any earlier value without a check, so a second injection stores the provider's
    // newer result.
    instance.localStorage = localStorage;
  }
}
