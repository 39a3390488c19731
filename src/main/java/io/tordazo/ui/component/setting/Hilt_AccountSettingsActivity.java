package io.tordazo.ui.component.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AccountSettingsActivity: its parent holds the activity component; this class injects
 * AccountSettingsActivity's fields (the parent's included) once the activity has a context.
 */
public abstract class Hilt_AccountSettingsActivity extends BaseAccountSettingsActivity {
  private boolean injected = false;

  Hilt_AccountSettingsActivity() {
    super();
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
      injected = true;
      ((AccountSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAccountSettingsActivity(UnsafeCasts.<AccountSettingsActivity>unsafeCast(this));
    }
  }
}
