/*
 * Registers QuestComponentViewModel in a String-keyed ViewModel map through BindsModule, using its
 * fully qualified class name, and KeyModule adds that name to a string set.
 */
package io.tordazo.ui.component.dashboard.quest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuestComponentViewModel_HiltModules {
  private QuestComponentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.dashboard.quest.QuestComponentViewModel")
    public abstract ViewModel binds(QuestComponentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Editing this name alone would leave it without a matching map key.
      return "io.tordazo.ui.component.dashboard.quest.QuestComponentViewModel";
    }
  }
}
