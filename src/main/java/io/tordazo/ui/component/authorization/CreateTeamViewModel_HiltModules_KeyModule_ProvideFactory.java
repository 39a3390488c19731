/*
 * Supplies the CreateTeamViewModel key string to Dagger through one shared factory instance. get
 * and provide both delegate to KeyModule.provide and check that the result is not null.
 */
package io.tordazo.ui.component.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single instance lazily and thread-safely on the first create
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, which a provides method may not do.
    return Preconditions.checkNotNullFromProvides(CreateTeamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
