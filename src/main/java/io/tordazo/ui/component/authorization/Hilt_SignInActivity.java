/*
 * Makes a SignInActivity inject itself once its context becomes available. The constructor
 * registers a listener that calls inject, and the injected flag limits injection to a single run
 * for each instance.
 */
package io.tordazo.ui.component.authorization;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SignInActivity extends SignInBaseActivity {
  /**
   * Set only inside inject and never reset, so later inject calls do nothing.
   */
  private boolean injected = false;

  Hilt_SignInActivity() {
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
      // The flag is set before the component call, so a nested call during injection returns
      // early. The casts assume this object is a SignInActivity whose component implements
      // SignInActivity_GeneratedInjector.
      injected = true;
      ((SignInActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignInActivity((SignInActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
