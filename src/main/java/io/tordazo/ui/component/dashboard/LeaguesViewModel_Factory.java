/*
 * Produces LeaguesViewModel objects from a LeaguesService provider. Each get() fetches a service
 * and constructs a new view model through newInstance.
 */
package io.tordazo.ui.component.dashboard;

import dagger.internal.Factory;

import io.tordazo.service.leagues.LeaguesService;

import javax.inject.Provider;

public final class LeaguesViewModel_Factory implements Factory<LeaguesViewModel> {
  private final Provider<LeaguesService> serviceProvider;

  public LeaguesViewModel_Factory(Provider<LeaguesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LeaguesViewModel get() {
    // No caching here, so two get() calls return two distinct view models.
    return newInstance(serviceProvider.get());
  }

  public static LeaguesViewModel_Factory create(Provider<LeaguesService> serviceProvider) {
    return new LeaguesViewModel_Factory(serviceProvider);
  }

  /**
   * Lets callers holding a LeaguesService build the view model directly.
   */
  public static LeaguesViewModel newInstance(LeaguesService service) {
    return new LeaguesViewModel(service);
  }
}
