/*
 * Registers CreateTeamViewModel for Hilt's view-model lookup. BindsModule maps it as a ViewModel
 * under its fully qualified class name, and KeyModule contributes the same name to a string set.
 */
package io.tordazo.ui.component.authorization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateTeamViewModel_HiltModules {
  private CreateTeamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule returns, or the two registrations will not line up.
     */
    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.authorization.CreateTeamViewModel")
    public abstract ViewModel binds(CreateTeamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds.
      return "io.tordazo.ui.component.authorization.CreateTeamViewModel";
    }
  }
}
