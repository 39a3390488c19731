/*
 * Populates NotificationActivity's localStorage field. A provider is kept from construction. Each
 * injectMembers call takes one LocalStorage from it and hands the value to the static
 * injectLocalStorage for assignment.
 */
package io.tordazo.ui.component.setting;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public NotificationActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new NotificationActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // Every call asks the provider anew, so later injections overwrite earlier ones.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Usable without the injector when the caller already has a LocalStorage.
   */
  public static void injectLocalStorage(NotificationActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
