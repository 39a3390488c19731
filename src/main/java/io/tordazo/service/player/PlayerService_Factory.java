/*
 * Supplies PlayerService instances on demand: the constructor keeps three providers, and get()
 * draws one LocalStorage, one MoshiServiceGenerator and one NetworkConnectivity from them before
 * passing all three to newInstance. newInstance always calls the PlayerService constructor, so
 * every get() returns a new object even if a provider hands back the same dependency. create only
 * wraps the constructor, and newInstance needs no providers at all.
 */
package io.tordazo.service.player;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

public final class PlayerService_Factory implements Factory<PlayerService> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> serviceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public PlayerService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public PlayerService get() {
    return newInstance(localStorageProvider.get(), serviceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static PlayerService_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new PlayerService_Factory(localStorageProvider, serviceGeneratorProvider, networkConnectivityProvider);
  }

  /**
   * The arguments go to the PlayerService constructor in this order: storage, generator, then
   * connectivity.
   */
  public static PlayerService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator serviceGenerator, NetworkConnectivity networkConnectivity) {
    return new PlayerService(localStorage, serviceGenerator, networkConnectivity);
  }
}
