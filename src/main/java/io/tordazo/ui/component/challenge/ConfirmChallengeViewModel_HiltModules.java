/*
 * Hooks ConfirmChallengeViewModel into Hilt with two Dagger modules: BindsModule contributes it to
 * a ViewModel map under its fully qualified class name, and KeyModule contributes the same name to
 * a string set.
 */
package io.tordazo.ui.component.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmChallengeViewModel_HiltModules {
  private ConfirmChallengeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.challenge.ConfirmChallengeViewModel")
    public abstract ViewModel binds(ConfirmChallengeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the BindsModule map key so both bindings name the same view model.
      return "io.tordazo.ui.component.challenge.ConfirmChallengeViewModel";
    }
  }
}
