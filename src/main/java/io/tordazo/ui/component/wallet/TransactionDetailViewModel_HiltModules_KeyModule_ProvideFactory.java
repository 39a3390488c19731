/*
 * Returns, as a Dagger Factory, the String that
 * TransactionDetailViewModel_HiltModules.KeyModule.provide gives. create returns one shared
 * instance, which a nested holder class builds on first use. get and the static provide both
 * return the module's value only after checkNotNullFromProvides has rejected a null.
 */
package io.tordazo.ui.component.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module fails here instead of being handed to a caller.
    return Preconditions.checkNotNullFromProvides(TransactionDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded, and the instance built, only on the first create call.
   */
  private static final class InstanceHolder {
    private static final TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
