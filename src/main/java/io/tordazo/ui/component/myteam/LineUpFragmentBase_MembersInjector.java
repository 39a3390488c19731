/*
 * Fills the localStorage field of a LineUpFragmentBase under Dagger's MembersInjector contract:
 * the LocalStorage Provider is kept from construction, and each injectMembers call asks it for an
 * instance and assigns it.
 */
package io.tordazo.ui.component.myteam;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LineUpFragmentBase_MembersInjector implements MembersInjector<LineUpFragmentBase> {
  private final Provider<LocalStorage> localStorageProvider;

  public LineUpFragmentBase_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<LineUpFragmentBase> create(
      Provider<LocalStorage> localStorageProvider) {
    return new LineUpFragmentBase_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(LineUpFragmentBase instance) {
    // Calls get() once per injection, so the instance assigned is whatever the supplied Provider
    // returns at that moment.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(LineUpFragmentBase instance, LocalStorage localStorage) {
    // Assigns the field directly, so localStorage cannot be private.
    instance.localStorage = localStorage;
  }
}
