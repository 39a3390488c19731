/*
 * Binds DashboardViewModel into a ViewModel map keyed by its fully qualified class name. KeyModule
 * contributes that same name to a string set.
 */
package io.tordazo.ui.component.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.dashboard.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Changing this without the map key above would give a name with no matching binding.
      return "io.tordazo.ui.component.dashboard.DashboardViewModel";
    }
  }
}
