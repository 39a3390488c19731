/*
 * Registers ProfileViewModel through two Dagger modules. BindsModule puts the class into a
 * String-keyed map of ViewModel. KeyModule adds the same fully qualified class name to a set of
 * strings.
 */
package io.tordazo.ui.component.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  /**
   * A private constructor keeps this a holder for the nested modules only.
   */
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key equals the string KeyModule adds to the set, so changing one without the other
     * breaks their pairing.
     */
    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.profile.ProfileViewModel";
    }
  }
}
