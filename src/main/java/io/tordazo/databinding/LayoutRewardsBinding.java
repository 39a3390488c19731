/*
 * Gives typed access to the views of the layout_rewards resource: an image, a linear container and
 * three text views under a ConstraintLayout root. The inflate overloads create the tree and pass
 * it to bind, which checks each of the five ids in a fixed order and builds the binding only when
 * all are present. If one is absent, bind throws instead of returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class LayoutRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final TextView tvCardAmount;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvMaxPer;

  private LayoutRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCardType,
      @NonNull LinearLayout layoutReward, @NonNull TextView tvCardAmount,
      @NonNull TextView tvCardType, @NonNull TextView tvMaxPer) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.layoutReward = layoutReward;
    this.tvCardAmount = tvCardAmount;
    this.tvCardType = tvCardType;
    this.tvMaxPer = tvMaxPer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by hand below, so a true attachToParent
    // with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several ids are absent the exception reports the first,
    // for example ivCardType before tvMaxPer.
    missingId: {
      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.layoutReward;
      LinearLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.tvCardAmount;
      TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvMaxPer;
      TextView tvMaxPer = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPer == null) {
        break missingId;
      }

      // The root cast is the last check and throws ClassCastException if the tree's root is not a
      // ConstraintLayout.
      return new LayoutRewardsBinding((ConstraintLayout) rootView, ivCardType, layoutReward,
          tvCardAmount, tvCardType, tvMaxPer);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
