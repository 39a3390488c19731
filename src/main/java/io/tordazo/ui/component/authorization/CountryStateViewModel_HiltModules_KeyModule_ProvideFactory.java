/*
 * Supplies the CountryStateViewModel key string to Dagger through one shared factory instance. get
 * and provide both call KeyModule.provide and pass the result through a non-null check.
 */
package io.tordazo.ui.component.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountryStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single instance lazily and thread-safely the first time create
    // is called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, since a provides method may not yield null here.
    return Preconditions.checkNotNullFromProvides(CountryStateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CountryStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountryStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
