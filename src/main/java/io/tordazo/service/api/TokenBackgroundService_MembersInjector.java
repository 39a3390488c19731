/*
 * Fills the injected fields of an existing TokenBackgroundService rather than constructing one.
 * injectMembers reads a UserService and then a LocalStorage from the stored providers and assigns
 * each through the static helpers. Those helpers write the service's fields directly, so the
 * fields must be visible from this package.
 */
package io.tordazo.service.api;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class TokenBackgroundService_MembersInjector implements MembersInjector<TokenBackgroundService> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public TokenBackgroundService_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.userServiceProvider = userServiceProvider;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<TokenBackgroundService> create(
      Provider<UserService> userServiceProvider, Provider<LocalStorage> localStorageProvider) {
    return new TokenBackgroundService_MembersInjector(userServiceProvider, localStorageProvider);
  }

  @Override
  public void injectMembers(TokenBackgroundService instance) {
    // Order is user service first, then storage; the service must already exist, since this only
    // sets fields on it.
    injectUserService(instance, userServiceProvider.get());
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectUserService(TokenBackgroundService instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectLocalStorage(TokenBackgroundService instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
