/*
 * Exposes the seventeen views of the item_inventory layout as public final fields. Sixteen are
 * looked up below the root, and one, itemCardHolder, is the ConstraintLayout root itself. Both
 * inflate overloads create the tree from the same layout resource and hand it to bind. bind
 * searches the children in a fixed order, stops at the first one not found and throws, and
 * otherwise passes everything to the private constructor. Fields are assigned once there, so an
 * instance keeps pointing at the views it was bound to.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final TextView cardTitle;

  /**
   * Not a child: bind assigns the cast root, so this field, rootView and getRoot() all refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout itemCardHolder;

  @NonNull
  public final ImageView ivCardBackground;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivCardImageTop;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final LinearLayout layoutCardDuration;

  @NonNull
  public final RelativeLayout layoutCardName;

  @NonNull
  public final LinearLayout layoutCardType;

  @NonNull
  public final TextView nOfCards;

  @NonNull
  public final TextView tvCardDuration;

  @NonNull
  public final TextView tvCardNegativeEffect;

  @NonNull
  public final TextView tvCardPositiveEffect;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as CardView from androidx.cardview, so the layout must use that class under this id.
   */
  @NonNull
  public final CardView viewCardBackground;

  @NonNull
  public final ConstraintLayout viewCardType;

  @NonNull
  public final View viewSpace;

  private ItemInventoryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBuy,
      @NonNull TextView cardTitle, @NonNull ConstraintLayout itemCardHolder,
      @NonNull ImageView ivCardBackground, @NonNull View ivCardImageTop,
      @NonNull ImageView ivCardType, @NonNull LinearLayout layoutCardDuration,
      @NonNull RelativeLayout layoutCardName, @NonNull LinearLayout layoutCardType,
      @NonNull TextView nOfCards, @NonNull TextView tvCardDuration,
      @NonNull TextView tvCardNegativeEffect, @NonNull TextView tvCardPositiveEffect,
      @NonNull TextView tvPrice, @NonNull CardView viewCardBackground,
      @NonNull ConstraintLayout viewCardType, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cardTitle = cardTitle;
    this.itemCardHolder = itemCardHolder;
    this.ivCardBackground = ivCardBackground;
    this.ivCardImageTop = ivCardImageTop;
    this.ivCardType = ivCardType;
    this.layoutCardDuration = layoutCardDuration;
    this.layoutCardName = layoutCardName;
    this.layoutCardType = layoutCardType;
    this.nOfCards = nOfCards;
    this.tvCardDuration = tvCardDuration;
    this.tvCardNegativeEffect = tvCardNegativeEffect;
    this.tvCardPositiveEffect = tvCardPositiveEffect;
    this.tvPrice = tvPrice;
    this.viewCardBackground = viewCardBackground;
    this.viewCardType = viewCardType;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater cannot build layout params for the root from a container, so
    // add getRoot() to a parent afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The view is attached by addView below, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBuy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root cast runs after btnBuy and cardTitle are found. A layout whose root is another
      // class throws ClassCastException here, before the remaining fourteen lookups run.
      ConstraintLayout itemCardHolder = (ConstraintLayout) rootView;

      id = R.id.ivCardBackground;
      ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.id.ivCardImageTop;
      // The result is inferred as View here, so any class under this id passes. Lookups with a
      // narrower declared type throw ClassCastException when the found view is of another class.
      View ivCardImageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImageTop == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.layoutCardDuration;
      LinearLayout layoutCardDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardDuration == null) {
        break missingId;
      }

      id = R.id.layoutCardName;
      RelativeLayout layoutCardName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardName == null) {
        break missingId;
      }

      id = R.id.layoutCardType;
      LinearLayout layoutCardType = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardType == null) {
        break missingId;
      }

      id = R.id.nOfCards;
      TextView nOfCards = ViewBindings.findChildViewById(rootView, id);
      if (nOfCards == null) {
        break missingId;
      }

      id = R.id.tvCardDuration;
      TextView tvCardDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDuration == null) {
        break missingId;
      }

      id = R.id.tvCardNegativeEffect;
      TextView tvCardNegativeEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNegativeEffect == null) {
        break missingId;
      }

      id = R.id.tvCardPositiveEffect;
      TextView tvCardPositiveEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPositiveEffect == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewCardBackground;
      // Setting id before each search is what makes the error name correct. A new lookup added
      // without it would report the previous view's name.
      CardView viewCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewCardBackground == null) {
        break missingId;
      }

      id = R.id.viewCardType;
      ConstraintLayout viewCardType = ViewBindings.findChildViewById(rootView, id);
      if (viewCardType == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Several arguments share a type, such as the six TextViews, so a swapped order would still
      // compile. The order here must match the constructor's parameters.
      return new ItemInventoryBinding((ConstraintLayout) rootView, btnBuy, cardTitle,
          itemCardHolder, ivCardBackground, ivCardImageTop, ivCardType, layoutCardDuration,
          layoutCardName, layoutCardType, nOfCards, tvCardDuration, tvCardNegativeEffect,
          tvCardPositiveEffect, tvPrice, viewCardBackground, viewCardType, viewSpace);
    }
    // Runs after a break. When tvPrice is the first absent view, id is R.id.tvPrice and the
    // message ends with its package:id/tvPrice resource name. getResourceName throws
    // Resources.NotFoundException instead for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
