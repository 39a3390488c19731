/*
 * Makes a CreateUserActivity inject itself once its context becomes available. The constructor
 * registers a listener that calls inject, and the injected flag ensures the component injects the
 * activity at most once, even if inject is called again.
 */
package io.tordazo.ui.component.authorization;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateUserActivity extends CreateUserBaseActivity {
  /**
   * Guards against a second injection; it is set only inside inject and never reset.
   */
  private boolean injected = false;

  Hilt_CreateUserActivity() {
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
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call during injection is skipped. The casts
      // assume this object is a CreateUserActivity whose component implements
      // CreateUserActivity_GeneratedInjector.
      injected = true;
      ((CreateUserActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateUserActivity(
          (CreateUserActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
