/*
 * Builds LeaderboardViewModel instances from two providers, one for LocalStorage and one for
 * LeaderboardService. A component obtains the factory through create and calls get whenever it
 * needs a view model. The static newInstance is the single place that calls the constructor, so
 * get and any direct caller build the object the same way.
 */
package io.tordazo.ui.component.leaderboard;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.leaderboard.LeaderboardService;

import javax.inject.Provider;

public final class LeaderboardViewModel_Factory implements Factory<LeaderboardViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<LeaderboardService> serviceProvider;

  public LeaderboardViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<LeaderboardService> serviceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LeaderboardViewModel get() {
    // Arguments are evaluated left to right, so localStorageProvider is read before
    // serviceProvider; if either throws, no view model is built. Nothing is cached here, so each
    // call returns a new instance.
    return newInstance(localStorageProvider.get(), serviceProvider.get());
  }

  public static LeaderboardViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<LeaderboardService> serviceProvider) {
    return new LeaderboardViewModel_Factory(localStorageProvider, serviceProvider);
  }

  /**
   * Takes ready instances instead of providers, so a caller that already holds both dependencies
   * can skip the providers.
   */
  public static LeaderboardViewModel newInstance(LocalStorage localStorage,
      LeaderboardService service) {
    return new LeaderboardViewModel(localStorage, service);
  }
}
