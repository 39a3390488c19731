/*
 * Turns a Gson instance into a Retrofit GsonConverterFactory through
 * NetworkModule.provideGsonFactory. The Gson comes from its provider at each get call, so the
 * converter reflects whatever Gson that provider returns, and this factory adds nothing of its
 * own. A null converter factory from the module raises a NullPointerException.
 */
package io.tordazo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGsonFactoryFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonFactory(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideGsonFactoryFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonFactory(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonFactory(gson));
  }
}
