/*
 * Creates a ForgotPasswordPresenter by taking an AuthInteractor from its provider on each get call
 * and passing it to AuthModule.provideForgotPasswordPresenter. Because the interactor arrives
 * through a Provider, it is resolved at get time, not when the factory is created. A null
 * presenter from the module is rejected with a NullPointerException. create and the constructor
 * produce the same kind of factory.
 */
package io.tordazo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordazo.mvp.AuthInteractor;
import io.tordazo.mvp.ForgotPasswordPresenter;

import javax.inject.Provider;

public final class AuthModule_ProvideForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final AuthModule module;

  private final Provider<AuthInteractor> interactorProvider;

  public AuthModule_ProvideForgotPasswordPresenterFactory(AuthModule module,
      Provider<AuthInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return provideForgotPasswordPresenter(module, interactorProvider.get());
  }

  public static AuthModule_ProvideForgotPasswordPresenterFactory create(AuthModule module,
      Provider<AuthInteractor> interactorProvider) {
    return new AuthModule_ProvideForgotPasswordPresenterFactory(module, interactorProvider);
  }

  public static ForgotPasswordPresenter provideForgotPasswordPresenter(AuthModule instance,
      AuthInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideForgotPasswordPresenter(interactor));
  }
}
