/*
 * Fills the localStorage field of a NotificationActivity from a LocalStorage provider.
 * injectMembers fetches a value from the provider on every call and hands it to the static
 * injectLocalStorage, which callers can also use directly with an instance they already hold.
 */
package io.tordazo.ui.component.notification;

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
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(NotificationActivity instance, LocalStorage localStorage) {
    // This is a plain field assignment, so the field cannot be private.
    instance.localStorage = localStorage;
  }
}
