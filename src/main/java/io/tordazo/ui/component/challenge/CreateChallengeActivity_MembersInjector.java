/*
 * Injects LocalStorage into CreateChallengeActivity: the Provider passed to create is kept, and
 * injectMembers resolves it on each call and hands the value to injectLocalStorage.
 */
package io.tordazo.ui.component.challenge;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class CreateChallengeActivity_MembersInjector implements MembersInjector<CreateChallengeActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public CreateChallengeActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<CreateChallengeActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new CreateChallengeActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(CreateChallengeActivity instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Static setter for callers that already hold an instance; it stores the argument unchecked, so
   * a null is written as is.
   */
  public static void injectLocalStorage(CreateChallengeActivity instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
