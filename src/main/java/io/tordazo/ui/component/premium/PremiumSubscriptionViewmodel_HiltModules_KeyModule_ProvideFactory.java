/*
 * Exposes the PremiumSubscriptionViewmodel key string from KeyModule.provide as a Dagger Factory
 * of String.
 */
package io.tordazo.ui.component.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumSubscriptionViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PremiumSubscriptionViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers building the single shared factory until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method raises an error here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(PremiumSubscriptionViewmodel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PremiumSubscriptionViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumSubscriptionViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
