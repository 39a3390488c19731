/*
 * Supplies, as a Factory of String, the value returned by
 * PlayerProfileViewModel_HiltModules.KeyModule.provide(). Both get and the static provide call it
 * on every request and reject null. create returns one shared instance from a holder class loaded
 * on first use.
 */
package io.tordazo.ui.component.myteam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
