/*
 * Builds ChallengeLobbyViewModel objects for Dagger from three providers: local storage, the
 * challenge service and the lineup service. create only stores the providers, and get resolves
 * them in constructor order and passes the results to newInstance, which calls the constructor.
 * Each get therefore returns a new view model.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.lineup.LineupService;

import javax.inject.Provider;

public final class ChallengeLobbyViewModel_Factory implements Factory<ChallengeLobbyViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<ChallengeService> challengeServiceProvider;

  private final Provider<LineupService> lineupServiceProvider;

  public ChallengeLobbyViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<ChallengeService> challengeServiceProvider,
      Provider<LineupService> lineupServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.challengeServiceProvider = challengeServiceProvider;
    this.lineupServiceProvider = lineupServiceProvider;
  }

  @Override
  public ChallengeLobbyViewModel get() {
    // Providers are resolved left to right, so if the LocalStorage provider throws, the other two
    // are never asked.
    return newInstance(localStorageProvider.get(), challengeServiceProvider.get(), lineupServiceProvider.get());
  }

  public static ChallengeLobbyViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<ChallengeService> challengeServiceProvider,
      Provider<LineupService> lineupServiceProvider) {
    return new ChallengeLobbyViewModel_Factory(localStorageProvider, challengeServiceProvider, lineupServiceProvider);
  }

  /**
   * Builds the view model straight from instances the caller already holds, bypassing the
   * providers.
   */
  public static ChallengeLobbyViewModel newInstance(LocalStorage localStorage,
      ChallengeService challengeService, LineupService lineupService) {
    return new ChallengeLobbyViewModel(localStorage, challengeService, lineupService);
  }
}
