/*
 * Builds ChallengeDetailsRaiseViewModel instances as a Dagger Factory from three providers: a
 * ChallengeService, a TaskDAO and a LocalStorage. create only stores the providers; get asks each
 * of them for a value and forwards all three to newInstance, which calls the constructor, so every
 * get produces a new view model.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.persistence.TaskDAO;
import io.tordazo.service.challenge.ChallengeService;

import javax.inject.Provider;

public final class ChallengeDetailsRaiseViewModel_Factory implements Factory<ChallengeDetailsRaiseViewModel> {
  private final Provider<ChallengeService> serviceProvider;

  private final Provider<TaskDAO> taskDAOProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public ChallengeDetailsRaiseViewModel_Factory(Provider<ChallengeService> serviceProvider,
      Provider<TaskDAO> taskDAOProvider, Provider<LocalStorage> localStorageProvider) {
    this.serviceProvider = serviceProvider;
    this.taskDAOProvider = taskDAOProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ChallengeDetailsRaiseViewModel get() {
    // Argument order here must match the constructor: service, then task DAO, then local storage;
    // all three providers are queried again on each call.
    return newInstance(serviceProvider.get(), taskDAOProvider.get(), localStorageProvider.get());
  }

  public static ChallengeDetailsRaiseViewModel_Factory create(
      Provider<ChallengeService> serviceProvider, Provider<TaskDAO> taskDAOProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new ChallengeDetailsRaiseViewModel_Factory(serviceProvider, taskDAOProvider, localStorageProvider);
  }

  /**
   * Usable alone to construct the view model from ready dependencies without any provider.
   */
  public static ChallengeDetailsRaiseViewModel newInstance(ChallengeService service,
      TaskDAO taskDAO, LocalStorage localStorage) {
    return new ChallengeDetailsRaiseViewModel(service, taskDAO, localStorage);
  }
}
