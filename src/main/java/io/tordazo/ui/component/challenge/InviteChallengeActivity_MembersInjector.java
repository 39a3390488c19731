/*
 * Sets LocalStorage on an InviteChallengeActivity: the injector stores the Provider from create,
 * and injectMembers resolves it on every call and passes the value to injectLocalStorage.
 */
package io.tordazo.ui.component.challenge;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class InviteChallengeActivity_MembersInjector implements MembersInjector<InviteChallengeActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public InviteChallengeActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<InviteChallengeActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new InviteChallengeActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(InviteChallengeActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(InviteChallengeActivity instance,
      LocalStorage localStorage) {
    // Plain field assignment with no check, so a null LocalStorage is stored unchanged.
    instance.localStorage = localStorage;
  }
}
