/*
 * Fills the localStorage field of a ChallengeDetailsActivity, acting as a Dagger MembersInjector
 * that draws a LocalStorage from the provider given at construction.
 */
package io.tordazo.ui.component.challenge;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class ChallengeDetailsActivity_MembersInjector implements MembersInjector<ChallengeDetailsActivity> {
  /**
   * Queried again on every injectMembers call, so whether activities share one LocalStorage
   * depends on that provider's scope.
   */
  private final Provider<LocalStorage> localStorageProvider;

  public ChallengeDetailsActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ChallengeDetailsActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new ChallengeDetailsActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ChallengeDetailsActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Static, so a caller holding a ready LocalStorage can set the field without going through the
   * provider; until some injection runs, the activity's field stays unset.
   */
  public static void injectLocalStorage(ChallengeDetailsActivity instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
