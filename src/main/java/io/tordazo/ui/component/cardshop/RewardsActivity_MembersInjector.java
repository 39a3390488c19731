/*
 * Sets the localStorage field of a RewardsActivity. injectMembers takes a LocalStorage from the
 * stored Dagger Provider each time and passes it to injectLocalStorage, which performs the
 * assignment. create builds the injector from a provider.
 */
package io.tordazo.ui.component.cardshop;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class RewardsActivity_MembersInjector implements MembersInjector<RewardsActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public RewardsActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<RewardsActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new RewardsActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(RewardsActivity instance) {
    // The provider is queried on each call, so the instance depends on the binding's scope.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Direct assignment, so the field cannot be private in RewardsActivity; usable without any
   * provider.
   */
  public static void injectLocalStorage(RewardsActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
