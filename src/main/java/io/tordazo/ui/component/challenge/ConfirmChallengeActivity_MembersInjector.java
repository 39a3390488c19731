/*
 * Gives a ConfirmChallengeActivity its LocalStorage: the injector holds one Provider, and each
 * injectMembers call resolves it once and hands the result to injectLocalStorage.
 */
package io.tordazo.ui.component.challenge;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class ConfirmChallengeActivity_MembersInjector implements MembersInjector<ConfirmChallengeActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public ConfirmChallengeActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ConfirmChallengeActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new ConfirmChallengeActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ConfirmChallengeActivity instance) {
    // Calls get() again on each injection, so a recreated activity receives whatever instance the
    // provider's scope yields.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(ConfirmChallengeActivity instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
