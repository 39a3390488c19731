/*
 * Supplies, through Dagger's Factory interface, the string key that
 * ShareLineupViewModel_HiltModules.KeyModule.provide returns.
 */
package io.tordazo.ui.component.myteam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareLineupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareLineupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class builds the one shared instance lazily, the first time create is called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ShareLineupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShareLineupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareLineupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
