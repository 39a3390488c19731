/*
 * Assembles the Retrofit instance from a GsonConverterFactory, a CallAdapter.Factory and an
 * OkHttpClient, passed in that order to NetworkModule.provideRetrofit. Each dependency is resolved
 * from its provider when get is called, not when the factory is built. Nothing is cached, so
 * repeated get calls repeat all three lookups and the module call. A null Retrofit from the module
 * raises a NullPointerException.
 */
package io.tordazo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> factoryProvider;

  private final Provider<CallAdapter.Factory> callFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider,
      Provider<CallAdapter.Factory> callFactoryProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.callFactoryProvider = callFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are queried left to right: the converter factory first, then the call adapter
    // factory, then the client.
    return provideRetrofit(module, factoryProvider.get(), callFactoryProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<GsonConverterFactory> factoryProvider,
      Provider<CallAdapter.Factory> callFactoryProvider, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, factoryProvider, callFactoryProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory factory,
      CallAdapter.Factory callFactory, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(factory, callFactory, client));
  }
}
