/*
 * Registers DashboardFixtureViewModel under its fully qualified class name. BindsModule puts the
 * view model into a String-keyed ViewModel map, and KeyModule adds the same name to a set of
 * strings.
 */
package io.tordazo.ui.component.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardFixtureViewModel_HiltModules {
  private DashboardFixtureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.dashboard.DashboardFixtureViewModel")
    public abstract ViewModel binds(DashboardFixtureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Editing this string alone would leave it without a matching map key.
      return "io.tordazo.ui.component.dashboard.DashboardFixtureViewModel";
    }
  }
}
