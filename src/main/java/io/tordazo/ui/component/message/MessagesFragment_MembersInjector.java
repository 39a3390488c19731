/*
 * Sets the localStorage field of a MessagesFragment from a LocalStorage Provider stored when the
 * injector is built, either through the constructor or through create.
 */
package io.tordazo.ui.component.message;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public MessagesFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<MessagesFragment> create(Provider<LocalStorage> localStorageProvider) {
    return new MessagesFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * A plain field assignment with no check, usable on its own to place a chosen LocalStorage,
   * including null, into the fragment.
   */
  public static void injectLocalStorage(MessagesFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
