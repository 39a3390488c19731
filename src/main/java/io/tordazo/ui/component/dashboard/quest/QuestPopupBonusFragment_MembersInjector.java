/*
 * Assigns LocalStorage to a QuestPopupBonusFragment. injectMembers reads the stored provider and
 * passes the value to injectLocalStorage, which writes the field. Nothing is resolved at
 * construction.
 */
package io.tordazo.ui.component.dashboard.quest;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class QuestPopupBonusFragment_MembersInjector implements MembersInjector<QuestPopupBonusFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public QuestPopupBonusFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<QuestPopupBonusFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new QuestPopupBonusFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(QuestPopupBonusFragment instance) {
    // The provider is consulted on every injection, not once per injector.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(QuestPopupBonusFragment instance,
      LocalStorage localStorage) {
    // Requires a package-visible, non-final localStorage field in QuestPopupBonusFragment.
    instance.localStorage = localStorage;
  }
}
