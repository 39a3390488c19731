/*
 * Supplies the localStorage field of a ChallengeDetailsLineupFragment: injectMembers takes a
 * LocalStorage from the stored provider and hands it to injectLocalStorage, which writes the
 * field.
 */
package io.tordazo.ui.component.challenge;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class ChallengeDetailsLineupFragment_MembersInjector implements MembersInjector<ChallengeDetailsLineupFragment> {
  /**
   * Consulted once per injectMembers call, so repeated injection may or may not yield the same
   * LocalStorage, depending on the provider's scope.
   */
  private final Provider<LocalStorage> localStorageProvider;

  public ChallengeDetailsLineupFragment_MembersInjector(
      Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ChallengeDetailsLineupFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new ChallengeDetailsLineupFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ChallengeDetailsLineupFragment instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Static, so the field can be set directly from a LocalStorage already in hand; the fragment
   * must not use localStorage before this runs.
   */
  public static void injectLocalStorage(ChallengeDetailsLineupFragment instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
