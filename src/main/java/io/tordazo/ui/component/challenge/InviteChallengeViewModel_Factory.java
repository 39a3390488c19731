/*
 * Creates InviteChallengeViewModel objects for Dagger from three providers: local storage, the
 * challenge service and the user service. create keeps the providers. get resolves them in
 * constructor order on each call and hands them to newInstance, so no instance is reused.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class InviteChallengeViewModel_Factory implements Factory<InviteChallengeViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<ChallengeService> challengeServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public InviteChallengeViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<ChallengeService> challengeServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.challengeServiceProvider = challengeServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public InviteChallengeViewModel get() {
    // The providers are called left to right; if one throws, the later ones are never resolved.
    return newInstance(localStorageProvider.get(), challengeServiceProvider.get(), userServiceProvider.get());
  }

  public static InviteChallengeViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<ChallengeService> challengeServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new InviteChallengeViewModel_Factory(localStorageProvider, challengeServiceProvider, userServiceProvider);
  }

  /**
   * Builds the view model directly from supplied instances, bypassing the providers entirely.
   */
  public static InviteChallengeViewModel newInstance(LocalStorage localStorage,
      ChallengeService challengeService, UserService userService) {
    return new InviteChallengeViewModel(localStorage, challengeService, userService);
  }
}
