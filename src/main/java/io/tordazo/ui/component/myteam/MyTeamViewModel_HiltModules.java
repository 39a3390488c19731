/*
 * Registers MyTeamViewModel in two Dagger multibindings under its fully qualified class name:
 * BindsModule puts it into a String-keyed ViewModel map via @Binds, and KeyModule adds the same
 * name to a String set.
 */
package io.tordazo.ui.component.myteam;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyTeamViewModel_HiltModules {
  private MyTeamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.myteam.MyTeamViewModel")
    public abstract ViewModel binds(MyTeamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.myteam.MyTeamViewModel";
    }
  }

}
