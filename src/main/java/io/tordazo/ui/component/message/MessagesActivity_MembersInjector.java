/*
 * Assigns a LocalStorage to the localStorage field of a MessagesActivity, taking it from the
 * single Provider given at construction.
 */
package io.tordazo.ui.component.message;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class MessagesActivity_MembersInjector implements MembersInjector<MessagesActivity> {
  private final Provider<LocalStorage> localStorageProvider;

  public MessagesActivity_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<MessagesActivity> create(
      Provider<LocalStorage> localStorageProvider) {
    return new MessagesActivity_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    // The Provider is asked on every call rather than once, so injecting twice may assign a
    // different object unless the binding is scoped.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(MessagesActivity instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
