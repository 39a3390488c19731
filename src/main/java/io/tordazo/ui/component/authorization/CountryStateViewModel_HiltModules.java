/*
 * Registers CountryStateViewModel for Hilt's view-model lookup. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule adds the same name to a
 * set of string keys.
 */
package io.tordazo.ui.component.authorization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CountryStateViewModel_HiltModules {
  /**
   * Holds only nested modules and is never instantiated.
   */
  private CountryStateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key string must equal the one KeyModule returns, or the two registrations will not
     * match.
     */
    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.authorization.CountryStateViewModel")
    public abstract ViewModel binds(CountryStateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds.
      return "io.tordazo.ui.component.authorization.CountryStateViewModel";
    }
  }
}
