/*
 * Adds PlayerProfileViewModel to a String-keyed map of ViewModel bindings through BindsModule, and
 * adds the same fully qualified name to a String set through KeyModule, so the map key and the set
 * entry are identical text.
 */
package io.tordazo.ui.component.myteam;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerProfileViewModel_HiltModules {
  private PlayerProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.myteam.PlayerProfileViewModel")
    public abstract ViewModel binds(PlayerProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.myteam.PlayerProfileViewModel";
    }
  }

}
