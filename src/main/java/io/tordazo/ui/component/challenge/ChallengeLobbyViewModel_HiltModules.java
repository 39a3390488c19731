/*
 * Registers ChallengeLobbyViewModel with Hilt through two Dagger modules: BindsModule puts it into
 * a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package io.tordazo.ui.component.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChallengeLobbyViewModel_HiltModules {
  private ChallengeLobbyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.challenge.ChallengeLobbyViewModel")
    public abstract ViewModel binds(ChallengeLobbyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule so the set entry and the map key line up.
      return "io.tordazo.ui.component.challenge.ChallengeLobbyViewModel";
    }
  }
}
