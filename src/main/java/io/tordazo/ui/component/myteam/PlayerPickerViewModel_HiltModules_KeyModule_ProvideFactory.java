/*
 * Hands out the PlayerPickerViewModel key string from KeyModule through one shared factory object.
 */
package io.tordazo.ui.component.myteam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerPickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens on the first create call, so the
     * instance is made lazily and exactly once.
     */
    private static final PlayerPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
