/*
 * Fills the LocalStorage field of a JoinedChallengeActivity. injectMembers takes one value from
 * the provider and passes it to the static injectLocalStorage, which callers can also use directly
 * when they already hold a LocalStorage.
 */
package io.tordazo.ui.component.challenge;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class JoinedChallengeActivity_MembersInjector implements MembersInjector<JoinedChallengeActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public JoinedChallengeActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<JoinedChallengeActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new JoinedChallengeActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(JoinedChallengeActivity instance) {
    // The provider is asked again on each call, so whether activities share one LocalStorage
    // depends on how that provider is scoped.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(JoinedChallengeActivity instance,
      LocalStorage localStorage) {
    // The field is written directly from this class, so in JoinedChallengeActivity it cannot be
    // private or final.
    instance.localStorage = localStorage;
  }
}
