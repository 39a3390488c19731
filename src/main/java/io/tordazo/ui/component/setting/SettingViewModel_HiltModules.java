/*
 * Registers SettingViewModel through two Dagger modules. BindsModule places the class into a
 * String-keyed ViewModel map. KeyModule contributes the same fully qualified class name to a set
 * of strings.
 */
package io.tordazo.ui.component.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingViewModel_HiltModules {
  /**
   * A private constructor means this class only groups the nested modules.
   */
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must stay identical to the one KeyModule returns, or the map entry and the
     * set entry stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.setting.SettingViewModel")
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.setting.SettingViewModel";
    }
  }
}
