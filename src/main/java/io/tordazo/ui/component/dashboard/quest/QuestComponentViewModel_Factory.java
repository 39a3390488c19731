/*
 * Builds QuestComponentViewModel from two dependencies, a LocalStorage and a QuestService, each
 * held as its own provider. get() pulls one of each, local storage first and then the service, and
 * hands both to newInstance, so every call yields a new view model.
 */
package io.tordazo.ui.component.dashboard.quest;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.quest.QuestService;

import javax.inject.Provider;

public final class QuestComponentViewModel_Factory implements Factory<QuestComponentViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<QuestService> serviceProvider;

  public QuestComponentViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<QuestService> serviceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QuestComponentViewModel get() {
    // Argument order matches the constructor, with storage before service. Swapping the providers
    // would not compile because the types differ.
    return newInstance(localStorageProvider.get(), serviceProvider.get());
  }

  public static QuestComponentViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider, Provider<QuestService> serviceProvider) {
    return new QuestComponentViewModel_Factory(localStorageProvider, serviceProvider);
  }

  /**
   * Callable directly when both dependencies are already available, bypassing the providers.
   */
  public static QuestComponentViewModel newInstance(LocalStorage localStorage,
      QuestService service) {
    return new QuestComponentViewModel(localStorage, service);
  }
}
