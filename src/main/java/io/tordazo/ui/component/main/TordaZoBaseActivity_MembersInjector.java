/*
 * Fills the localStorage field of a TordaZoBaseActivity from a provider captured at construction.
 * injectMembers reads the provider and delegates to the static injectLocalStorage, which callers
 * holding an instance may also use directly.
 */
package io.tordazo.ui.component.main;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class TordaZoBaseActivity_MembersInjector implements MembersInjector<TordaZoBaseActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public TordaZoBaseActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<TordaZoBaseActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new TordaZoBaseActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(TordaZoBaseActivity instance) {
    // A fresh provider call is made on every injection. Whether activities share one LocalStorage
    // depends on that provider, not on this class.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(TordaZoBaseActivity instance,
      LocalStorage localStorage) {
    // Direct field assignment requires localStorage in TordaZoBaseActivity to be non-private and
    // non-final.
    instance.localStorage = localStorage;
  }
}
