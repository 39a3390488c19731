/*
 * Fills the localStorage field of an OnboardingSlidesActivity. injectMembers asks the provider for
 * a LocalStorage each time it runs and passes it to injectLocalStorage. That static setter also
 * serves callers who already hold an instance.
 */
package io.tordazo.ui.component.onboarding;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class OnboardingSlidesActivity_MembersInjector implements MembersInjector<OnboardingSlidesActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public OnboardingSlidesActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<OnboardingSlidesActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new OnboardingSlidesActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(OnboardingSlidesActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(OnboardingSlidesActivity instance,
      LocalStorage localStorage) {
    // This is a plain field assignment, so the field cannot be private.
    instance.localStorage = localStorage;
  }
}
