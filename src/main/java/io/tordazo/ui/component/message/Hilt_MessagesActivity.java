/*
 * Injects MessagesActivity's dependencies through Dagger Hilt as soon as the activity has a
 * context. A context-available listener added in the constructor calls inject. inject takes the
 * component from an ActivityComponentManager built lazily under a lock and runs the member
 * injector only the first time.
 */
package io.tordazo.ui.component.message;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.tordazo.ui.base.BaseActivity;

/**
 * Base for MessagesActivity: holds the activity component and injects the fields once the activity
 * has a context.
 */
public abstract class Hilt_MessagesActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject; it is set to true once and never cleared.
   */
  private boolean injected = false;

  Hilt_MessagesActivity() {
    super();
    // Registering here, before any lifecycle callback, ensures the context-available event reaches
    // the listener.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Once a manager exists, this volatile read returns it without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set ahead of the injector call, so re-entry during injection does nothing.
      injected = true;
      ((MessagesActivity_GeneratedInjector) this.generatedComponent()).injectMessagesActivity(UnsafeCasts.<MessagesActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework default factory becomes the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
