/*
 * Dagger factory that builds a WelcomeViewModel from LocalStorage, UserService and
 * ChallengeService. create() wraps the three providers. Each get() pulls one object from each
 * provider, in that order, and calls newInstance(), so every call returns a new view model.
 */
package io.tordazo.ui.component.welcome;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ChallengeService> challengeServiceProvider;

  public WelcomeViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider,
      Provider<ChallengeService> challengeServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.userServiceProvider = userServiceProvider;
    this.challengeServiceProvider = challengeServiceProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // The three get() calls run left to right, and their results go into the constructor in the
    // same order. Reuse of any object depends on its provider's scope.
    return newInstance(localStorageProvider.get(), userServiceProvider.get(), challengeServiceProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider,
      Provider<ChallengeService> challengeServiceProvider) {
    return new WelcomeViewModel_Factory(localStorageProvider, userServiceProvider, challengeServiceProvider);
  }

  /**
   * Static so a WelcomeViewModel can be built from objects already in hand. The argument order
   * must match the WelcomeViewModel constructor.
   */
  public static WelcomeViewModel newInstance(LocalStorage localStorage, UserService userService,
      ChallengeService challengeService) {
    return new WelcomeViewModel(localStorage, userService, challengeService);
  }
}
