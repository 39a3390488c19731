/*
 * Wraps the layout_tooltips layout, whose only bound view is the root FrameLayout itself, reached
 * either through getRoot or through tooltip.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.tordazo.R;

public final class LayoutTooltipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tooltip;

  private LayoutTooltipsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tooltip) {
    this.rootView = rootView;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tooltips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipsBinding bind(@NonNull View rootView) {
    // This bind does no child lookups and so has no missing-ID path. A null root is the only case
    // rejected, with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException; otherwise both fields
    // refer to this same view.
    FrameLayout tooltip = (FrameLayout) rootView;

    return new LayoutTooltipsBinding((FrameLayout) rootView, tooltip);
  }
}
