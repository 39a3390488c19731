/*
 * Returns the MyTeamViewModel key string from KeyModule through a single, lazily created factory
 * instance.
 */
package io.tordazo.ui.component.myteam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide returns null; here provide
    // returns a fixed literal.
    return Preconditions.checkNotNullFromProvides(MyTeamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
