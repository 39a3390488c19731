/*
 * Supplies TaskService objects through three providers, for LocalStorage, MoshiServiceGenerator
 * and NetworkConnectivity, that are set once in the constructor. Each get() pulls one value from
 * every provider and passes them to newInstance, which always runs the TaskService constructor, so
 * repeated get() calls never return the same TaskService. create returns a factory over the given
 * providers, and newInstance builds a service straight from values already in hand.
 */
package io.tordazo.service.task;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

public final class TaskService_Factory implements Factory<TaskService> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> serviceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public TaskService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public TaskService get() {
    // Each call re-queries all three providers rather than caching an earlier result.
    return newInstance(localStorageProvider.get(), serviceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static TaskService_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new TaskService_Factory(localStorageProvider, serviceGeneratorProvider, networkConnectivityProvider);
  }

  public static TaskService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator serviceGenerator, NetworkConnectivity networkConnectivity) {
    return new TaskService(localStorage, serviceGenerator, networkConnectivity);
  }
}
