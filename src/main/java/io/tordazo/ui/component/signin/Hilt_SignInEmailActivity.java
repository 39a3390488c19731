/*
 * Sits between SignInBaseActivity and SignInEmailActivity and fills the activity's injected fields
 * once its context exists. The constructor registers a context-available listener, and the
 * listener calls inject(). inject() reaches the activity's component by casting this to
 * GeneratedComponentManagerHolder, then asks that component to inject this object as a
 * SignInEmailActivity.
 */
package io.tordazo.ui.component.signin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.tordazo.ui.component.authorization.SignInBaseActivity;

public abstract class Hilt_SignInEmailActivity extends SignInBaseActivity {
  /**
   * Starts false and flips once, so inject() performs injection at most one time per activity
   * instance.
   */
  private boolean injected = false;

  Hilt_SignInEmailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback because no context exists during construction.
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
      // Set before the component call, so a nested call to inject() during injection returns
      // without injecting a second time.
      injected = true;
      ((SignInEmailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSignInEmailActivity(UnsafeCasts.<SignInEmailActivity>unsafeCast(this));
    }
  }
}
