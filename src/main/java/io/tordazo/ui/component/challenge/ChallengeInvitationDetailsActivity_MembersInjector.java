/*
 * Sets the localStorage field of a ChallengeInvitationDetailsActivity for Dagger: the injector
 * keeps a LocalStorage Provider, and each injectMembers call fetches one value from it and passes
 * it to the static setter, which writes the field directly.
 */
package io.tordazo.ui.component.challenge;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class ChallengeInvitationDetailsActivity_MembersInjector implements MembersInjector<ChallengeInvitationDetailsActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public ChallengeInvitationDetailsActivity_MembersInjector(
      Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ChallengeInvitationDetailsActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new ChallengeInvitationDetailsActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ChallengeInvitationDetailsActivity instance) {
    // Calls get() on every injection, so the provider's scope decides whether activities share one
    // LocalStorage.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(ChallengeInvitationDetailsActivity instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
