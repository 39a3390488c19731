/*
 * Wraps the layout_boost layout, whose root LinearLayout is also exposed as btnBoost, so binding
 * needs no child lookups.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.tordazo.R;

public final class LayoutBoostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBoost;

  private LayoutBoostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBoost) {
    this.rootView = rootView;
    this.btnBoost = btnBoost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies LayoutParams; attachToParent then
    // decides on addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoostBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this check is what stops a null root from producing a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnBoost is the root itself, so it and getRoot return one object; a non-LinearLayout root
    // throws ClassCastException.
    LinearLayout btnBoost = (LinearLayout) rootView;

    return new LayoutBoostBinding((LinearLayout) rootView, btnBoost);
  }
}
