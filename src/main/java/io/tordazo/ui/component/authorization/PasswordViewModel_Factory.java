/*
 * Builds PasswordViewModel objects for Dagger from a single UserService provider. get resolves
 * that provider on every call and passes the value to newInstance, while create only stores the
 * provider.
 */
package io.tordazo.ui.component.authorization;

import dagger.internal.Factory;

import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class PasswordViewModel_Factory implements Factory<PasswordViewModel> {
  private final Provider<UserService> userServiceProvider;

  public PasswordViewModel_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public PasswordViewModel get() {
    return newInstance(userServiceProvider.get());
  }

  public static PasswordViewModel_Factory create(Provider<UserService> userServiceProvider) {
    return new PasswordViewModel_Factory(userServiceProvider);
  }

  /**
   * Direct construction when a UserService is already at hand.
   */
  public static PasswordViewModel newInstance(UserService userService) {
    return new PasswordViewModel(userService);
  }
}
