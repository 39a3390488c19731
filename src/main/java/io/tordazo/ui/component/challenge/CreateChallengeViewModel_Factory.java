/*
 * Produces CreateChallengeViewModel instances for Dagger from four providers: local storage, the
 * challenge service, the task DAO and the task service. The constructor and create only store
 * them. get resolves all four on every call and routes them through newInstance into the view
 * model constructor, so each get yields a fresh object.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.persistence.TaskDAO;
import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.task.TaskService;

import javax.inject.Provider;

public final class CreateChallengeViewModel_Factory implements Factory<CreateChallengeViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<ChallengeService> challengeServiceProvider;

  private final Provider<TaskDAO> taskDAOProvider;

  private final Provider<TaskService> taskServiceProvider;

  public CreateChallengeViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<ChallengeService> challengeServiceProvider, Provider<TaskDAO> taskDAOProvider,
      Provider<TaskService> taskServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.challengeServiceProvider = challengeServiceProvider;
    this.taskDAOProvider = taskDAOProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public CreateChallengeViewModel get() {
    // Resolution runs left to right, so a provider that throws prevents the ones after it from
    // being called.
    return newInstance(localStorageProvider.get(), challengeServiceProvider.get(), taskDAOProvider.get(), taskServiceProvider.get());
  }

  public static CreateChallengeViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<ChallengeService> challengeServiceProvider, Provider<TaskDAO> taskDAOProvider,
      Provider<TaskService> taskServiceProvider) {
    return new CreateChallengeViewModel_Factory(localStorageProvider, challengeServiceProvider, taskDAOProvider, taskServiceProvider);
  }

  /**
   * Direct construction from existing instances, skipping the providers; the argument order
   * matches the view model constructor.
   */
  public static CreateChallengeViewModel newInstance(LocalStorage localStorage,
      ChallengeService challengeService, TaskDAO taskDAO, TaskService taskService) {
    return new CreateChallengeViewModel(localStorage, challengeService, taskDAO, taskService);
  }
}
