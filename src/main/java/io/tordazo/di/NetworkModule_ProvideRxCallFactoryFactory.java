/*
 * Supplies the Retrofit CallAdapter.Factory by calling NetworkModule.provideRxCallFactory, which
 * takes no further dependencies. Each get call invokes the module method again.
 * checkNotNullFromProvides rejects a null return with a NullPointerException.
 */
package io.tordazo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideRxCallFactoryFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  public NetworkModule_ProvideRxCallFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideRxCallFactory(module);
  }

  public static NetworkModule_ProvideRxCallFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRxCallFactoryFactory(module);
  }

  public static CallAdapter.Factory provideRxCallFactory(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxCallFactory());
  }
}
