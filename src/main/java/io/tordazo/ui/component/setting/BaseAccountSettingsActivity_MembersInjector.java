/*
 * Supplies BaseAccountSettingsActivity with its LocalStorage. The injector keeps one provider. On
 * injectMembers it takes the provider's current value and passes it to injectLocalStorage, a
 * static helper that assigns the field.
 */
package io.tordazo.ui.component.setting;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class BaseAccountSettingsActivity_MembersInjector implements MembersInjector<BaseAccountSettingsActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public BaseAccountSettingsActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<BaseAccountSettingsActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new BaseAccountSettingsActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(BaseAccountSettingsActivity instance) {
    // Repeated injection into the same instance replaces the field with whatever the provider
    // returns at that moment.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Static and public, so any code holding a LocalStorage can set the field without a provider.
   */
  public static void injectLocalStorage(BaseAccountSettingsActivity instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
