/*
 * Builds SignUpViewModel instances for Dagger. get asks the LocalStorage and UserService providers
 * for values and passes both to newInstance, which calls the two-argument constructor in that
 * order. create wraps two providers in a new factory, while newInstance takes dependencies the
 * caller already holds.
 */
package io.tordazo.ui.component.authorization;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<UserService> userServiceProvider;

  public SignUpViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SignUpViewModel get() {
    // The providers are asked only here, once per get call, not when the factory is built.
    return newInstance(localStorageProvider.get(), userServiceProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider) {
    return new SignUpViewModel_Factory(localStorageProvider, userServiceProvider);
  }

  /**
   * Arguments go to the constructor in the same order: storage first, then user service.
   */
  public static SignUpViewModel newInstance(LocalStorage localStorage, UserService userService) {
    return new SignUpViewModel(localStorage, userService);
  }
}
