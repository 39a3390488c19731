/*
 * Provides SettingsActivity with its LocalStorage field. The injector holds a provider. Each
 * injectMembers call reads one value from it and passes it to the static injectLocalStorage, which
 * assigns the field.
 */
package io.tordazo.ui.component.setting;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public SettingsActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new SettingsActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A repeat call overwrites the field with the provider's current result.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Public and static, so a LocalStorage can be set without going through a provider.
   */
  public static void injectLocalStorage(SettingsActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
