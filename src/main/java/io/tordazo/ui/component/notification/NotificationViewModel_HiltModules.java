/*
 * Registers NotificationViewModel with Dagger under its fully qualified class name. BindsModule
 * maps that name to the view model in a String-keyed ViewModel map, and KeyModule adds the same
 * name to a String set.
 */
package io.tordazo.ui.component.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.tordazo.ui.component.notification.NotificationViewModel")
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the map key in BindsModule.
      return "io.tordazo.ui.component.notification.NotificationViewModel";
    }
  }
}
