/*
 * Creates PremiumSubscriptionViewmodel instances from a LocalStorage and a PurchaseService. create
 * wraps the two providers in a factory. get fetches one value from each provider per call and
 * hands them to newInstance, which calls the constructor directly.
 */
package io.tordazo.ui.component.premium;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.purchase.PurchaseService;

import javax.inject.Provider;

public final class PremiumSubscriptionViewmodel_Factory implements Factory<PremiumSubscriptionViewmodel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<PurchaseService> purchaseServiceProvider;

  public PremiumSubscriptionViewmodel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<PurchaseService> purchaseServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  @Override
  public PremiumSubscriptionViewmodel get() {
    // Local storage comes first and the purchase service second, matching the constructor. No
    // instance is cached, so each call yields a new view model.
    return newInstance(localStorageProvider.get(), purchaseServiceProvider.get());
  }

  public static PremiumSubscriptionViewmodel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<PurchaseService> purchaseServiceProvider) {
    return new PremiumSubscriptionViewmodel_Factory(localStorageProvider, purchaseServiceProvider);
  }

  public static PremiumSubscriptionViewmodel newInstance(LocalStorage localStorage,
      PurchaseService purchaseService) {
    return new PremiumSubscriptionViewmodel(localStorage, purchaseService);
  }
}
