/*
 * Exposes the QuestComponentViewModel key string as a Factory. create() hands back one shared
 * instance, and get() calls provide(), which reads KeyModule.provide() and checks it is not null.
 */
package io.tordazo.ui.component.dashboard.quest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestComponentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuestComponentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuestComponentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built only when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final QuestComponentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestComponentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
