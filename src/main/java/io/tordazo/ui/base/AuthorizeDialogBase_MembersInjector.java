/*
 * Fills the presenter and localStorage fields of an AuthorizeDialogBase that already exists.
 * injectMembers takes one value from each provider and writes it through the static setters, which
 * can also be called on their own. The fields must be reachable from this package.
 */
package io.tordazo.ui.base;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.mvp.ForgotPasswordPresenter;

import javax.inject.Provider;

public final class AuthorizeDialogBase_MembersInjector implements MembersInjector<AuthorizeDialogBase> {
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public AuthorizeDialogBase_MembersInjector(Provider<ForgotPasswordPresenter> presenterProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.presenterProvider = presenterProvider;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<AuthorizeDialogBase> create(
      Provider<ForgotPasswordPresenter> presenterProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new AuthorizeDialogBase_MembersInjector(presenterProvider, localStorageProvider);
  }

  @Override
  public void injectMembers(AuthorizeDialogBase instance) {
    // The presenter is set before local storage; each injectMembers call takes new values from the
    // providers and overwrites earlier ones.
    injectPresenter(instance, presenterProvider.get());
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectPresenter(AuthorizeDialogBase instance,
      ForgotPasswordPresenter presenter) {
    // Plain field write with no null check, so a null argument is stored as is.
    instance.presenter = presenter;
  }

  public static void injectLocalStorage(AuthorizeDialogBase instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
