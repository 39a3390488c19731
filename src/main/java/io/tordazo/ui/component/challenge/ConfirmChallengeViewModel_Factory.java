/*
 * Creates ConfirmChallengeViewModel instances for Dagger from four providers: local storage, the
 * challenge service, the task DAO and the task service. create or the constructor stores the
 * providers once. Each get call resolves all four and passes them through newInstance to the
 * constructor, so no view model is cached here.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.persistence.TaskDAO;
import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.task.TaskService;

import javax.inject.Provider;

public final class ConfirmChallengeViewModel_Factory implements Factory<ConfirmChallengeViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<ChallengeService> challengeServiceProvider;

  private final Provider<TaskDAO> taskDAOProvider;

  private final Provider<TaskService> taskServiceProvider;

  public ConfirmChallengeViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<ChallengeService> challengeServiceProvider, Provider<TaskDAO> taskDAOProvider,
      Provider<TaskService> taskServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.challengeServiceProvider = challengeServiceProvider;
    this.taskDAOProvider = taskDAOProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public ConfirmChallengeViewModel get() {
    // The four providers are asked left to right, and an exception from one stops the later ones
    // from being resolved.
    return newInstance(localStorageProvider.get(), challengeServiceProvider.get(), taskDAOProvider.get(), taskServiceProvider.get());
  }

  public static ConfirmChallengeViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<ChallengeService> challengeServiceProvider, Provider<TaskDAO> taskDAOProvider,
      Provider<TaskService> taskServiceProvider) {
    return new ConfirmChallengeViewModel_Factory(localStorageProvider, challengeServiceProvider, taskDAOProvider, taskServiceProvider);
  }

  /**
   * Static path that builds the view model from ready instances without any Provider, doing no
   * null checks of its own.
   */
  public static ConfirmChallengeViewModel newInstance(LocalStorage localStorage,
      ChallengeService challengeService, TaskDAO taskDAO, TaskService taskService) {
    return new ConfirmChallengeViewModel(localStorage, challengeService, taskDAO, taskService);
  }
}
