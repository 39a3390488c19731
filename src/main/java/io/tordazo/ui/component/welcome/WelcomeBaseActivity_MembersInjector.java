/*
 * Sets the localStorage field declared on WelcomeBaseActivity. injectMembers() takes one
 * LocalStorage from the provider and passes it to the static injectLocalStorage(), which assigns
 * the package-visible field directly. The method accepts any WelcomeBaseActivity, including
 * subclasses such as WelcomeActivity.
 */
package io.tordazo.ui.component.welcome;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class WelcomeBaseActivity_MembersInjector implements MembersInjector<WelcomeBaseActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public WelcomeBaseActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<WelcomeBaseActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new WelcomeBaseActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(WelcomeBaseActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(WelcomeBaseActivity instance, LocalStorage localStorage) {
    // Replaces any earlier value, so a second injection keeps only the newest LocalStorage.
    instance.localStorage = localStorage;
  }
}
