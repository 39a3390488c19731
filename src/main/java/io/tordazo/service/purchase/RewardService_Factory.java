/*
 * Creates RewardService objects, wiring each one with a LocalStorage, a MoshiServiceGenerator and
 * a NetworkConnectivity obtained from providers captured in the constructor. Calling get() asks
 * all three providers once, in that order, and hands the results to newInstance, which always
 * invokes the RewardService constructor, so no instance is reused between calls. create mirrors
 * the constructor, and newInstance works without providers.
 */
package io.tordazo.service.purchase;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

public final class RewardService_Factory implements Factory<RewardService> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> serviceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public RewardService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public RewardService get() {
    return newInstance(localStorageProvider.get(), serviceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static RewardService_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new RewardService_Factory(localStorageProvider, serviceGeneratorProvider, networkConnectivityProvider);
  }

  /**
   * Each call builds a new RewardService; repeated calls with the same arguments give separate
   * objects that share those dependencies.
   */
  public static RewardService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator serviceGenerator, NetworkConnectivity networkConnectivity) {
    return new RewardService(localStorage, serviceGenerator, networkConnectivity);
  }
}
