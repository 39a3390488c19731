/*
 * Fills the localStorage field of a FirebasePushNotificationService that already exists, using a
 * LocalStorage taken from the provider stored at construction. injectMembers fetches the value and
 * passes it to the static injectLocalStorage, which callers can also use directly when they
 * already hold a LocalStorage.
 */
package io.tordazo.service.notification;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class FirebasePushNotificationService_MembersInjector implements MembersInjector<FirebasePushNotificationService> {
  private final Provider<LocalStorage> localStorageProvider;

  public FirebasePushNotificationService_MembersInjector(
      Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<FirebasePushNotificationService> create(
      Provider<LocalStorage> localStorageProvider) {
    return new FirebasePushNotificationService_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(FirebasePushNotificationService instance) {
    // Each call asks the provider once, and the result is assigned exactly as returned.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(FirebasePushNotificationService instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
