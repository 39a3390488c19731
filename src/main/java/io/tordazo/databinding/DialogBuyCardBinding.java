/*
 * Holds typed references to the views of the dialog_buy_card layout, so callers reach each child
 * without their own findViewById calls. The two inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child by ID in a fixed order, then either builds the
 * binding or throws an exception naming the first ID it could not find. All fields are final and
 * set once in the private constructor, so a binding always refers to one inflated tree. The root
 * must be a ConstraintLayout, and that same object is exposed through both getRoot and the
 * viewMain field.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. An existing instance cannot be pointed at another view tree.
 */
public final class DialogBuyCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final RelativeLayout btnTapHint;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivCardImage;

  /**
   * Typed as a plain View, unlike the other iv-prefixed fields, so only View members are available
   * on it without a cast.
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
  public final ConstraintLayout layoutBuy;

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
  public final RelativeLayout layoutThanks;

  @NonNull
  public final TextView nOfCards;

  @NonNull
  public final RelativeLayout pbLoading;

  @NonNull
  public final ScrollView svCard;

  @NonNull
  public final TextView tvCardAmount;

  @NonNull
  public final TextView tvCardDuration;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvContinue;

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
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPositiveEffect;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvThanks;

  @NonNull
  public final LinearLayout viewAction;

  /**
   * Typed as a plain View, so bind accepts any view type carrying this ID.
   */
  @NonNull
  public final View viewBorder;

  /**
   * Never found by ID in bind; it is rootView cast a second time, so this field and getRoot return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout viewMain;

  /**
   * Only stores the references and checks nothing itself. bind calls it only after every child
   * lookup has succeeded, so each field is non-null.
   */
  private DialogBuyCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout btnBuy, @NonNull RelativeLayout btnTapHint,
      @NonNull CardView cardContainer, @NonNull TextView cardTitle,
      @NonNull ImageView ivCardBackground, @NonNull ImageView ivCardImage,
      @NonNull View ivCardImageTop, @NonNull ImageView ivCardType,
      @NonNull ImageView ivCardViewBackground, @NonNull ImageView ivDEF, @NonNull ImageView ivFW,
      @NonNull ImageView ivGK, @NonNull ImageView ivGK1, @NonNull ImageView ivMID,
      @NonNull ImageView ivNegative, @NonNull ImageView ivPositive,
      @NonNull ImageView ivTacticsType, @NonNull ConstraintLayout layoutBuy,
      @NonNull CardView layoutCardImage, @NonNull RelativeLayout layoutCardName,
      @NonNull LinearLayout layoutCardNumber, @NonNull LinearLayout layoutCardType,
      @NonNull LinearLayout layoutCardView, @NonNull LinearLayout layoutDEF,
      @NonNull LinearLayout layoutFW, @NonNull LinearLayout layoutGK,
      @NonNull LinearLayout layoutMID, @NonNull LinearLayout layoutPositive,
      @NonNull RelativeLayout layoutThanks, @NonNull TextView nOfCards,
      @NonNull RelativeLayout pbLoading, @NonNull ScrollView svCard, @NonNull TextView tvCardAmount,
      @NonNull TextView tvCardDuration, @NonNull TextView tvCardType, @NonNull TextView tvContinue,
      @NonNull TextView tvDEF, @NonNull TextView tvFW, @NonNull TextView tvGK,
      @NonNull TextView tvMID, @NonNull TextView tvNUmberOfCardBuy,
      @NonNull TextView tvNegativeEffect, @NonNull TextView tvPlus,
      @NonNull TextView tvPositiveEffect, @NonNull TextView tvPrice, @NonNull TextView tvSubmit,
      @NonNull TextView tvThanks, @NonNull LinearLayout viewAction, @NonNull View viewBorder,
      @NonNull ConstraintLayout viewMain) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnBuy = btnBuy;
    this.btnTapHint = btnTapHint;
    this.cardContainer = cardContainer;
    this.cardTitle = cardTitle;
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
    this.layoutBuy = layoutBuy;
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
    this.layoutThanks = layoutThanks;
    this.nOfCards = nOfCards;
    this.pbLoading = pbLoading;
    this.svCard = svCard;
    this.tvCardAmount = tvCardAmount;
    this.tvCardDuration = tvCardDuration;
    this.tvCardType = tvCardType;
    this.tvContinue = tvContinue;
    this.tvDEF = tvDEF;
    this.tvFW = tvFW;
    this.tvGK = tvGK;
    this.tvMID = tvMID;
    this.tvNUmberOfCardBuy = tvNUmberOfCardBuy;
    this.tvNegativeEffect = tvNegativeEffect;
    this.tvPlus = tvPlus;
    this.tvPositiveEffect = tvPositiveEffect;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.tvThanks = tvThanks;
    this.viewAction = viewAction;
    this.viewBorder = viewBorder;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout parameters for the root from its
   * layout_ attributes. Whatever container the root is added to later supplies them.
   */
  @NonNull
  public static DialogBuyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build layout parameters for the root, even though
   * attachToParent is not passed to it. Passing attachToParent true requires a non-null parent,
   * because addView is then called on it directly.
   */
  @NonNull
  public static DialogBuyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. That is the view bind expects in both cases.
    View root = inflater.inflate(R.layout.dialog_buy_card, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child, after inflation and before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. It throws NullPointerException when
   * a required child is absent. It throws ClassCastException when a found view, or the root, does
   * not match its field's type.
   */
  @NonNull
  public static DialogBuyCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Labeled block: every failed lookup breaks out to the error code after it, while full success
    // returns from inside. The code after the block therefore runs only when a view is missing.
    // The label and the later String missingId live in separate namespaces and do not clash.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to ImageView at this assignment.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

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
      // Declared as View, so any view class with this ID passes; only absence fails here.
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

      // Lookups run in field order, and that order decides which ID is reported. If both ivGK and
      // tvGK are absent, the error names ivGK because it is checked earlier.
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

      id = R.id.layoutBuy;
      ConstraintLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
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

      id = R.id.layoutThanks;
      RelativeLayout layoutThanks = ViewBindings.findChildViewById(rootView, id);
      if (layoutThanks == null) {
        break missingId;
      }

      id = R.id.nOfCards;
      TextView nOfCards = ViewBindings.findChildViewById(rootView, id);
      if (nOfCards == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      RelativeLayout pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.svCard;
      // A view with this ID that is not a ScrollView throws ClassCastException at this assignment
      // rather than breaking out with a missing-ID error.
      ScrollView svCard = ViewBindings.findChildViewById(rootView, id);
      if (svCard == null) {
        break missingId;
      }

      id = R.id.tvCardAmount;
      TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAmount == null) {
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

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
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

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvPositiveEffect;
      TextView tvPositiveEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveEffect == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvThanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = R.id.viewAction;
      LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a layout whose root is any other type
      // throws ClassCastException here.
      ConstraintLayout viewMain = (ConstraintLayout) rootView;

      // Reached only when all lookups above found their views, so none of these constructor
      // arguments is null.
      return new DialogBuyCardBinding((ConstraintLayout) rootView, backButton, btnBuy, btnTapHint,
          cardContainer, cardTitle, ivCardBackground, ivCardImage, ivCardImageTop, ivCardType,
          ivCardViewBackground, ivDEF, ivFW, ivGK, ivGK1, ivMID, ivNegative, ivPositive,
          ivTacticsType, layoutBuy, layoutCardImage, layoutCardName, layoutCardNumber, layoutCardType,
          layoutCardView, layoutDEF, layoutFW, layoutGK, layoutMID, layoutPositive, layoutThanks,
          nOfCards, pbLoading, svCard, tvCardAmount, tvCardDuration, tvCardType, tvContinue, tvDEF,
          tvFW, tvGK, tvMID, tvNUmberOfCardBuy, tvNegativeEffect, tvPlus, tvPositiveEffect, tvPrice,
          tvSubmit, tvThanks, viewAction, viewBorder, viewMain);
    }
    // Turns the numeric ID into its full resource name, for example "io.tordazo:id/btnBuy" when
    // btnBuy is absent. An ID unknown to these Resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends the call with an exception instead of a null return, so callers of bind
    // or either inflate overload never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
