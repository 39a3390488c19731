/*
 * Registers InviteChallengeViewModel with Hilt in two Dagger modules: BindsModule enters it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule enters that name into a
 * string set.
 */
package io.tordazo.ui.component.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InviteChallengeViewModel_HiltModules {
  private InviteChallengeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.challenge.InviteChallengeViewModel")
    public abstract ViewModel binds(InviteChallengeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the BindsModule @StringKey exactly so the set entry and the map key agree.
      return "io.tordazo.ui.component.challenge.InviteChallengeViewModel";
    }
  }
}
