/*
 * Builds QuestService objects from four providers: the LocalStorage, MoshiServiceGenerator and
 * NetworkConnectivity used by the other service factories, plus a kotlinx.coroutines
 * CoroutineDispatcher. get() fetches one value from each provider and passes all four to
 * newInstance, which calls the QuestService constructor, so each get() gives a separate service.
 * create is equivalent to the constructor, and newInstance accepts the four dependencies directly.
 */
package io.tordazo.service.quest;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class QuestService_Factory implements Factory<QuestService> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> serviceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  /**
   * Supplies the coroutine dispatcher that becomes the fourth QuestService constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public QuestService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public QuestService get() {
    // Arguments are evaluated left to right, so the dispatcher provider is asked last, after the
    // three shared dependencies.
    return newInstance(localStorageProvider.get(), serviceGeneratorProvider.get(), networkConnectivityProvider.get(), ioDispatcherProvider.get());
  }

  public static QuestService_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new QuestService_Factory(localStorageProvider, serviceGeneratorProvider, networkConnectivityProvider, ioDispatcherProvider);
  }

  public static QuestService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator serviceGenerator, NetworkConnectivity networkConnectivity,
      CoroutineDispatcher ioDispatcher) {
    // The dispatcher comes last here, matching the order of the QuestService constructor's
    // parameters.
    return new QuestService(localStorage, serviceGenerator, networkConnectivity, ioDispatcher);
  }
}
