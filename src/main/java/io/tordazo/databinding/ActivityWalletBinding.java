/*
 * Binds the wallet screen's layout to typed fields, including three included sub-layouts that are
 * held as their own binding objects rather than as plain views. inflate always ends in bind. bind
 * makes fifteen lookups in field order, stops at the first id it cannot find and throws a
 * NullPointerException that names it. For each included sub-layout, bind first finds its root by
 * id and then hands that root to the sub-layout's own bind, so any exception from that nested bind
 * propagates out of this one. The root view must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTopUp;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivIconPremium;

  /**
   * Holds the binding of the sub-layout found under R.id.layoutBorderEffect, not the view itself;
   * its inner views are reached through this object.
   */
  @NonNull
  public final LayoutBorderEffectBinding layoutBorderEffect;

  /**
   * The binding of the sub-layout found under R.id.layoutLoading, built by
   * IncludeDefaultProgressBinding.bind during this class's bind.
   */
  @NonNull
  public final IncludeDefaultProgressBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final RecyclerView rvTopup;

  /**
   * The binding of the sub-layout found under R.id.toolbar, built by LayoutToolbarBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPremiumDescription;

  @NonNull
  public final TextView tvPremiumPrice;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvTitleAmount;

  @NonNull
  public final ConstraintLayout viewBalance;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind once every lookup and nested bind has succeeded.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTopUp,
      @NonNull ImageView ivHelp, @NonNull ImageView ivIconPremium,
      @NonNull LayoutBorderEffectBinding layoutBorderEffect,
      @NonNull IncludeDefaultProgressBinding layoutLoading,
      @NonNull ConstraintLayout layoutPremium, @NonNull RecyclerView rvTopup,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvBalance,
      @NonNull TextView tvPremiumDescription, @NonNull TextView tvPremiumPrice,
      @NonNull TextView tvPremiumTitle, @NonNull TextView tvTitleAmount,
      @NonNull ConstraintLayout viewBalance, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.ivHelp = ivHelp;
    this.ivIconPremium = ivIconPremium;
    this.layoutBorderEffect = layoutBorderEffect;
    this.layoutLoading = layoutLoading;
    this.layoutPremium = layoutPremium;
    this.rvTopup = rvTopup;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvPremiumDescription = tvPremiumDescription;
    this.tvPremiumPrice = tvPremiumPrice;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvTitleAmount = tvTitleAmount;
    this.viewBalance = viewBalance;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The root is added to the parent
    // only when asked, and is bound either way.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnTopUp;
      TextView btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivIconPremium;
      ImageView ivIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPremium == null) {
        break missingId;
      }

      id = R.id.layoutBorderEffect;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind on the next step.
      View layoutBorderEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorderEffect == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the later ids are
      // never checked.
      LayoutBorderEffectBinding binding_layoutBorderEffect = LayoutBorderEffectBinding.bind(layoutBorderEffect);

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      IncludeDefaultProgressBinding binding_layoutLoading = IncludeDefaultProgressBinding.bind(layoutLoading);

      id = R.id.layoutPremium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.rvTopup;
      RecyclerView rvTopup = ViewBindings.findChildViewById(rootView, id);
      if (rvTopup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same two-step pattern as layoutBorderEffect: find the included root here, then wrap it
      // with LayoutToolbarBinding.bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvPremiumDescription;
      TextView tvPremiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumDescription == null) {
        break missingId;
      }

      id = R.id.tvPremiumPrice;
      TextView tvPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPrice == null) {
        break missingId;
      }

      id = R.id.tvPremiumTitle;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAmount;
      TextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount == null) {
        break missingId;
      }

      id = R.id.viewBalance;
      ConstraintLayout viewBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBalance == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups and all three nested binds have succeeded. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWalletBinding((ConstraintLayout) rootView, btnTopUp, ivHelp, ivIconPremium,
          binding_layoutBorderEffect, binding_layoutLoading, layoutPremium, rvTopup, binding_toolbar,
          tvBalance, tvPremiumDescription, tvPremiumPrice, tvPremiumTitle, tvTitleAmount,
          viewBalance, viewLine);
    }
    // For example, if ivHelp is absent, the block exits right after btnTopUp is found, id is
    // R.id.ivHelp, and no nested bind has run yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
