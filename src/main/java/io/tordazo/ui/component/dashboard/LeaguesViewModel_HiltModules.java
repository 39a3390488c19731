/*
 * Adds LeaguesViewModel to a ViewModel map under its fully qualified name through BindsModule.
 * KeyModule adds that same name to a set of strings.
 */
package io.tordazo.ui.component.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeaguesViewModel_HiltModules {
  private LeaguesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.dashboard.LeaguesViewModel")
    public abstract ViewModel binds(LeaguesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the map key above, and the two are meant to be changed together.
      return "io.tordazo.ui.component.dashboard.LeaguesViewModel";
    }
  }
}
