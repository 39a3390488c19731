/*
 * Turns AppModule.provideNetworkConnectivity into a Dagger Factory. get asks contextProvider for a
 * Context and passes it to the static provideNetworkConnectivity, which calls the module and
 * throws if the result is null.
 */
package io.tordazo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

/**
 * Builds the NetworkConnectivity through AppModule. The Context is fetched on every get() and
 * never kept in a field.
 */
public final class AppModule_ProvideNetworkConnectivityFactory implements Factory<NetworkConnectivity> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkConnectivityFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivity get() {
    // Nothing is cached here, so each get asks for a fresh Context and calls the module method
    // again.
    return provideNetworkConnectivity(module, contextProvider.get());
  }

  public static AppModule_ProvideNetworkConnectivityFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkConnectivityFactory(module, contextProvider);
  }

  public static NetworkConnectivity provideNetworkConnectivity(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectivity(context));
  }
}
