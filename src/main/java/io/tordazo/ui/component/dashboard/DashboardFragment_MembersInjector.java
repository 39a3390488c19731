/*
 * Supplies a DashboardFragment with its LocalStorage. injectMembers reads the provider once per
 * call and delegates to injectLocalStorage, which does the assignment.
 */
package io.tordazo.ui.component.dashboard;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public DashboardFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new DashboardFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // The provider's scope decides whether repeated injections reuse one LocalStorage or get
    // separate ones.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(DashboardFragment instance, LocalStorage localStorage) {
    // A plain assignment, so DashboardFragment must expose the field to this package and must not
    // mark it final.
    instance.localStorage = localStorage;
  }
}
