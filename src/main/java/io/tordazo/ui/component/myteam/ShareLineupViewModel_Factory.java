/*
 * Makes a new ShareLineupViewModel on every get call, passing it the LineupService obtained from
 * the Provider given at construction; newInstance performs the constructor call and can be used
 * directly with a LineupService already in hand.
 */
package io.tordazo.ui.component.myteam;

import dagger.internal.Factory;

import io.tordazo.service.lineup.LineupService;

import javax.inject.Provider;

public final class ShareLineupViewModel_Factory implements Factory<ShareLineupViewModel> {
  private final Provider<LineupService> lineupServiceProvider;

  public ShareLineupViewModel_Factory(Provider<LineupService> lineupServiceProvider) {
    this.lineupServiceProvider = lineupServiceProvider;
  }

  @Override
  public ShareLineupViewModel get() {
    return newInstance(lineupServiceProvider.get());
  }

  public static ShareLineupViewModel_Factory create(
      Provider<LineupService> lineupServiceProvider) {
    return new ShareLineupViewModel_Factory(lineupServiceProvider);
  }

  public static ShareLineupViewModel newInstance(LineupService lineupService) {
    return new ShareLineupViewModel(lineupService);
  }
}
