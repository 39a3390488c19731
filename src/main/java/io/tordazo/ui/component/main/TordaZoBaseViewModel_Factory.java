/*
 * Builds TordaZoBaseViewModel instances from nine dependency providers. A component calls create
 * once to obtain the factory, then calls get each time it needs a view model. get resolves every
 * provider and passes the results to newInstance, the only place the constructor is called.
 * LocalStorage comes from the data layer and TaskDAO from persistence; the other seven
 * dependencies are services.
 */
package io.tordazo.ui.component.main;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.persistence.TaskDAO;
import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.lineup.LineupService;
import io.tordazo.service.purchase.PurchaseService;
import io.tordazo.service.quest.QuestService;
import io.tordazo.service.task.TaskService;
import io.tordazo.service.transaction.TransactionsService;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

/**
 * Holds one provider for each of the nine TordaZoBaseViewModel constructor arguments. None of
 * them is read until get().
 */
public final class TordaZoBaseViewModel_Factory implements Factory<TordaZoBaseViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<QuestService> questServiceProvider;

  private final Provider<ChallengeService> challengeServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<TransactionsService> transactionsServiceProvider;

  private final Provider<LineupService> lineupServiceProvider;

  private final Provider<PurchaseService> purchaseServiceProvider;

  /**
   * TaskDAO is the one persistence-layer dependency, handed in alongside the services rather than
   * reached through one of them.
   */
  private final Provider<TaskDAO> taskDAOProvider;

  /**
   * The constructor only stores the references; it does not check them for null. A null provider
   * surfaces as a NullPointerException on the first get, not here.
   */
  public TordaZoBaseViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider, Provider<QuestService> questServiceProvider,
      Provider<ChallengeService> challengeServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<TransactionsService> transactionsServiceProvider,
      Provider<LineupService> lineupServiceProvider,
      Provider<PurchaseService> purchaseServiceProvider, Provider<TaskDAO> taskDAOProvider) {
    this.localStorageProvider = localStorageProvider;
    this.userServiceProvider = userServiceProvider;
    this.questServiceProvider = questServiceProvider;
    this.challengeServiceProvider = challengeServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.transactionsServiceProvider = transactionsServiceProvider;
    this.lineupServiceProvider = lineupServiceProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.taskDAOProvider = taskDAOProvider;
  }

  @Override
  public TordaZoBaseViewModel get() {
    // Java evaluates the arguments left to right, so providers are called from
    // localStorageProvider through taskDAOProvider in that order. If one throws, the later
    // providers are never called and no view model is built. Nothing is cached, so every call
    // yields a new TordaZoBaseViewModel unless the providers return shared objects.
    return newInstance(localStorageProvider.get(), userServiceProvider.get(), questServiceProvider.get(), challengeServiceProvider.get(), taskServiceProvider.get(), transactionsServiceProvider.get(), lineupServiceProvider.get(), purchaseServiceProvider.get(), taskDAOProvider.get());
  }

  public static TordaZoBaseViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider, Provider<UserService> userServiceProvider,
      Provider<QuestService> questServiceProvider,
      Provider<ChallengeService> challengeServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<TransactionsService> transactionsServiceProvider,
      Provider<LineupService> lineupServiceProvider,
      Provider<PurchaseService> purchaseServiceProvider, Provider<TaskDAO> taskDAOProvider) {
    // Equivalent to calling the constructor. It gives components a single static entry point, so
    // that the constructor's parameter list can change without touching callers that use create.
    return new TordaZoBaseViewModel_Factory(localStorageProvider, userServiceProvider, questServiceProvider, challengeServiceProvider, taskServiceProvider, transactionsServiceProvider, lineupServiceProvider, purchaseServiceProvider, taskDAOProvider);
  }

  /**
   * Parameter order mirrors the TordaZoBaseViewModel constructor. All nine types are distinct,
   * so a reorder made on only one side fails to compile instead of passing the wrong dependency.
   */
  public static TordaZoBaseViewModel newInstance(LocalStorage localStorage,
      UserService userService, QuestService questService, ChallengeService challengeService,
      TaskService taskService, TransactionsService transactionsService,
      LineupService lineupService, PurchaseService purchaseService, TaskDAO taskDAO) {
    return new TordaZoBaseViewModel(localStorage, userService, questService, challengeService, taskService, transactionsService, lineupService, purchaseService, taskDAO);
  }
}
