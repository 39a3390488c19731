/*
 * Creates ForgotPasswordPresenterImpl for Dagger from a single AuthInteractor provider, read once
 * per get() call and passed on to newInstance.
 */
package io.tordazo.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenterImpl_Factory implements Factory<ForgotPasswordPresenterImpl> {
  private final Provider<AuthInteractor> interactorProvider;

  public ForgotPasswordPresenterImpl_Factory(Provider<AuthInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ForgotPasswordPresenterImpl get() {
    // The presenter depends on the AuthInteractor interface, so it receives whichever
    // implementation the provider is bound to.
    return newInstance(interactorProvider.get());
  }

  public static ForgotPasswordPresenterImpl_Factory create(
      Provider<AuthInteractor> interactorProvider) {
    return new ForgotPasswordPresenterImpl_Factory(interactorProvider);
  }

  public static ForgotPasswordPresenterImpl newInstance(AuthInteractor interactor) {
    return new ForgotPasswordPresenterImpl(interactor);
  }
}
