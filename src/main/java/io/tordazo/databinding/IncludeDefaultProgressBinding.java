/*
 * Binds the default progress layout, whose root ConstraintLayout is also its only named view, so
 * bind needs no child lookups and only casts the root.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.tordazo.R;

public final class IncludeDefaultProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; other bindings reach it through their included progress view.
   */
  @NonNull
  public final ConstraintLayout progressContainer;

  private IncludeDefaultProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDefaultProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDefaultProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the progress layout, not the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.include_default_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDefaultProgressBinding bind(@NonNull View rootView) {
    // Without any lookups, nothing else would fail on a null root, so this check throws with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout progressContainer = (ConstraintLayout) rootView;

    return new IncludeDefaultProgressBinding((ConstraintLayout) rootView, progressContainer);
  }
}
