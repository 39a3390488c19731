/*
 * Sets the localStorage field of an OnboardingSlidesFragment from a LocalStorage provider. Each
 * injectMembers call requests a value from the provider and delegates to the static
 * injectLocalStorage, which callers can also use to set a known instance.
 */
package io.tordazo.ui.component.onboarding;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class OnboardingSlidesFragment_MembersInjector implements MembersInjector<OnboardingSlidesFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public OnboardingSlidesFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<OnboardingSlidesFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new OnboardingSlidesFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(OnboardingSlidesFragment instance) {
    // The provider is consulted anew on every injection; nothing is cached here.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(OnboardingSlidesFragment instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
