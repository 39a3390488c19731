/*
 * Builds a MessagesInteractor from a RestApi and a LocalStorage through
 * MessagesModule.provideMessagesInteractor. Both dependencies are pulled from their providers anew
 * on each get, with no caching in the factory. The static method serves callers that hold the
 * dependencies directly. checkNotNullFromProvides turns a null module result into a
 * NullPointerException.
 */
package io.tordazo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.mvp.MessagesInteractor;
import io.tordazo.network.RestApi;

import javax.inject.Provider;

public final class MessagesModule_ProvideMessagesInteractorFactory implements Factory<MessagesInteractor> {
  private final MessagesModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public MessagesModule_ProvideMessagesInteractorFactory(MessagesModule module,
      Provider<RestApi> restApiProvider, Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public MessagesInteractor get() {
    // Arguments are evaluated left to right, so the RestApi provider is queried before the
    // LocalStorage provider.
    return provideMessagesInteractor(module, restApiProvider.get(), localStorageProvider.get());
  }

  public static MessagesModule_ProvideMessagesInteractorFactory create(MessagesModule module,
      Provider<RestApi> restApiProvider, Provider<LocalStorage> localStorageProvider) {
    return new MessagesModule_ProvideMessagesInteractorFactory(module, restApiProvider, localStorageProvider);
  }

  public static MessagesInteractor provideMessagesInteractor(MessagesModule instance,
      RestApi restApi, LocalStorage localStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesInteractor(restApi, localStorage));
  }
}
