/*
 * Produces PlayerProfileViewModel instances from a LocalStorage and a LineupService, the latter
 * held under the field name serviceProvider. get reads both Providers afresh on each call and
 * forwards the results to newInstance, which calls the view model's constructor. create is a
 * static wrapper around this class's constructor.
 */
package io.tordazo.ui.component.myteam;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.lineup.LineupService;

import javax.inject.Provider;

public final class PlayerProfileViewModel_Factory implements Factory<PlayerProfileViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<LineupService> serviceProvider;

  public PlayerProfileViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<LineupService> serviceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlayerProfileViewModel get() {
    // The argument order, local storage then service, follows the view model's constructor
    // parameters.
    return newInstance(localStorageProvider.get(), serviceProvider.get());
  }

  public static PlayerProfileViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<LineupService> serviceProvider) {
    return new PlayerProfileViewModel_Factory(localStorageProvider, serviceProvider);
  }

  public static PlayerProfileViewModel newInstance(LocalStorage localStorage,
      LineupService service) {
    return new PlayerProfileViewModel(localStorage, service);
  }
}
