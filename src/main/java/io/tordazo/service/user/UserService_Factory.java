/*
 * Builds UserService objects for Dagger from three providers: local storage, the Moshi service
 * generator and network connectivity. get resolves each provider on every call and passes the
 * values to newInstance, while create only stores the providers.
 */
package io.tordazo.service.user;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  /**
   * Providers are kept instead of values, so every get builds a new UserService from whatever the
   * providers return at that moment.
   */
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> serviceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public UserService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public UserService get() {
    return newInstance(localStorageProvider.get(), serviceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static UserService_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new UserService_Factory(localStorageProvider, serviceGeneratorProvider, networkConnectivityProvider);
  }

  /**
   * Constructs directly from ready dependencies; the argument order mirrors the UserService
   * constructor.
   */
  public static UserService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator serviceGenerator, NetworkConnectivity networkConnectivity) {
    return new UserService(localStorage, serviceGenerator, networkConnectivity);
  }
}
