/*
 * Inflates or wraps the layout_challenge_option layout and holds its ConstraintLayout root with
 * four required children: an ImageView, a nested ConstraintLayout and two TextViews. Both inflate
 * overloads funnel into bind, the only caller of the private constructor, which returns a binding
 * only when every ID resolves and otherwise throws, naming the first one missing.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class LayoutChallengeOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremium;

  /**
   * Unlike layoutMain in the multiple-option binding, this one is looked up among the root's
   * descendants, so it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvTitle;

  private LayoutChallengeOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPremium, @NonNull ConstraintLayout layoutMain,
      @NonNull TextView tvPrize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.layoutMain = layoutMain;
    this.tvPrize = tvPrize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent;
    // attachToParent then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_challenge_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeOptionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutChallengeOptionBinding((ConstraintLayout) rootView, ivPremium, layoutMain,
          tvPrize, tvTitle);
    }
    // Reached only after a break; for example, if ivPremium and layoutMain resolve but tvPrize
    // does not, id holds R.id.tvPrize and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
