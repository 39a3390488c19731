/*
 * Two Dagger modules register WelcomeViewModel under its fully qualified class name. BindsModule
 * maps that name to the instance, and KeyModule adds the same name to a string set.
 */
package io.tordazo.ui.component.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule.provide() string are the same text. Keep them equal when moving
     * or renaming the class.
     */
    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.welcome.WelcomeViewModel")
    public abstract ViewModel binds(WelcomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.welcome.WelcomeViewModel";
    }
  }
}
