/*
 * Sets the localStorage field of a SignInBaseActivity. injectMembers asks the stored Dagger
 * Provider for a LocalStorage on each call and passes it to the static injectLocalStorage, which
 * writes the field. create is a static way to wrap a provider in this injector.
 */
package io.tordazo.ui.component.authorization;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class SignInBaseActivity_MembersInjector implements MembersInjector<SignInBaseActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public SignInBaseActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<SignInBaseActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new SignInBaseActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(SignInBaseActivity instance) {
    // Each call asks the provider again, so the value given depends on how LocalStorage is bound.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * A plain field write, so localStorage cannot be private in SignInBaseActivity; callers that
   * already hold a LocalStorage can use this without a provider.
   */
  public static void injectLocalStorage(SignInBaseActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
