/*
 * Supplies MessagesInteractorImpl to Dagger in the same shape as the auth interactor factory:
 * stored RestApi and LocalStorage providers are queried in that order on each get(), then passed
 * to the constructor through newInstance.
 */
package io.tordazo.mvp;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.network.RestApi;

import javax.inject.Provider;

public final class MessagesInteractorImpl_Factory implements Factory<MessagesInteractorImpl> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public MessagesInteractorImpl_Factory(Provider<RestApi> restApiProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.restApiProvider = restApiProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public MessagesInteractorImpl get() {
    // Argument order must match the MessagesInteractorImpl constructor, RestApi first and
    // LocalStorage second; each get() builds a new interactor.
    return newInstance(restApiProvider.get(), localStorageProvider.get());
  }

  public static MessagesInteractorImpl_Factory create(Provider<RestApi> restApiProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new MessagesInteractorImpl_Factory(restApiProvider, localStorageProvider);
  }

  public static MessagesInteractorImpl newInstance(RestApi restApi, LocalStorage localStorage) {
    return new MessagesInteractorImpl(restApi, localStorage);
  }
}
