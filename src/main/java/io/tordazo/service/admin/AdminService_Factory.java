/*
 * Builds AdminService for Dagger from LocalStorage, a MoshiServiceGenerator and
 * NetworkConnectivity. The three providers are stored at construction and read in that order on
 * every get(). newInstance hands the values to the AdminService constructor, so each call yields a
 * new service. Nothing is cached here, and any sharing comes from the providers' own bindings.
 */
package io.tordazo.service.admin;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

public final class AdminService_Factory implements Factory<AdminService> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> moshiServiceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public AdminService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> moshiServiceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.localStorageProvider = localStorageProvider;
    this.moshiServiceGeneratorProvider = moshiServiceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public AdminService get() {
    // Dependencies are resolved only at this call, so a failing provider throws here, not when the
    // factory is built.
    return newInstance(localStorageProvider.get(), moshiServiceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static AdminService_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> moshiServiceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new AdminService_Factory(localStorageProvider, moshiServiceGeneratorProvider, networkConnectivityProvider);
  }

  public static AdminService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator moshiServiceGenerator, NetworkConnectivity networkConnectivity) {
    return new AdminService(localStorage, moshiServiceGenerator, networkConnectivity);
  }
}
