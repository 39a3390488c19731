/*
 * Gives a QuestPopupFragment its LocalStorage. injectMembers obtains one value from the provider
 * per call and forwards it to injectLocalStorage for the assignment.
 */
package io.tordazo.ui.component.dashboard.quest;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class QuestPopupFragment_MembersInjector implements MembersInjector<QuestPopupFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public QuestPopupFragment_MembersInjector(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<QuestPopupFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new QuestPopupFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(QuestPopupFragment instance) {
    // Whether fragments share a LocalStorage follows from the provider's scope.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(QuestPopupFragment instance, LocalStorage localStorage) {
    // A plain field store, so the field must be reachable from this package and not final.
    instance.localStorage = localStorage;
  }
}
