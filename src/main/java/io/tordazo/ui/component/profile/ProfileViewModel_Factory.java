/*
 * Builds ProfileViewModel instances for Dagger from two providers, one for LocalStorage and one
 * for UserService. The providers are stored once, through the constructor or create. Each get call
 * then asks both for a value and passes them to newInstance, which calls the ViewModel constructor
 * directly.
 */
package io.tordazo.ui.component.profile;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<UserService> userServiceProvider;

  public ProfileViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ProfileViewModel get() {
    // LocalStorage is requested before UserService on every call.
    return newInstance(localStorageProvider.get(), userServiceProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider) {
    return new ProfileViewModel_Factory(localStorageProvider, userServiceProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the ViewModel without providers.
   */
  public static ProfileViewModel newInstance(LocalStorage localStorage, UserService userService) {
    return new ProfileViewModel(localStorage, userService);
  }
}
