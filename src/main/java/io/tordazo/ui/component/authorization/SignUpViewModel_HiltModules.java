/*
 * Registers SignUpViewModel with Dagger under its fully qualified class name. KeyModule
 * contributes that name to a set of strings, and BindsModule maps the same name to the view model
 * in a map of ViewModel bindings.
 */
package io.tordazo.ui.component.authorization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.authorization.SignUpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string KeyModule.provide returns, so both entries share one name.
     */
    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.authorization.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }
}
