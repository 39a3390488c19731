/*
 * Produces the RestApi by handing a Retrofit instance, taken from its provider on each get call,
 * to NetworkModule.provideRestApi. The Retrofit provider must be resolvable when get runs, since
 * it is queried there and not at construction. checkNotNullFromProvides turns a null RestApi from
 * the module into a NullPointerException.
 */
package io.tordazo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordazo.network.RestApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRestApiFactory implements Factory<RestApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRestApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi get() {
    return provideRestApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideRestApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRestApiFactory(module, retrofitProvider);
  }

  public static RestApi provideRestApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestApi(retrofit));
  }
}
