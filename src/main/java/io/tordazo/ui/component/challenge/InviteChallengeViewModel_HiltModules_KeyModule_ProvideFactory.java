/*
 * Supplies KeyModule's key string to Dagger: create hands out one shared instance, and get
 * delegates to provide, which throws if KeyModule.provide returns null.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteChallengeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InviteChallengeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InviteChallengeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single instance is made on the first use of create, and JVM class
   * initialization makes this thread safe.
   */
  private static final class InstanceHolder {
    private static final InviteChallengeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteChallengeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
