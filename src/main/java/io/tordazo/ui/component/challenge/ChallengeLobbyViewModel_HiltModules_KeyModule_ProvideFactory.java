/*
 * Serves KeyModule's key string to Dagger: create returns one shared instance, and get delegates
 * to provide, which rejects a null from KeyModule.provide.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeLobbyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeLobbyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChallengeLobbyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the instance is built when create first runs, and JVM class initialization makes
   * that thread safe.
   */
  private static final class InstanceHolder {
    private static final ChallengeLobbyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeLobbyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
