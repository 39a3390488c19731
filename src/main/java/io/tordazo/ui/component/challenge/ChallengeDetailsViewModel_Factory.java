/*
 * Builds ChallengeDetailsViewModel instances as a Dagger Factory from a ChallengeService provider
 * and a LineupService provider. create stores both without calling them; get pulls one value from
 * each and passes them to newInstance, which invokes the constructor, so every get yields a
 * separate view model.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;

import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.lineup.LineupService;

import javax.inject.Provider;

public final class ChallengeDetailsViewModel_Factory implements Factory<ChallengeDetailsViewModel> {
  private final Provider<ChallengeService> serviceProvider;

  private final Provider<LineupService> lineupServiceProvider;

  public ChallengeDetailsViewModel_Factory(Provider<ChallengeService> serviceProvider,
      Provider<LineupService> lineupServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.lineupServiceProvider = lineupServiceProvider;
  }

  @Override
  public ChallengeDetailsViewModel get() {
    // Order follows the constructor, challenge service first and lineup service second; both
    // providers are queried on each call.
    return newInstance(serviceProvider.get(), lineupServiceProvider.get());
  }

  public static ChallengeDetailsViewModel_Factory create(Provider<ChallengeService> serviceProvider,
      Provider<LineupService> lineupServiceProvider) {
    return new ChallengeDetailsViewModel_Factory(serviceProvider, lineupServiceProvider);
  }

  /**
   * Can be called alone to build the view model from services already in hand.
   */
  public static ChallengeDetailsViewModel newInstance(ChallengeService service,
      LineupService lineupService) {
    return new ChallengeDetailsViewModel(service, lineupService);
  }
}
