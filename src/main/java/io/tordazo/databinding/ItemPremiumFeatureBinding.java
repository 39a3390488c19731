/*
 * Wraps an inflated item_premium_feature layout and exposes its check icon and two feature-name
 * text views as fields; the root must be a LinearLayout. Every path, whether an inflate overload
 * or a direct call on an existing view, ends in bind, which looks up each required child and
 * either builds the object with all fields set or throws.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemPremiumFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvFeatureName;

  @NonNull
  public final TextView tvFeatureNameBig;

  private ItemPremiumFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvFeatureName, @NonNull TextView tvFeatureNameBig) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvFeatureName = tvFeatureName;
    this.tvFeatureNameBig = tvFeatureNameBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_premium_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in the order ivCheck, tvFeatureName, tvFeatureNameBig, and control drops to the throw
    // below.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.ivCheck);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvFeatureName;
      TextView tvFeatureName = ViewBindings.findChildViewById(rootView, R.id.tvFeatureName);
      if (tvFeatureName == null) {
        break missingId;
      }

      id = R.id.tvFeatureNameBig;
      TextView tvFeatureNameBig = ViewBindings.findChildViewById(rootView, R.id.tvFeatureNameBig);
      if (tvFeatureNameBig == null) {
        break missingId;
      }

      return new ItemPremiumFeatureBinding((LinearLayout) rootView, ivCheck, tvFeatureName,
          tvFeatureNameBig);
    }
    // getResourceName gives the package:type/entry name, so a missing ivCheck yields a message
    // ending in id/ivCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
