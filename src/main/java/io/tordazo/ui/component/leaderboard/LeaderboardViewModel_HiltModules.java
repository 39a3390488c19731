/*
 * Groups two Dagger modules that register LeaderboardViewModel with Hilt. BindsModule places the
 * view model into a string-keyed ViewModel map, and KeyModule adds the same class name to a string
 * set. Hilt pairs the map entry with the set entry by that name.
 */
package io.tordazo.ui.component.leaderboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeaderboardViewModel_HiltModules {
  private LeaderboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.leaderboard.LeaderboardViewModel")
    public abstract ViewModel binds(LeaderboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so the set always gains exactly this one class name from this module.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.leaderboard.LeaderboardViewModel";
    }
  }
}
