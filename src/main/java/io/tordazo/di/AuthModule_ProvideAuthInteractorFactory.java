/*
 * Builds an AuthInteractor by delegating to AuthModule.provideAuthInteractor with a RestApi and a
 * LocalStorage, each drawn from its provider when get is called. The static provideAuthInteractor
 * lets callers that already hold both dependencies skip the providers. Nothing is cached here, so
 * every get resolves both providers and calls the module again. A null from the module becomes a
 * NullPointerException.
 */
package io.tordazo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.mvp.AuthInteractor;
import io.tordazo.network.RestApi;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthInteractorFactory implements Factory<AuthInteractor> {
  private final AuthModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public AuthModule_ProvideAuthInteractorFactory(AuthModule module,
      Provider<RestApi> restApiProvider, Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public AuthInteractor get() {
    // RestApi is resolved before LocalStorage, following Java's left-to-right argument evaluation.
    return provideAuthInteractor(module, restApiProvider.get(), localStorageProvider.get());
  }

  public static AuthModule_ProvideAuthInteractorFactory create(AuthModule module,
      Provider<RestApi> restApiProvider, Provider<LocalStorage> localStorageProvider) {
    return new AuthModule_ProvideAuthInteractorFactory(module, restApiProvider, localStorageProvider);
  }

  public static AuthInteractor provideAuthInteractor(AuthModule instance, RestApi restApi,
      LocalStorage localStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInteractor(restApi, localStorage));
  }
}
