/*
 * Sets the localStorage field of a DeeplinkActivity that already exists, from a single provider,
 * through injectMembers or the static injectLocalStorage.
 */
package io.tordazo.ui.component;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class DeeplinkActivity_MembersInjector implements MembersInjector<DeeplinkActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public DeeplinkActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<DeeplinkActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new DeeplinkActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(DeeplinkActivity instance) {
    // The provider is asked on every call, so injecting again replaces the field value.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(DeeplinkActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
