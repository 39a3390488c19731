/*
 * Builds CreateTeamViewModel objects for Dagger from providers of local storage, UserService and
 * QuestService. get resolves the three providers in constructor order on every call and hands the
 * values to newInstance. create only stores the providers, and newInstance can be called directly
 * with ready dependencies.
 */
package io.tordazo.ui.component.authorization;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.quest.QuestService;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class CreateTeamViewModel_Factory implements Factory<CreateTeamViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<QuestService> questServiceProvider;

  public CreateTeamViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider, Provider<QuestService> questServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.userServiceProvider = userServiceProvider;
    this.questServiceProvider = questServiceProvider;
  }

  @Override
  public CreateTeamViewModel get() {
    // Each call produces a new view model; whether the three services are shared depends on how
    // their providers are bound.
    return newInstance(localStorageProvider.get(), userServiceProvider.get(), questServiceProvider.get());
  }

  public static CreateTeamViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider, Provider<QuestService> questServiceProvider) {
    return new CreateTeamViewModel_Factory(localStorageProvider, userServiceProvider, questServiceProvider);
  }

  /**
   * The parameter order must match the CreateTeamViewModel constructor: local storage, then user
   * service, then quest service.
   */
  public static CreateTeamViewModel newInstance(LocalStorage localStorage, UserService userService,
      QuestService questService) {
    return new CreateTeamViewModel(localStorage, userService, questService);
  }
}
