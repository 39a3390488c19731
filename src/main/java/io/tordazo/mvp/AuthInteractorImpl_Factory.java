/*
 * Supplies AuthInteractorImpl objects to Dagger. The two providers are held from construction;
 * each get() reads a RestApi and then a LocalStorage from them and hands both to newInstance,
 * which calls the constructor directly, so every call yields a fresh interactor.
 */
package io.tordazo.mvp;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.network.RestApi;

import javax.inject.Provider;

public final class AuthInteractorImpl_Factory implements Factory<AuthInteractorImpl> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public AuthInteractorImpl_Factory(Provider<RestApi> restApiProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.restApiProvider = restApiProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public AuthInteractorImpl get() {
    return newInstance(restApiProvider.get(), localStorageProvider.get());
  }

  public static AuthInteractorImpl_Factory create(Provider<RestApi> restApiProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new AuthInteractorImpl_Factory(restApiProvider, localStorageProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so callers that already hold instances can skip
   * the factory object.
   */
  public static AuthInteractorImpl newInstance(RestApi restApi, LocalStorage localStorage) {
    return new AuthInteractorImpl(restApi, localStorage);
  }
}
