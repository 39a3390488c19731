/*
 * Sets the LocalStorage that PrivacySettingsActivity uses. The injector stores a provider when
 * built. On injectMembers it fetches the provider's value and forwards it to the static
 * injectLocalStorage, which writes the activity's field.
 */
package io.tordazo.ui.component.setting;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class PrivacySettingsActivity_MembersInjector implements MembersInjector<PrivacySettingsActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public PrivacySettingsActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<PrivacySettingsActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new PrivacySettingsActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsActivity instance) {
    // The provider is consulted per call rather than once, so a second injection replaces the
    // field.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Writes the field directly, which requires localStorage to be reachable from this package.
   */
  public static void injectLocalStorage(PrivacySettingsActivity instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
