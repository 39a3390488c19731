/*
 * Adds one-time Hilt injection to ChallengeDetailsChildActivity: the constructor registers a
 * listener that runs inject once a context is available. inject then asks this activity's
 * component to fill the child's fields.
 */
package io.tordazo.ui.component.challenge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChallengeDetailsChildActivity extends ChallengeDetailsActivity {
  private boolean injected = false;

  Hilt_ChallengeDetailsChildActivity() {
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
    // The flag turns every later call into a no-op, so the fields are injected at most once.
    if (!injected) {
      injected = true;
      ((ChallengeDetailsChildActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectChallengeDetailsChildActivity(UnsafeCasts.<ChallengeDetailsChildActivity>unsafeCast(this));
    }
  }
}
