/*
 * Exposes KeyModule's key string as a Dagger factory: create returns a single shared instance, and
 * get calls provide, which fails on a null from KeyModule.provide.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateChallengeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateChallengeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateChallengeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built lazily on the first create call, and JVM class initialization makes this thread safe.
   */
  private static final class InstanceHolder {
    private static final CreateChallengeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateChallengeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
