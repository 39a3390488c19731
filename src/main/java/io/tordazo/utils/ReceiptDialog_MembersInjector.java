package io.tordazo.utils;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

/**
 * Fills ReceiptDialog's localStorage field, which stays unset until injectMembers is called.
 */
public final class ReceiptDialog_MembersInjector implements MembersInjector<ReceiptDialog> {
  private final Provider<LocalStorage> localStorageProvider;

  public ReceiptDialog_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ReceiptDialog> create(
      Provider<LocalStorage> localStorageProvider) {
    return new ReceiptDialog_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ReceiptDialog instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Writes the field directly, so ReceiptDialog.localStorage cannot be private.
   */
  public static void injectLocalStorage(ReceiptDialog instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
