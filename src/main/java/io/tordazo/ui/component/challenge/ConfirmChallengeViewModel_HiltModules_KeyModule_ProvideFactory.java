/*
 * Hands KeyModule's key string to Dagger: create always returns the one cached instance, and get
 * forwards to provide, which throws if KeyModule.provide gives null.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmChallengeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmChallengeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmChallengeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is created on the first call to create, and JVM class
   * initialization makes this thread safe.
   */
  private static final class InstanceHolder {
    private static final ConfirmChallengeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmChallengeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
