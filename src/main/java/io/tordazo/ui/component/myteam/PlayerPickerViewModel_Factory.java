/*
 * Creates PlayerPickerViewModel objects by passing a LocalStorage and a PlayerService, each read
 * from its own Provider, to the view model's constructor. get reads both Providers on every call
 * and delegates to newInstance, so callers receive a fresh view model each time. create wraps this
 * class's constructor, and newInstance serves callers that already hold both dependencies.
 */
package io.tordazo.ui.component.myteam;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.player.PlayerService;

import javax.inject.Provider;

public final class PlayerPickerViewModel_Factory implements Factory<PlayerPickerViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<PlayerService> playerServiceProvider;

  public PlayerPickerViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<PlayerService> playerServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.playerServiceProvider = playerServiceProvider;
  }

  @Override
  public PlayerPickerViewModel get() {
    return newInstance(localStorageProvider.get(), playerServiceProvider.get());
  }

  public static PlayerPickerViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<PlayerService> playerServiceProvider) {
    return new PlayerPickerViewModel_Factory(localStorageProvider, playerServiceProvider);
  }

  public static PlayerPickerViewModel newInstance(LocalStorage localStorage,
      PlayerService playerService) {
    return new PlayerPickerViewModel(localStorage, playerService);
  }
}
