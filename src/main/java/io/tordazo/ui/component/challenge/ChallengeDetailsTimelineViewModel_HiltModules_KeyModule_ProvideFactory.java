/*
 * Exposes the class-name string from ChallengeDetailsTimelineViewModel_HiltModules.KeyModule as a
 * Dagger Factory, with one shared factory object returned by create.
 */
package io.tordazo.ui.component.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDetailsTimelineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeDetailsTimelineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws an exception if KeyModule returned null, so no null key is passed on.
    return Preconditions.checkNotNullFromProvides(ChallengeDetailsTimelineViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created on the first access through create; every later call returns this same instance.
   */
  private static final class InstanceHolder {
    private static final ChallengeDetailsTimelineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeDetailsTimelineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
