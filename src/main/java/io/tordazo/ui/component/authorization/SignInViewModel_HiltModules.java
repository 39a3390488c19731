/*
 * Registers SignInViewModel with Dagger under its fully qualified class name. KeyModule adds that
 * name to a set of strings, and BindsModule puts the view model into a map of ViewModel bindings
 * keyed by the same name.
 */
package io.tordazo.ui.component.authorization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.authorization.SignInViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule.provide adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.authorization.SignInViewModel")
    public abstract ViewModel binds(SignInViewModel vm);
  }
}
