/*
 * Dagger factory for the String from LeaguesViewModel_HiltModules.KeyModule.provide: get and the
 * static provide both make that call, and a null result throws instead of being returned.
 */
package io.tordazo.ui.component.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaguesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeaguesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeaguesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder loads on the first create call, so the shared instance is built lazily without
   * locking.
   */
  private static final class InstanceHolder {
    private static final LeaguesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaguesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
