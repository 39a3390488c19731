/*
 * Connects CreateChallengeViewModel to Hilt through two Dagger modules: BindsModule maps its fully
 * qualified class name to the view model in a ViewModel map, and KeyModule adds the same name to a
 * string set.
 */
package io.tordazo.ui.component.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateChallengeViewModel_HiltModules {
  private CreateChallengeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.challenge.CreateChallengeViewModel")
    public abstract ViewModel binds(CreateChallengeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the BindsModule @StringKey so the two bindings refer to one view model.
      return "io.tordazo.ui.component.challenge.CreateChallengeViewModel";
    }
  }
}
