/*
 * Registers ChallengeDetailsViewModel with Hilt: BindsModule puts it into a map of ViewModel under
 * its fully qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package io.tordazo.ui.component.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChallengeDetailsViewModel_HiltModules {
  private ChallengeDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must match KeyModule's value exactly, or the two registrations no longer line
     * up.
     */
    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.challenge.ChallengeDetailsViewModel")
    public abstract ViewModel binds(ChallengeDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.challenge.ChallengeDetailsViewModel";
    }
  }
}
