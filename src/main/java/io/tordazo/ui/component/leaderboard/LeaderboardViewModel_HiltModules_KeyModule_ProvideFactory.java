/*
 * Supplies the class-name string from KeyModule.provide as a Factory. A single shared instance
 * serves every caller, since the factory holds no state.
 */
package io.tordazo.ui.component.leaderboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on first use, which creates INSTANCE lazily. The JVM's class
    // initialisation makes that creation thread-safe without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide ever returns null. The
    // constant it returns today always passes.
    return Preconditions.checkNotNullFromProvides(LeaderboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
