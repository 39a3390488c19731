/*
 * Registers CardViewModel with Dagger under its fully qualified class name. KeyModule adds the
 * name to a set of strings, and BindsModule maps that same name to the view model in a map of
 * ViewModel bindings.
 */
package io.tordazo.ui.component.cardshop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardViewModel_HiltModules {
  private CardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.tordazo.ui.component.cardshop.CardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key equals the string KeyModule.provide returns, tying the map entry to the set entry.
     */
    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.cardshop.CardViewModel")
    public abstract ViewModel binds(CardViewModel vm);
  }
}
