/*
 * Holds typed references to the views of the item_booster_card layout, so callers can reach them
 * without repeated id lookups. The two inflate methods create the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and hands every found view to the
 * private constructor. If any lookup comes back null, bind stops at the first missing id and
 * throws with that id's resource name, so a binding exists only when every view was found. The
 * root must be a CardView, because bind casts it to one for both rootView and cardViewRoot.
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

public final class ItemBoosterCardBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is the same object as cardViewRoot, because bind
   * passes the cast root in for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is set once, in the constructor, from a view that bind found. On a built
   * binding none is null and none can be reassigned.
   */
  @NonNull
  public final RelativeLayout btnTapHint;

  @NonNull
  public final TextView cardTitle;

  /**
   * Refers to the root view itself rather than a child, because bind takes it from the cast root
   * instead of from an id lookup.
   */
  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final ConstraintLayout itemBoosterCard;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final ImageView ivCardImageTop;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivCardViewBackground;

  @NonNull
  public final ImageView ivDEF;

  @NonNull
  public final ImageView ivFW;

  @NonNull
  public final ImageView ivGK;

  @NonNull
  public final ImageView ivGK1;

  @NonNull
  public final ImageView ivMID;

  @NonNull
  public final ImageView ivNegative;

  @NonNull
  public final ImageView ivPositive;

  @NonNull
  public final ImageView ivTacticsType;

  @NonNull
  public final CardView layoutCardImage;

  @NonNull
  public final RelativeLayout layoutCardName;

  @NonNull
  public final LinearLayout layoutCardNumber;

  @NonNull
  public final LinearLayout layoutCardType;

  @NonNull
  public final LinearLayout layoutCardView;

  @NonNull
  public final LinearLayout layoutDEF;

  @NonNull
  public final LinearLayout layoutFW;

  @NonNull
  public final LinearLayout layoutGK;

  @NonNull
  public final LinearLayout layoutMID;

  @NonNull
  public final LinearLayout layoutPositive;

  @NonNull
  public final TextView nOfCards;

  @NonNull
  public final TextView playCard;

  @NonNull
  public final TextView tvCardDuration;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvDEF;

  @NonNull
  public final TextView tvFW;

  @NonNull
  public final TextView tvGK;

  @NonNull
  public final TextView tvMID;

  @NonNull
  public final TextView tvNegativeEffect;

  @NonNull
  public final TextView tvPositiveEffect;

  @NonNull
  public final TextView tvTimeRemain;

  @NonNull
  public final LinearLayout viewTimeRemain;

  /**
   * Private, so a binding can only come from bind, which checks every view before calling this.
   * The parameter order must match the order bind passes the views in: many share a type, so a
   * swapped argument would still compile but point a field at the wrong view.
   */
  private ItemBoosterCardBinding(@NonNull CardView rootView, @NonNull RelativeLayout btnTapHint,
      @NonNull TextView cardTitle, @NonNull CardView cardViewRoot,
      @NonNull ConstraintLayout itemBoosterCard, @NonNull ImageView ivCardBackground,
      @NonNull ImageView ivCardImage, @NonNull ImageView ivCardImageTop, @NonNull ImageView ivCardType,
      @NonNull ImageView ivCardViewBackground, @NonNull ImageView ivDEF, @NonNull ImageView ivFW,
      @NonNull ImageView ivGK, @NonNull ImageView ivGK1, @NonNull ImageView ivMID,
      @NonNull ImageView ivNegative, @NonNull ImageView ivPositive,
      @NonNull ImageView ivTacticsType, @NonNull CardView layoutCardImage,
      @NonNull RelativeLayout layoutCardName, @NonNull LinearLayout layoutCardNumber,
      @NonNull LinearLayout layoutCardType, @NonNull LinearLayout layoutCardView,
      @NonNull LinearLayout layoutDEF, @NonNull LinearLayout layoutFW, @NonNull LinearLayout layoutGK,
      @NonNull LinearLayout layoutMID, @NonNull LinearLayout layoutPositive,
      @NonNull TextView nOfCards, @NonNull TextView playCard, @NonNull TextView tvCardDuration,
      @NonNull TextView tvCardType, @NonNull TextView tvDEF, @NonNull TextView tvFW,
      @NonNull TextView tvGK, @NonNull TextView tvMID, @NonNull TextView tvNegativeEffect,
      @NonNull TextView tvPositiveEffect, @NonNull TextView tvTimeRemain,
      @NonNull LinearLayout viewTimeRemain) {
    // Plain assignments only; no view is read or changed while the binding is built.
    this.rootView = rootView;
    this.btnTapHint = btnTapHint;
    this.cardTitle = cardTitle;
    this.cardViewRoot = cardViewRoot;
    this.itemBoosterCard = itemBoosterCard;
    this.ivCardBackground = ivCardBackground;
    this.ivCardImage = ivCardImage;
    this.ivCardImageTop = ivCardImageTop;
    this.ivCardType = ivCardType;
    this.ivCardViewBackground = ivCardViewBackground;
    this.ivDEF = ivDEF;
    this.ivFW = ivFW;
    this.ivGK = ivGK;
    this.ivGK1 = ivGK1;
    this.ivMID = ivMID;
    this.ivNegative = ivNegative;
    this.ivPositive = ivPositive;
    this.ivTacticsType = ivTacticsType;
    this.layoutCardImage = layoutCardImage;
    this.layoutCardName = layoutCardName;
    this.layoutCardNumber = layoutCardNumber;
    this.layoutCardType = layoutCardType;
    this.layoutCardView = layoutCardView;
    this.layoutDEF = layoutDEF;
    this.layoutFW = layoutFW;
    this.layoutGK = layoutGK;
    this.layoutMID = layoutMID;
    this.layoutPositive = layoutPositive;
    this.nOfCards = nOfCards;
    this.playCard = playCard;
    this.tvCardDuration = tvCardDuration;
    this.tvCardType = tvCardType;
    this.tvDEF = tvDEF;
    this.tvFW = tvFW;
    this.tvGK = tvGK;
    this.tvMID = tvMID;
    this.tvNegativeEffect = tvNegativeEffect;
    this.tvPositiveEffect = tvPositiveEffect;
    this.tvTimeRemain = tvTimeRemain;
    this.viewTimeRemain = viewTimeRemain;
  }

  /**
   * Satisfies ViewBinding with the narrower CardView type, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static ItemBoosterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent to supply layout parameters and adds the view itself when attachToParent is true.
   * In that case parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemBoosterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated layout root. With true it would return
    // parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_booster_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing the exception is thrown while
    // the view is already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, not only one made by inflate.
   * rootView must be a CardView, or the casts in this method throw ClassCastException.
   */
  @NonNull
  public static ItemBoosterCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still names
    // the view that was not found. The order of the steps decides which id is reported when
    // several are missing. For example, if cardTitle and tvGK are both absent, the block exits
    // right after the cardTitle lookup, tvGK is never searched, and the error names cardTitle.
    missingId: {
      id = R.id.btnTapHint;
      // findChildViewById returns null rather than throwing when no view carries the id, which is
      // what lets each null check become a break.
      RelativeLayout btnTapHint = ViewBindings.findChildViewById(rootView, id);
      if (btnTapHint == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // Has no lookup because the root itself fills this role. If the root is not a CardView, this
      // cast throws ClassCastException instead of the missing-view error.
      CardView cardViewRoot = (CardView) rootView;

      id = R.id.itemBoosterCard;
      ConstraintLayout itemBoosterCard = ViewBindings.findChildViewById(rootView, id);
      if (itemBoosterCard == null) {
        break missingId;
      }

      id = R.id.ivCardBackground;
      ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.id.ivCardImage;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.ivCardImageTop;
      ImageView ivCardImageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImageTop == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.ivCardViewBackground;
      ImageView ivCardViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCardViewBackground == null) {
        break missingId;
      }

      id = R.id.ivDEF;
      ImageView ivDEF = ViewBindings.findChildViewById(rootView, id);
      if (ivDEF == null) {
        break missingId;
      }

      id = R.id.ivFW;
      ImageView ivFW = ViewBindings.findChildViewById(rootView, id);
      if (ivFW == null) {
        break missingId;
      }

      id = R.id.ivGK;
      ImageView ivGK = ViewBindings.findChildViewById(rootView, id);
      if (ivGK == null) {
        break missingId;
      }

      id = R.id.ivGK1;
      ImageView ivGK1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGK1 == null) {
        break missingId;
      }

      id = R.id.ivMID;
      ImageView ivMID = ViewBindings.findChildViewById(rootView, id);
      if (ivMID == null) {
        break missingId;
      }

      id = R.id.ivNegative;
      ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivNegative == null) {
        break missingId;
      }

      id = R.id.ivPositive;
      ImageView ivPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivPositive == null) {
        break missingId;
      }

      id = R.id.ivTacticsType;
      ImageView ivTacticsType = ViewBindings.findChildViewById(rootView, id);
      if (ivTacticsType == null) {
        break missingId;
      }

      // A separate CardView found by id under the root, distinct from the root CardView held in
      // rootView and cardViewRoot.
      id = R.id.layoutCardImage;
      CardView layoutCardImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardImage == null) {
        break missingId;
      }

      id = R.id.layoutCardName;
      RelativeLayout layoutCardName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardName == null) {
        break missingId;
      }

      id = R.id.layoutCardNumber;
      LinearLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumber == null) {
        break missingId;
      }

      id = R.id.layoutCardType;
      LinearLayout layoutCardType = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardType == null) {
        break missingId;
      }

      id = R.id.layoutCardView;
      LinearLayout layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
        break missingId;
      }

      id = R.id.layoutDEF;
      LinearLayout layoutDEF = ViewBindings.findChildViewById(rootView, id);
      if (layoutDEF == null) {
        break missingId;
      }

      id = R.id.layoutFW;
      LinearLayout layoutFW = ViewBindings.findChildViewById(rootView, id);
      if (layoutFW == null) {
        break missingId;
      }

      id = R.id.layoutGK;
      LinearLayout layoutGK = ViewBindings.findChildViewById(rootView, id);
      if (layoutGK == null) {
        break missingId;
      }

      id = R.id.layoutMID;
      LinearLayout layoutMID = ViewBindings.findChildViewById(rootView, id);
      if (layoutMID == null) {
        break missingId;
      }

      id = R.id.layoutPositive;
      LinearLayout layoutPositive = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositive == null) {
        break missingId;
      }

      id = R.id.nOfCards;
      TextView nOfCards = ViewBindings.findChildViewById(rootView, id);
      if (nOfCards == null) {
        break missingId;
      }

      id = R.id.playCard;
      TextView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.tvCardDuration;
      TextView tvCardDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDuration == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvDEF;
      TextView tvDEF = ViewBindings.findChildViewById(rootView, id);
      if (tvDEF == null) {
        break missingId;
      }

      id = R.id.tvFW;
      TextView tvFW = ViewBindings.findChildViewById(rootView, id);
      if (tvFW == null) {
        break missingId;
      }

      id = R.id.tvGK;
      TextView tvGK = ViewBindings.findChildViewById(rootView, id);
      if (tvGK == null) {
        break missingId;
      }

      id = R.id.tvMID;
      TextView tvMID = ViewBindings.findChildViewById(rootView, id);
      if (tvMID == null) {
        break missingId;
      }

      id = R.id.tvNegativeEffect;
      TextView tvNegativeEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeEffect == null) {
        break missingId;
      }

      id = R.id.tvPositiveEffect;
      TextView tvPositiveEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveEffect == null) {
        break missingId;
      }

      id = R.id.tvTimeRemain;
      TextView tvTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemain == null) {
        break missingId;
      }

      // The last lookup. Passing it means every id above resolved, since any failure would already
      // have left the block.
      id = R.id.viewTimeRemain;
      LinearLayout viewTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeRemain == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the rootView
      // parameter, which matches the earlier cast, so rootView and cardViewRoot end up as one
      // object.
      return new ItemBoosterCardBinding((CardView) rootView, btnTapHint, cardTitle, cardViewRoot,
          itemBoosterCard, ivCardBackground, ivCardImage, ivCardImageTop, ivCardType,
          ivCardViewBackground, ivDEF, ivFW, ivGK, ivGK1, ivMID, ivNegative, ivPositive,
          ivTacticsType, layoutCardImage, layoutCardName, layoutCardNumber, layoutCardType,
          layoutCardView, layoutDEF, layoutFW, layoutGK, layoutMID, layoutPositive, nOfCards,
          playCard, tvCardDuration, tvCardType, tvDEF, tvFW, tvGK, tvMID, tvNegativeEffect,
          tvPositiveEffect, tvTimeRemain, viewTimeRemain);
    }
    // Reached only by a break, so id holds the first missing view's id. getResourceName turns it
    // into the full resource name; for example, a layout lacking tvTimeRemain gives a message
    // ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout without a required view, and the caller gets no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
