/*
 * Wraps an inflated item_purchase layout, whose root must be a ConstraintLayout, and exposes its
 * icon, top row and three text views for coin amount, free label and price. Inflation through
 * either overload or binding an existing view both finish in bind, which locates each required
 * child beneath the root and throws a NullPointerException naming the first one absent.
 * viewContainer is the root itself, so it and getRoot return the same view.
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

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPriceDisplay;

  /**
   * Refers to the same view as rootView; bind fills it from the cast root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutTop, @NonNull TextView tvCoinAmount, @NonNull TextView tvFree,
      @NonNull TextView tvPriceDisplay, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutTop = layoutTop;
    this.tvCoinAmount = tvCoinAmount;
    this.tvFree = tvFree;
    this.tvPriceDisplay = tvPriceDisplay;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params; the root joins
    // parent only when attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the view sought, so leaving the block by break tells the
    // throw which view was first missing, checked as ivIcon, layoutTop, tvCoinAmount, tvFree,
    // tvPriceDisplay.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, R.id.layoutTop);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, R.id.tvCoinAmount);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, R.id.tvFree);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvPriceDisplay;
      TextView tvPriceDisplay = ViewBindings.findChildViewById(rootView, R.id.tvPriceDisplay);
      if (tvPriceDisplay == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this step cannot cause the missing-view exception;
      // a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemPurchaseBinding((ConstraintLayout) rootView, ivIcon, layoutTop, tvCoinAmount,
          tvFree, tvPriceDisplay, viewContainer);
    }
    // For a missing tvFree the message would end in id/tvFree, the package:type/entry form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
