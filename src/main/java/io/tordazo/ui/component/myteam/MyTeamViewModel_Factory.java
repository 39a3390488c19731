/*
 * Builds MyTeamViewModel instances by a constructor call, drawing a LineupService, a UserService
 * and a TaskDAO from three Providers kept since construction. get fetches all three on every call
 * and passes them to newInstance, so each call yields a new view model. create is a static
 * shortcut to this class's constructor, and newInstance can be used alone when the three
 * dependencies are already in hand.
 */
package io.tordazo.ui.component.myteam;

import dagger.internal.Factory;

import io.tordazo.persistence.TaskDAO;
import io.tordazo.service.lineup.LineupService;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class MyTeamViewModel_Factory implements Factory<MyTeamViewModel> {
  private final Provider<LineupService> lineupServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<TaskDAO> taskDAOProvider;

  public MyTeamViewModel_Factory(Provider<LineupService> lineupServiceProvider,
      Provider<UserService> userServiceProvider, Provider<TaskDAO> taskDAOProvider) {
    this.lineupServiceProvider = lineupServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.taskDAOProvider = taskDAOProvider;
  }

  @Override
  public MyTeamViewModel get() {
    // The arguments follow the parameter order of MyTeamViewModel's constructor: lineup service,
    // user service, task DAO.
    return newInstance(lineupServiceProvider.get(), userServiceProvider.get(), taskDAOProvider.get());
  }

  public static MyTeamViewModel_Factory create(Provider<LineupService> lineupServiceProvider,
      Provider<UserService> userServiceProvider, Provider<TaskDAO> taskDAOProvider) {
    return new MyTeamViewModel_Factory(lineupServiceProvider, userServiceProvider, taskDAOProvider);
  }

  public static MyTeamViewModel newInstance(LineupService lineupService, UserService userService,
      TaskDAO taskDAO) {
    return new MyTeamViewModel(lineupService, userService, taskDAO);
  }
}
