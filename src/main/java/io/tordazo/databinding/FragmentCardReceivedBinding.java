/*
 * Binds the views of the fragment_card_received layout to typed fields, so callers reach its 36
 * child views without doing their own lookups. Either inflate overload inflates the layout and
 * hands the root to bind; bind can also be called directly on a view that is already inflated.
 * bind resolves every child by id and passes them, with the root, to the private constructor. An
 * instance is therefore only built when every view is present: if any id is absent, bind throws
 * instead of returning a partial binding. All fields are final, so a binding stays tied to the one
 * view tree it was made from.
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

/**
 * Holds one reference per id in the layout; instances come only from the static factories below,
 * never from outside the class.
 */
public final class FragmentCardReceivedBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the incoming view
   * to this type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RelativeLayout rather than a Button, so any click listener is attached to the layout
   * container itself.
   */
  @NonNull
  public final RelativeLayout btnTapHint;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView cardTitle;

  /**
   * A ConstraintLayout found inside the root by id; it is a separate view from rootView, not
   * another reference to it.
   */
  @NonNull
  public final ConstraintLayout itemBoosterCard;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivCardImage;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View ivCardImageTop;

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

  /**
   * Bound to its own id, independent of ivGK; the two fields never refer to the same view unless
   * the layout gives them one element.
   */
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
  public final TextView tvNUmberOfCardBuy;

  @NonNull
  public final TextView tvNegativeEffect;

  @NonNull
  public final TextView tvPositiveEffect;

  /**
   * Plain View like ivCardImageTop; only its View properties can be set through this field.
   */
  @NonNull
  public final View viewBorder;

  private FragmentCardReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnTapHint, @NonNull CardView cardContainer,
      @NonNull TextView cardTitle, @NonNull ConstraintLayout itemBoosterCard,
      @NonNull ImageView ivCardBackground, @NonNull ImageView ivCardImage,
      @NonNull View ivCardImageTop, @NonNull ImageView ivCardType,
      @NonNull ImageView ivCardViewBackground, @NonNull ImageView ivDEF, @NonNull ImageView ivFW,
      @NonNull ImageView ivGK, @NonNull ImageView ivGK1, @NonNull ImageView ivMID,
      @NonNull ImageView ivNegative, @NonNull ImageView ivPositive,
      @NonNull ImageView ivTacticsType, @NonNull CardView layoutCardImage,
      @NonNull RelativeLayout layoutCardName, @NonNull LinearLayout layoutCardType,
      @NonNull LinearLayout layoutCardView, @NonNull LinearLayout layoutDEF,
      @NonNull LinearLayout layoutFW, @NonNull LinearLayout layoutGK,
      @NonNull LinearLayout layoutMID, @NonNull LinearLayout layoutPositive,
      @NonNull TextView tvCardDuration, @NonNull TextView tvCardType, @NonNull TextView tvDEF,
      @NonNull TextView tvFW, @NonNull TextView tvGK, @NonNull TextView tvMID,
      @NonNull TextView tvNUmberOfCardBuy, @NonNull TextView tvNegativeEffect,
      @NonNull TextView tvPositiveEffect, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.btnTapHint = btnTapHint;
    this.cardContainer = cardContainer;
    this.cardTitle = cardTitle;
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
    this.layoutCardType = layoutCardType;
    this.layoutCardView = layoutCardView;
    this.layoutDEF = layoutDEF;
    this.layoutFW = layoutFW;
    this.layoutGK = layoutGK;
    this.layoutMID = layoutMID;
    this.layoutPositive = layoutPositive;
    this.tvCardDuration = tvCardDuration;
    this.tvCardType = tvCardType;
    this.tvDEF = tvDEF;
    this.tvFW = tvFW;
    this.tvGK = tvGK;
    this.tvMID = tvMID;
    this.tvNUmberOfCardBuy = tvNUmberOfCardBuy;
    this.tvNegativeEffect = tvNegativeEffect;
    this.tvPositiveEffect = tvPositiveEffect;
    this.viewBorder = viewBorder;
  }

  /**
   * Returns the exact view that was passed to bind, typed as ConstraintLayout because bind already
   * cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater has no parent to resolve the
   * root's layout_ attributes against.
   */
  @NonNull
  public static FragmentCardReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout parameters,
    // and adding the view is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_card_received, parent, false);
    // Passing true with a null parent fails with a NullPointerException on addView; attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any inflated view of this layout; ViewBindings.findChildViewById searches among
   * rootView's children rather than rootView itself, so the root's own id is never matched.
   */
  @NonNull
  public static FragmentCardReceivedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the return inside it and jumps to the error code after
    // it; falling through to the return happens only when all 36 lookups succeed.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed
      // rather than a later one.
      id = R.id.btnTapHint;
      RelativeLayout btnTapHint = ViewBindings.findChildViewById(rootView, id);
      if (btnTapHint == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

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
      View ivCardImageTop = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvNUmberOfCardBuy;
      TextView tvNUmberOfCardBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNUmberOfCardBuy == null) {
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

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentCardReceivedBinding((ConstraintLayout) rootView, btnTapHint, cardContainer,
          cardTitle, itemBoosterCard, ivCardBackground, ivCardImage, ivCardImageTop, ivCardType,
          ivCardViewBackground, ivDEF, ivFW, ivGK, ivGK1, ivMID, ivNegative, ivPositive,
          ivTacticsType, layoutCardImage, layoutCardName, layoutCardType, layoutCardView, layoutDEF,
          layoutFW, layoutGK, layoutMID, layoutPositive, tvCardDuration, tvCardType, tvDEF, tvFW,
          tvGK, tvMID, tvNUmberOfCardBuy, tvNegativeEffect, tvPositiveEffect, viewBorder);
    }
    // Turns the failing id back into its resource name for the message: if btnTapHint and
    // cardContainer are found but cardTitle is not, id is R.id.cardTitle and the name comes back
    // in package:type/entry form, such as io.tordazo:id/cardTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than returning null, so a layout missing a required id fails
    // at bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
