/*
 * Injects a LocalStorage into ChallengeLobbyFragment: create wraps the Provider, and injectMembers
 * draws one value per call and hands it to injectLocalStorage for the field write.
 */
package io.tordazo.ui.component.challenge;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class ChallengeLobbyFragment_MembersInjector implements MembersInjector<ChallengeLobbyFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public ChallengeLobbyFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ChallengeLobbyFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new ChallengeLobbyFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ChallengeLobbyFragment instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Writes whatever it is given, null included, and needs the field to be visible from this
   * package.
   */
  public static void injectLocalStorage(ChallengeLobbyFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
