/*
 * Builds NotificationViewModel instances from a NotificationService and a ChallengeService. get
 * pulls both from their providers on each call and passes them to newInstance, which invokes the
 * constructor; create only stores the two providers.
 */
package io.tordazo.ui.component.notification;

import dagger.internal.Factory;

import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.notification.NotificationService;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationService> serviceProvider;

  private final Provider<ChallengeService> challengeServiceProvider;

  public NotificationViewModel_Factory(Provider<NotificationService> serviceProvider,
      Provider<ChallengeService> challengeServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.challengeServiceProvider = challengeServiceProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Arguments follow the constructor's order, the service first and the challenge service
    // second. Every call returns a new view model rather than a cached one.
    return newInstance(serviceProvider.get(), challengeServiceProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<NotificationService> serviceProvider,
      Provider<ChallengeService> challengeServiceProvider) {
    return new NotificationViewModel_Factory(serviceProvider, challengeServiceProvider);
  }

  public static NotificationViewModel newInstance(NotificationService service,
      ChallengeService challengeService) {
    return new NotificationViewModel(service, challengeService);
  }
}
