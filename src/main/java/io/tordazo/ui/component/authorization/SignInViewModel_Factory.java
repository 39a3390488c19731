/*
 * Builds SignInViewModel instances for Dagger from three stored providers. get asks the
 * LocalStorage, UserService and AuthService providers for values and hands them to newInstance,
 * which calls the constructor with them in that order. The static create wraps providers in a new
 * factory, and newInstance lets a caller pass ready dependencies with no providers at all.
 */
package io.tordazo.ui.component.authorization;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.auth.AuthService;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public SignInViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider, Provider<AuthService> authServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.userServiceProvider = userServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public SignInViewModel get() {
    // Nothing is fetched in the constructor; the providers are queried only here, once per get, so
    // each view model receives whatever the three bindings yield at that moment.
    return newInstance(localStorageProvider.get(), userServiceProvider.get(), authServiceProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider, Provider<AuthService> authServiceProvider) {
    return new SignInViewModel_Factory(localStorageProvider, userServiceProvider, authServiceProvider);
  }

  /**
   * The parameter order matches the constructor: storage, then user service, then auth service.
   */
  public static SignInViewModel newInstance(LocalStorage localStorage, UserService userService,
      AuthService authService) {
    return new SignInViewModel(localStorage, userService, authService);
  }
}
