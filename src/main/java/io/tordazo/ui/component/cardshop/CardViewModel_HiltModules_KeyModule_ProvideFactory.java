/*
 * Supplies the CardViewModel key string as a Dagger Factory by delegating to
 * CardViewModel_HiltModules.KeyModule.provide. The factory holds no state, so create hands out one
 * shared instance.
 */
package io.tordazo.ui.component.cardshop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here.
    return Preconditions.checkNotNullFromProvides(CardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested class is initialized on the first call to create, and JVM class initialization
   * builds INSTANCE once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final CardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
