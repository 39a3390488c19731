/*
 * Wraps an inflated item_premium_package layout, whose root must be a ConstraintLayout, and
 * exposes its card image, text views, content row, separator line and a nested border-effect
 * binding as fields. Both inflate overloads finish in bind, which looks up every required child
 * beneath the root in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Once built, every field is set and the object holds no other state.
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

public final class ItemPremiumPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCard;

  /**
   * Holds the nested LayoutBorderEffectBinding built from the view under that id, not the raw view
   * itself.
   */
  @NonNull
  public final LayoutBorderEffectBinding layoutBorderEffect;

  @NonNull
  public final LinearLayout layoutPackageContent;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPackageContent;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Same object as the root: bind assigns the cast root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewLine;

  private ItemPremiumPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCard,
      @NonNull LayoutBorderEffectBinding layoutBorderEffect,
      @NonNull LinearLayout layoutPackageContent, @NonNull TextView tvCard, @NonNull TextView tvCoins,
      @NonNull TextView tvMonth, @NonNull TextView tvPackageContent, @NonNull TextView tvPackageName,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.layoutBorderEffect = layoutBorderEffect;
    this.layoutPackageContent = layoutPackageContent;
    this.tvCard = tvCard;
    this.tvCoins = tvCoins;
    this.tvMonth = tvMonth;
    this.tvPackageContent = tvPackageContent;
    this.tvPackageName = tvPackageName;
    this.viewContainer = viewContainer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent; the view is then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_premium_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view, checked in the
    // order ivCard, layoutBorderEffect, layoutPackageContent, tvCard, tvCoins, tvMonth,
    // tvPackageContent, tvPackageName, viewLine.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, R.id.ivCard);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.layoutBorderEffect;
      View layoutBorderEffect = ViewBindings.findChildViewById(rootView, R.id.layoutBorderEffect);
      if (layoutBorderEffect == null) {
        break missingId;
      }
      // The nested bind runs only after the include's view was found, so a missing include is
      // reported here under layoutBorderEffect.
      LayoutBorderEffectBinding binding_layoutBorderEffect = LayoutBorderEffectBinding.bind(layoutBorderEffect);

      id = R.id.layoutPackageContent;
      LinearLayout layoutPackageContent = ViewBindings.findChildViewById(rootView, R.id.layoutPackageContent);
      if (layoutPackageContent == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, R.id.tvCard);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, R.id.tvCoins);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, R.id.tvMonth);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvPackageContent;
      TextView tvPackageContent = ViewBindings.findChildViewById(rootView, R.id.tvPackageContent);
      if (tvPackageContent == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, R.id.tvPackageName);
      if (tvPackageName == null) {
        break missingId;
      }

      // Taken from the root without a lookup and without touching id, so this step never takes the
      // missing-view path; the cast throws ClassCastException if the root is another type.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemPremiumPackageBinding((ConstraintLayout) rootView, ivCard,
          binding_layoutBorderEffect, layoutPackageContent, tvCard, tvCoins, tvMonth,
          tvPackageContent, tvPackageName, viewContainer, viewLine);
    }
    // getResourceName turns the stored id into its package:type/entry name, so a missing tvCoins
    // gives a message ending in id/tvCoins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
