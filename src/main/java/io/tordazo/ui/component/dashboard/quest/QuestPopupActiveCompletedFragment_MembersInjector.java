/*
 * Injects the LocalStorage field of QuestPopupActiveCompletedFragment. The constructor and
 * create() only keep the provider. injectMembers fetches a value from it and delegates to the
 * static setter, which can also be called with an existing LocalStorage.
 */
package io.tordazo.ui.component.dashboard.quest;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class QuestPopupActiveCompletedFragment_MembersInjector implements MembersInjector<QuestPopupActiveCompletedFragment> {
  private final Provider<LocalStorage> localStorageProvider;

  public QuestPopupActiveCompletedFragment_MembersInjector(
      Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<QuestPopupActiveCompletedFragment> create(
      Provider<LocalStorage> localStorageProvider) {
    return new QuestPopupActiveCompletedFragment_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(QuestPopupActiveCompletedFragment instance) {
    // A new get() per call means sharing across fragments is decided by the provider's scope.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(QuestPopupActiveCompletedFragment instance,
      LocalStorage localStorage) {
    // A direct write, so the target field cannot be private or final.
    instance.localStorage = localStorage;
  }
}
