/*
 * Builds ChallengeDetailsLineupsViewModel instances as a Dagger Factory. create only stores a
 * ChallengeService provider and a LineupService provider without calling either; get later pulls
 * one value from each and passes them to newInstance, which calls the view model's constructor.
 * Each get therefore yields a separate view model.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;

import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.lineup.LineupService;

import javax.inject.Provider;

public final class ChallengeDetailsLineupsViewModel_Factory implements Factory<ChallengeDetailsLineupsViewModel> {
  private final Provider<ChallengeService> challengeServiceProvider;

  private final Provider<LineupService> lineupServiceProvider;

  public ChallengeDetailsLineupsViewModel_Factory(
      Provider<ChallengeService> challengeServiceProvider,
      Provider<LineupService> lineupServiceProvider) {
    this.challengeServiceProvider = challengeServiceProvider;
    this.lineupServiceProvider = lineupServiceProvider;
  }

  @Override
  public ChallengeDetailsLineupsViewModel get() {
    // Providers are read in constructor-argument order, challenge service first, then lineup
    // service; both are asked again on every call.
    return newInstance(challengeServiceProvider.get(), lineupServiceProvider.get());
  }

  public static ChallengeDetailsLineupsViewModel_Factory create(
      Provider<ChallengeService> challengeServiceProvider,
      Provider<LineupService> lineupServiceProvider) {
    return new ChallengeDetailsLineupsViewModel_Factory(challengeServiceProvider, lineupServiceProvider);
  }

  /**
   * Also usable alone to build the view model from services already in hand, bypassing the
   * providers.
   */
  public static ChallengeDetailsLineupsViewModel newInstance(ChallengeService challengeService,
      LineupService lineupService) {
    return new ChallengeDetailsLineupsViewModel(challengeService, lineupService);
  }
}
