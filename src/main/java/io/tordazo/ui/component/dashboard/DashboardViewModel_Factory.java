/*
 * Creates DashboardViewModel instances from a NotificationCenterService. get() obtains the service
 * from the stored provider and passes it to newInstance, which runs the constructor, giving one
 * fresh view model per call.
 */
package io.tordazo.ui.component.dashboard;

import dagger.internal.Factory;

import io.tordazo.service.dashboard.NotificationCenterService;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<NotificationCenterService> serviceProvider;

  public DashboardViewModel_Factory(Provider<NotificationCenterService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The service is read at call time, so provider changes show up in later view models.
    return newInstance(serviceProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<NotificationCenterService> serviceProvider) {
    return new DashboardViewModel_Factory(serviceProvider);
  }

  /**
   * Usable on its own when a service instance is already at hand.
   */
  public static DashboardViewModel newInstance(NotificationCenterService service) {
    return new DashboardViewModel(service);
  }
}
