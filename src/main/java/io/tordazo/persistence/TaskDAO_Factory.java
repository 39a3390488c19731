/*
 * Supplies TaskDAO to Dagger from three providers: LocalStorage, a Realm RealmConfiguration and a
 * coroutine CoroutineDispatcher. Each get() reads them in that order, and newInstance passes them
 * straight to the TaskDAO constructor. The result is a new DAO per call, while the configuration
 * and dispatcher are whatever their bindings return.
 */
package io.tordazo.persistence;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;
import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskDAO_Factory implements Factory<TaskDAO> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<RealmConfiguration> configProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TaskDAO_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<RealmConfiguration> configProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localStorageProvider = localStorageProvider;
    this.configProvider = configProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TaskDAO get() {
    // Order matters: storage, then Realm configuration, then dispatcher, matching the constructor
    // called in newInstance.
    return newInstance(localStorageProvider.get(), configProvider.get(), dispatcherProvider.get());
  }

  public static TaskDAO_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<RealmConfiguration> configProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TaskDAO_Factory(localStorageProvider, configProvider, dispatcherProvider);
  }

  public static TaskDAO newInstance(LocalStorage localStorage, RealmConfiguration config,
      CoroutineDispatcher dispatcher) {
    return new TaskDAO(localStorage, config, dispatcher);
  }
}
