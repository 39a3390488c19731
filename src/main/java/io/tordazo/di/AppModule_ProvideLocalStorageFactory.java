/*
 * Supplies LocalStorage by asking the context provider for a Context on each get call and passing
 * it to AppModule.provideLocalStorage. The factory stores no result, so each get call invokes the
 * module method again. A null result from the module raises a NullPointerException.
 */
package io.tordazo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordazo.data.database.localStorage.LocalStorage;

import javax.inject.Provider;

public final class AppModule_ProvideLocalStorageFactory implements Factory<LocalStorage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocalStorageFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorage get() {
    return provideLocalStorage(module, contextProvider.get());
  }

  public static AppModule_ProvideLocalStorageFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocalStorageFactory(module, contextProvider);
  }

  public static LocalStorage provideLocalStorage(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStorage(context));
  }
}
