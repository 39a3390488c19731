/*
 * Produces PurchaseService objects from providers of LocalStorage, MoshiServiceGenerator and
 * NetworkConnectivity that are held for the factory's lifetime. A call to get() fetches one value
 * from each provider and forwards them to newInstance, which constructs a fresh PurchaseService
 * each time. create is a static route to the same constructor, and newInstance serves callers that
 * already have the three dependencies and need no providers.
 */
package io.tordazo.service.purchase;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

public final class PurchaseService_Factory implements Factory<PurchaseService> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> serviceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public PurchaseService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public PurchaseService get() {
    // The providers themselves are stored rather than their values, so each call consults all
    // three again.
    return newInstance(localStorageProvider.get(), serviceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static PurchaseService_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new PurchaseService_Factory(localStorageProvider, serviceGeneratorProvider, networkConnectivityProvider);
  }

  public static PurchaseService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator serviceGenerator, NetworkConnectivity networkConnectivity) {
    return new PurchaseService(localStorage, serviceGenerator, networkConnectivity);
  }
}
