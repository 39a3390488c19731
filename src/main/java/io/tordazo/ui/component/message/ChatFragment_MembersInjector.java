/*
 * Fills three fields of a ChatFragment that already exists: its presenter, its local storage and
 * its user service. The Providers given to the constructor, or to create (which only calls the
 * constructor), are kept in final fields. Each injectMembers call asks every Provider for a value
 * and hands it to the matching static setter, which assigns it straight to the fragment's field.
 * Those fields must therefore be reachable from this package.
 */
package io.tordazo.ui.component.message;

import dagger.MembersInjector;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.mvp.MessagesPresenter;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<MessagesPresenter> presenterProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<UserService> userServiceProvider;

  public ChatFragment_MembersInjector(Provider<MessagesPresenter> presenterProvider,
      Provider<LocalStorage> localStorageProvider, Provider<UserService> userServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<MessagesPresenter> presenterProvider, Provider<LocalStorage> localStorageProvider,
      Provider<UserService> userServiceProvider) {
    return new ChatFragment_MembersInjector(presenterProvider, localStorageProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The fields are filled in a fixed order: presenter, then local storage, then user service;
    // get runs on every call, so which objects arrive depends on each Provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectLocalStorage(instance, localStorageProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectPresenter(ChatFragment instance, MessagesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocalStorage(ChatFragment instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }

  public static void injectUserService(ChatFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
