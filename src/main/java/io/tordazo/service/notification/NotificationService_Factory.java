/*
 * Builds NotificationService objects from three providers, for LocalStorage, MoshiServiceGenerator
 * and NetworkConnectivity, which are stored when the factory is constructed. Each get() asks every
 * provider once and passes the three values to newInstance, which calls the NotificationService
 * constructor, so two get() calls yield two distinct services. create does the same as the
 * constructor, and newInstance builds a service directly from values the caller already holds.
 */
package io.tordazo.service.notification;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> serviceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public NotificationService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public NotificationService get() {
    // Java evaluates these arguments left to right, so on every call LocalStorage is fetched first
    // and NetworkConnectivity last.
    return newInstance(localStorageProvider.get(), serviceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static NotificationService_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new NotificationService_Factory(localStorageProvider, serviceGeneratorProvider, networkConnectivityProvider);
  }

  public static NotificationService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator serviceGenerator, NetworkConnectivity networkConnectivity) {
    return new NotificationService(localStorage, serviceGenerator, networkConnectivity);
  }
}
