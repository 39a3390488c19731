/*
 * Sits between WelcomeBaseActivity and WelcomeActivity and fills the activity's injected fields
 * once its context exists. The constructor registers a context-available listener that calls
 * inject(). inject() casts this to GeneratedComponentManagerHolder, takes its component and
 * injects this object as a WelcomeActivity.
 */
package io.tordazo.ui.component.welcome;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WelcomeActivity extends WelcomeBaseActivity {
  /**
   * Makes inject() run at most once per instance, even though it overrides a method the base
   * activity may also reach.
   */
  private boolean injected = false;

  Hilt_WelcomeActivity() {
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
      // Flipped before the component call, so any re-entrant inject() returns early.
      injected = true;
      ((WelcomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWelcomeActivity(UnsafeCasts.<WelcomeActivity>unsafeCast(this));
    }
  }
}
