/*
 * Wraps KeyModule's class-name string in a stateless Factory, with one shared instance.
 */
package io.tordazo.ui.component.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TordaZoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TordaZoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom creates INSTANCE lazily on first access, and class initialisation makes
    // that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws a NullPointerException if provide returns null, which its constant return value
    // rules out.
    return Preconditions.checkNotNullFromProvides(TordaZoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TordaZoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TordaZoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
