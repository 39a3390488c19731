/*
 * Builds CardViewModel instances for Dagger. get asks the LocalStorage, CardService and TaskDAO
 * providers for one value each and passes them to newInstance, which calls the constructor in that
 * same order. create wraps three providers in a factory, and newInstance lets a caller pass ready
 * dependencies with no providers.
 */
package io.tordazo.ui.component.cardshop;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.persistence.TaskDAO;
import io.tordazo.service.cardshop.CardService;

import javax.inject.Provider;

public final class CardViewModel_Factory implements Factory<CardViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<CardService> serviceProvider;

  private final Provider<TaskDAO> taskDAOProvider;

  public CardViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<CardService> serviceProvider, Provider<TaskDAO> taskDAOProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceProvider = serviceProvider;
    this.taskDAOProvider = taskDAOProvider;
  }

  @Override
  public CardViewModel get() {
    // Providers are queried only here, once per get, so each view model gets what the bindings
    // yield at that call.
    return newInstance(localStorageProvider.get(), serviceProvider.get(), taskDAOProvider.get());
  }

  public static CardViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<CardService> serviceProvider, Provider<TaskDAO> taskDAOProvider) {
    return new CardViewModel_Factory(localStorageProvider, serviceProvider, taskDAOProvider);
  }

  /**
   * Parameter order mirrors the constructor: storage, card service, then task DAO.
   */
  public static CardViewModel newInstance(LocalStorage localStorage, CardService service,
      TaskDAO taskDAO) {
    return new CardViewModel(localStorage, service, taskDAO);
  }
}
