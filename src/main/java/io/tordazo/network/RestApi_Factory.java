/*
 * Creates RestApi for Dagger by asking the stored Retrofit provider for an instance on every get()
 * and wrapping it in a new RestApi through newInstance.
 */
package io.tordazo.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApi_Factory implements Factory<RestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestApi_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static RestApi_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RestApi_Factory(retrofitProvider);
  }

  /**
   * Accepts a ready Retrofit directly.
   */
  public static RestApi newInstance(Retrofit retrofit) {
    return new RestApi(retrofit);
  }
}
