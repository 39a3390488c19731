/*
 * Builds ChallengeDetailsTimelineViewModel instances as a Dagger Factory with a single
 * ChallengeService dependency. create stores the provider without calling it; get pulls one
 * service and passes it to newInstance, which calls the constructor, so each get yields a fresh
 * view model.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;

import io.tordazo.service.challenge.ChallengeService;

import javax.inject.Provider;

public final class ChallengeDetailsTimelineViewModel_Factory implements Factory<ChallengeDetailsTimelineViewModel> {
  private final Provider<ChallengeService> challengeServiceProvider;

  public ChallengeDetailsTimelineViewModel_Factory(
      Provider<ChallengeService> challengeServiceProvider) {
    this.challengeServiceProvider = challengeServiceProvider;
  }

  @Override
  public ChallengeDetailsTimelineViewModel get() {
    // The provider is asked again on every call, so successive view models receive whatever
    // service the provider returns at that time.
    return newInstance(challengeServiceProvider.get());
  }

  public static ChallengeDetailsTimelineViewModel_Factory create(
      Provider<ChallengeService> challengeServiceProvider) {
    return new ChallengeDetailsTimelineViewModel_Factory(challengeServiceProvider);
  }

  public static ChallengeDetailsTimelineViewModel newInstance(ChallengeService challengeService) {
    return new ChallengeDetailsTimelineViewModel(challengeService);
  }
}
