/*
 * Injects a LocalStorage into the localStorage field of a ShareLineupBGSelectionFragment; the
 * Provider is fixed at construction and read on every injectMembers call.
 */
package io.tordazo.ui.component.myteam;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class ShareLineupBGSelectionFragment_MembersInjector implements MembersInjector<ShareLineupBGSelectionFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public ShareLineupBGSelectionFragment_MembersInjector(
      Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ShareLineupBGSelectionFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new ShareLineupBGSelectionFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ShareLineupBGSelectionFragment instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(ShareLineupBGSelectionFragment instance,
      LocalStorage localStorage) {
    // The field is written directly, so the fragment must already be constructed and its field
    // must not be private; a null instance throws a NullPointerException.
    instance.localStorage = localStorage;
  }
}
