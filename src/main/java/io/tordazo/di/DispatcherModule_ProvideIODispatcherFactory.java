/*
 * Supplies the IO CoroutineDispatcher from the DispatcherModule singleton instance, so the factory
 * needs no module argument. create returns one shared factory held in a nested class, which the
 * JVM initializes on first access. A null dispatcher raises a NullPointerException.
 */
package io.tordazo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static DispatcherModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIODispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideIODispatcherFactory INSTANCE = new DispatcherModule_ProvideIODispatcherFactory();
  }
}
