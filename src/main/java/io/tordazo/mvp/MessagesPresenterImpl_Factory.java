/*
 * Builds MessagesPresenterImpl for Dagger from a MessagesInteractor and a LocalStorage. Both
 * providers are kept from construction; get() reads the interactor first, then the storage, and
 * newInstance calls the constructor, so each call gives a new presenter.
 */
package io.tordazo.mvp;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class MessagesPresenterImpl_Factory implements Factory<MessagesPresenterImpl> {
  private final Provider<MessagesInteractor> interactorProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public MessagesPresenterImpl_Factory(Provider<MessagesInteractor> interactorProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.interactorProvider = interactorProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public MessagesPresenterImpl get() {
    // Whether this LocalStorage is the same object the interactor holds depends on how its binding
    // is scoped.
    return newInstance(interactorProvider.get(), localStorageProvider.get());
  }

  public static MessagesPresenterImpl_Factory create(
      Provider<MessagesInteractor> interactorProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new MessagesPresenterImpl_Factory(interactorProvider, localStorageProvider);
  }

  public static MessagesPresenterImpl newInstance(MessagesInteractor interactor,
      LocalStorage localStorage) {
    return new MessagesPresenterImpl(interactor, localStorage);
  }
}
