/*
 * Builds a DashboardFixtureViewModel around a FixtureService. get() pulls a service from the
 * provider and hands it to newInstance, so every get() constructs a new view model.
 */
package io.tordazo.ui.component.dashboard;

import dagger.internal.Factory;

import io.tordazo.service.fixture.FixtureService;

import javax.inject.Provider;

public final class DashboardFixtureViewModel_Factory implements Factory<DashboardFixtureViewModel> {
  private final Provider<FixtureService> serviceProvider;

  public DashboardFixtureViewModel_Factory(Provider<FixtureService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DashboardFixtureViewModel get() {
    // The service is fetched lazily here, not in the constructor.
    return newInstance(serviceProvider.get());
  }

  public static DashboardFixtureViewModel_Factory create(Provider<FixtureService> serviceProvider) {
    return new DashboardFixtureViewModel_Factory(serviceProvider);
  }

  /**
   * Static so that code already holding a service can build the view model without a provider.
   */
  public static DashboardFixtureViewModel newInstance(FixtureService service) {
    return new DashboardFixtureViewModel(service);
  }
}
