/*
 * Fills the localStorage field of a LeaderboardFragment from a provider held since construction.
 * Callers either obtain an injector through create and call injectMembers, or call the static
 * injectLocalStorage directly when they already hold a LocalStorage instance.
 */
package io.tordazo.ui.component.leaderboard;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class LeaderboardFragment_MembersInjector implements MembersInjector<LeaderboardFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public LeaderboardFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<LeaderboardFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new LeaderboardFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(LeaderboardFragment instance) {
    // The provider is asked again on every call, so two fragments share a LocalStorage only if the
    // provider itself returns the same object each time.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(LeaderboardFragment instance, LocalStorage localStorage) {
    // The field is written directly rather than through a setter, so LeaderboardFragment must keep
    // localStorage non-private and non-final for this assignment to compile.
    instance.localStorage = localStorage;
  }
}
