/*
 * Supplies LocalStorage to a QuestsFragment. The provider is kept at construction and read inside
 * injectMembers, which passes the value to the static setter.
 */
package io.tordazo.ui.component.dashboard.quest;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class QuestsFragment_MembersInjector implements MembersInjector<QuestsFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public QuestsFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<QuestsFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new QuestsFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(QuestsFragment instance) {
    // A fresh get() for each fragment, with reuse governed by the provider's scope.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(QuestsFragment instance, LocalStorage localStorage) {
    // The direct assignment means QuestsFragment's field is neither private nor final.
    instance.localStorage = localStorage;
  }
}
