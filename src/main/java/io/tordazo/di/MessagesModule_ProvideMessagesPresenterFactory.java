/*
 * Builds a MessagesPresenter from a MessagesInteractor and a LocalStorage via
 * MessagesModule.provideMessagesPresenter. The presenter receives an interactor rather than a
 * RestApi directly, while LocalStorage comes straight from its own provider. Each get call
 * resolves both providers again and calls the module. A null presenter is rejected with a
 * NullPointerException.
 */
package io.tordazo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.mvp.MessagesInteractor;
import io.tordazo.mvp.MessagesPresenter;

import javax.inject.Provider;

public final class MessagesModule_ProvideMessagesPresenterFactory implements Factory<MessagesPresenter> {
  private final MessagesModule module;

  private final Provider<MessagesInteractor> interactorProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public MessagesModule_ProvideMessagesPresenterFactory(MessagesModule module,
      Provider<MessagesInteractor> interactorProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public MessagesPresenter get() {
    // The interactor is fetched before LocalStorage, following left-to-right argument evaluation.
    return provideMessagesPresenter(module, interactorProvider.get(), localStorageProvider.get());
  }

  public static MessagesModule_ProvideMessagesPresenterFactory create(MessagesModule module,
      Provider<MessagesInteractor> interactorProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new MessagesModule_ProvideMessagesPresenterFactory(module, interactorProvider, localStorageProvider);
  }

  public static MessagesPresenter provideMessagesPresenter(MessagesModule instance,
      MessagesInteractor interactor, LocalStorage localStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesPresenter(interactor, localStorage));
  }
}
