/*
 * Registers PremiumSubscriptionViewmodel with Dagger by its fully qualified class name.
 * BindsModule places the view model in a String-keyed ViewModel map, and KeyModule contributes the
 * same name to a String set.
 */
package io.tordazo.ui.component.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PremiumSubscriptionViewmodel_HiltModules {
  private PremiumSubscriptionViewmodel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.premium.PremiumSubscriptionViewmodel")
    public abstract ViewModel binds(PremiumSubscriptionViewmodel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey on BindsModule.binds exactly.
      return "io.tordazo.ui.component.premium.PremiumSubscriptionViewmodel";
    }
  }
}
