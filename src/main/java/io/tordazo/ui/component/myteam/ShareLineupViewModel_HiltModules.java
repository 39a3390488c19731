/*
 * Contributes ShareLineupViewModel to two Dagger multibindings keyed by its fully qualified class
 * name: BindsModule binds the view model as a ViewModel into a String-keyed map, and KeyModule's
 * provide adds the name to a String set.
 */
package io.tordazo.ui.component.myteam;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShareLineupViewModel_HiltModules {
  private ShareLineupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.myteam.ShareLineupViewModel")
    public abstract ViewModel binds(ShareLineupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.myteam.ShareLineupViewModel";
    }
  }

}
