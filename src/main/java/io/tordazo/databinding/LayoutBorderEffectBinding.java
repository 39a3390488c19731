/*
 * Inflates or wraps the layout_border_effect layout and holds its ConstraintLayout root plus two
 * required children, an ImageView and a RichPathView. Both inflate overloads end in bind, which
 * looks each child up by ID in order, returns a binding only when both exist, and otherwise throws
 * naming the missing ID.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.richpath.RichPathView;

public final class LayoutBorderEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEffects;

  @NonNull
  public final RichPathView pathView;

  private LayoutBorderEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEffects, @NonNull RichPathView pathView) {
    this.rootView = rootView;
    this.ivEffects = ivEffects;
    this.pathView = pathView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBorderEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBorderEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only provides LayoutParams
    // and the optional addView below attaches the root exactly once.
    View root = inflater.inflate(R.layout.layout_border_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBorderEffectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivEffects;
      ImageView ivEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivEffects == null) {
        break missingId;
      }

      id = R.id.pathView;
      // The variable's type decides the cast, so a view under this ID that is not a RichPathView
      // throws ClassCastException instead of being reported as missing.
      RichPathView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      return new LayoutBorderEffectBinding((ConstraintLayout) rootView, ivEffects, pathView);
    }
    // Example: if ivEffects resolves but pathView does not, id was last set to R.id.pathView, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
