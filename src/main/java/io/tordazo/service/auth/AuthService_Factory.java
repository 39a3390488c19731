/*
 * Provides AuthService to Dagger, built from LocalStorage, a MoshiServiceGenerator and
 * NetworkConnectivity, the same three inputs AdminService_Factory uses. The providers are kept
 * from construction and queried in that order on each get(). newInstance passes the results to the
 * AuthService constructor, yielding a new service per call.
 */
package io.tordazo.service.auth;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

public final class AuthService_Factory implements Factory<AuthService> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> serviceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public AuthService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public AuthService get() {
    // Each dependency is looked up afresh here, so whether two AuthService objects share storage
    // or a generator depends only on how those types are bound.
    return newInstance(localStorageProvider.get(), serviceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static AuthService_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new AuthService_Factory(localStorageProvider, serviceGeneratorProvider, networkConnectivityProvider);
  }

  public static AuthService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator serviceGenerator, NetworkConnectivity networkConnectivity) {
    return new AuthService(localStorage, serviceGenerator, networkConnectivity);
  }
}
