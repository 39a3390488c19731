/*
 * Sets a DashboardFixtureFragment's LocalStorage field from a stored provider. create and the
 * constructor only keep the provider, and nothing is fetched until injectMembers runs.
 */
package io.tordazo.ui.component.dashboard;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class DashboardFixtureFragment_MembersInjector implements MembersInjector<DashboardFixtureFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public DashboardFixtureFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<DashboardFixtureFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new DashboardFixtureFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(DashboardFixtureFragment instance) {
    // One get() per injection, so each fragment receives whatever the provider returns at that
    // moment.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(DashboardFixtureFragment instance,
      LocalStorage localStorage) {
    // A direct field write, which requires the field in DashboardFixtureFragment to be non-private
    // and non-final.
    instance.localStorage = localStorage;
  }
}
