/*
 * Sets the localStorage field of a TransactionHistoryActivity. injectMembers() takes one
 * LocalStorage from the provider and passes it to the static injectLocalStorage(), which writes
 * the field directly. That direct write needs the field to be visible from this package.
 */
package io.tordazo.ui.component.wallet;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public TransactionHistoryActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<TransactionHistoryActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new TransactionHistoryActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(TransactionHistoryActivity instance,
      LocalStorage localStorage) {
    // Replaces any earlier value, so calling injectMembers() again stores whatever the provider
    // returns on that later call.
    instance.localStorage = localStorage;
  }
}
