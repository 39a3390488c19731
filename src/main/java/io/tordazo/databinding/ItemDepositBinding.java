/*
 * Binds the item_deposit layout, a deposit row with amount, balance and bonus sections, to typed
 * fields. The inflate overloads build the layout from XML and pass its root to bind. bind finds
 * each required child in field order and wraps the included border-effect view in a nested
 * binding. It then fills the immutable holder, or throws naming the first missing ID. The root
 * ConstraintLayout is exposed twice, through getRoot and through viewContainer.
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

public final class ItemDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBonusMore;

  @NonNull
  public final ImageView ivBonusType;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutBonus;

  /**
   * This field holds a nested binding, not a view. The included sub-layout's views are reached
   * through this object, which bind builds from the view found under R.id.layoutBorderEffect.
   */
  @NonNull
  public final LayoutBorderEffectBinding layoutBorderEffect;

  @NonNull
  public final LinearLayout layoutDeposit;

  @NonNull
  public final ConstraintLayout layoutDepositBalance;

  @NonNull
  public final LinearLayout layoutGSTBonus;

  @NonNull
  public final LinearLayout layoutItemBonus;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAndGet;

  @NonNull
  public final TextView tvBalanceBonus;

  @NonNull
  public final TextView tvBalanceDeposit;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvCashBonus;

  @NonNull
  public final TextView tvGSTBonus;

  /**
   * This is the same object as rootView, taken from the cast root without a lookup, so it cannot
   * be missing.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind. That guarantees every field
   * passed the null checks there.
   */
  private ItemDepositBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBonusMore,
      @NonNull ImageView ivBonusType, @NonNull ImageView ivExp, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutBalance, @NonNull LinearLayout layoutBonus,
      @NonNull LayoutBorderEffectBinding layoutBorderEffect, @NonNull LinearLayout layoutDeposit,
      @NonNull ConstraintLayout layoutDepositBalance, @NonNull LinearLayout layoutGSTBonus,
      @NonNull LinearLayout layoutItemBonus, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView tvAmount, @NonNull TextView tvAndGet, @NonNull TextView tvBalanceBonus,
      @NonNull TextView tvBalanceDeposit, @NonNull TextView tvBonusTitle,
      @NonNull TextView tvCashBonus, @NonNull TextView tvGSTBonus,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBonusMore = ivBonusMore;
    this.ivBonusType = ivBonusType;
    this.ivExp = ivExp;
    this.layoutAmount = layoutAmount;
    this.layoutBalance = layoutBalance;
    this.layoutBonus = layoutBonus;
    this.layoutBorderEffect = layoutBorderEffect;
    this.layoutDeposit = layoutDeposit;
    this.layoutDepositBalance = layoutDepositBalance;
    this.layoutGSTBonus = layoutGSTBonus;
    this.layoutItemBonus = layoutItemBonus;
    this.layoutTop = layoutTop;
    this.tvAmount = tvAmount;
    this.tvAndGet = tvAndGet;
    this.tvBalanceBonus = tvBalanceBonus;
    this.tvBalanceDeposit = tvBalanceDeposit;
    this.tvBonusTitle = tvBonusTitle;
    this.tvCashBonus = tvCashBonus;
    this.tvGSTBonus = tvGSTBonus;
    this.viewContainer = viewContainer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root are ignored until a container
    // adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent shape the layout params without attaching the view. The next line
    // attaches on request. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivBonusMore;
      ImageView ivBonusMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusMore == null) {
        break missingId;
      }

      id = R.id.ivBonusType;
      ImageView ivBonusType = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusType == null) {
        break missingId;
      }

      id = R.id.ivExp;
      ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutBalance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layoutBonus;
      LinearLayout layoutBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonus == null) {
        break missingId;
      }

      id = R.id.layoutBorderEffect;
      // Looked up as a plain View because only its presence matters here. Its typed children are
      // reached through the nested binding built below.
      View layoutBorderEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorderEffect == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Anything it throws propagates
      // straight out of this method and never reaches the missing-view message at the end.
      LayoutBorderEffectBinding layoutBorderEffectBinding = LayoutBorderEffectBinding.bind(layoutBorderEffect);

      id = R.id.layoutDeposit;
      LinearLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.id.layoutDepositBalance;
      // This ConstraintLayout is a child found by ID, separate from the root cast later for
      // viewContainer.
      ConstraintLayout layoutDepositBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositBalance == null) {
        break missingId;
      }

      id = R.id.layoutGSTBonus;
      LinearLayout layoutGSTBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutGSTBonus == null) {
        break missingId;
      }

      id = R.id.layoutItemBonus;
      LinearLayout layoutItemBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemBonus == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAndGet;
      TextView tvAndGet = ViewBindings.findChildViewById(rootView, id);
      if (tvAndGet == null) {
        break missingId;
      }

      id = R.id.tvBalanceBonus;
      TextView tvBalanceBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonus == null) {
        break missingId;
      }

      id = R.id.tvBalanceDeposit;
      TextView tvBalanceDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDeposit == null) {
        break missingId;
      }

      id = R.id.tvBonusTitle;
      TextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
        break missingId;
      }

      id = R.id.tvCashBonus;
      TextView tvCashBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBonus == null) {
        break missingId;
      }

      id = R.id.tvGSTBonus;
      TextView tvGSTBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTBonus == null) {
        break missingId;
      }

      // The root is cast only after every earlier lookup succeeds. A root of another class throws
      // ClassCastException here, past the missing-view checks.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      id = R.id.viewLine;
      // viewLine is the last lookup, so it is reported missing only when every other required view
      // is present.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and viewContainer receive the same cast root, so the holder refers to that one
      // view through two fields.
      return new ItemDepositBinding((ConstraintLayout) rootView, ivBonusMore, ivBonusType, ivExp,
          layoutAmount, layoutBalance, layoutBonus, layoutBorderEffectBinding, layoutDeposit,
          layoutDepositBalance, layoutGSTBonus, layoutItemBonus, layoutTop, tvAmount, tvAndGet,
          tvBalanceBonus, tvBalanceDeposit, tvBonusTitle, tvCashBonus, tvGSTBonus, viewContainer,
          viewLine);
    }
    // For example, if only tvGSTBonus is missing, every earlier lookup succeeds and the break
    // fires there. id still equals R.id.tvGSTBonus, so the message names it, and viewLine is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
