/*
 * Injects a LocalStorage into the localStorage field of a PremiumSubscriptionFragment. The
 * provider is stored at construction. injectMembers reads it once per call and passes the result
 * to the static injectLocalStorage, which performs the assignment and can also be used on its own.
 */
package io.tordazo.ui.component.premium;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class PremiumSubscriptionFragment_MembersInjector implements MembersInjector<PremiumSubscriptionFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public PremiumSubscriptionFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<PremiumSubscriptionFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new PremiumSubscriptionFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(PremiumSubscriptionFragment instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(PremiumSubscriptionFragment instance,
      LocalStorage localStorage) {
    // Overwrites any value the field already holds.
    instance.localStorage = localStorage;
  }
}
