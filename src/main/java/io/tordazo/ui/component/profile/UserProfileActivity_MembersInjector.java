/*
 * Sets the localStorage field of a UserProfileActivity from a LocalStorage provider. injectMembers
 * asks the provider for a value and hands it to the static injectLocalStorage, which writes the
 * field.
 */
package io.tordazo.ui.component.profile;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public UserProfileActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new UserProfileActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // Each call asks the provider again and overwrites any earlier value.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Writes the field directly, so localStorage cannot be private in UserProfileActivity.
   */
  public static void injectLocalStorage(UserProfileActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
