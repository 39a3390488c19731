package io.tordazo;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TordaZoApplication: builds the singleton component on first use and injects the
 * application's fields in onCreate.
 */
public abstract class Hilt_TordaZoApplication extends TordaZoBaseApplication implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerTordaZoApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TordaZoApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The cast holds in the only correct use: TordaZoApplication extends Hilt_TordaZoApplication.
    ((TordaZoApplication_GeneratedInjector) generatedComponent()).injectTordaZoApplication(UnsafeCasts.<TordaZoApplication>unsafeCast(this));
    super.onCreate();
  }
}
