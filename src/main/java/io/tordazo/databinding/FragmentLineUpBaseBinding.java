/*
 * Binds the fragment_line_up_base layout: a RelativeLayout root holding image views, LinearLayout
 * containers, text views, a RichPathView and a ConstraintLayout, all required. Every way of
 * creating the binding ends in bind, which looks up twenty children by id in a fixed order and
 * stops at the first one missing. One field, viewBound, is the root itself rather than a looked-up
 * child, so getRoot and viewBound return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.richpath.RichPathView;

public final class FragmentLineUpBaseBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fieldView;

  @NonNull
  public final ImageView ivActiveCard;

  @NonNull
  public final ImageView ivCardPlayed;

  @NonNull
  public final ImageView ivChallengeStatusLeft;

  @NonNull
  public final ImageView ivChallengeStatusRight;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivLineEffect;

  /**
   * layoutBench through layoutMidfielder are six LinearLayout containers, each resolved on its
   * own. A layout change that drops any one of them makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutBench;

  @NonNull
  public final LinearLayout layoutDefender;

  @NonNull
  public final LinearLayout layoutFormation;

  @NonNull
  public final LinearLayout layoutForward;

  @NonNull
  public final LinearLayout layoutGoalKeeper;

  @NonNull
  public final LinearLayout layoutMidfielder;

  /**
   * Typed as RichPathView, so a view of another class under this id fails at the assignment in
   * bind with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final RichPathView pathView;

  @NonNull
  public final TextView tvChallengeStatusLeft;

  @NonNull
  public final TextView tvChallengeStatusRight;

  @NonNull
  public final TextView tvNumberCardApplied;

  /**
   * Same object as rootView: bind sets it by casting the root, not by searching children.
   */
  @NonNull
  public final RelativeLayout viewBound;

  @NonNull
  public final LinearLayout viewChallengeStatusLeft;

  @NonNull
  public final LinearLayout viewChallengeStatusRight;

  @NonNull
  public final ConstraintLayout viewPlayedCard;

  /**
   * Private and called only from bind, once all twenty lookups have returned non-null views.
   */
  private FragmentLineUpBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fieldView, @NonNull ImageView ivActiveCard,
      @NonNull ImageView ivCardPlayed, @NonNull ImageView ivChallengeStatusLeft,
      @NonNull ImageView ivChallengeStatusRight, @NonNull ImageView ivEffect,
      @NonNull ImageView ivLineEffect, @NonNull LinearLayout layoutBench,
      @NonNull LinearLayout layoutDefender, @NonNull LinearLayout layoutFormation,
      @NonNull LinearLayout layoutForward, @NonNull LinearLayout layoutGoalKeeper,
      @NonNull LinearLayout layoutMidfielder, @NonNull RichPathView pathView,
      @NonNull TextView tvChallengeStatusLeft, @NonNull TextView tvChallengeStatusRight,
      @NonNull TextView tvNumberCardApplied, @NonNull RelativeLayout viewBound,
      @NonNull LinearLayout viewChallengeStatusLeft,
      @NonNull LinearLayout viewChallengeStatusRight,
      @NonNull ConstraintLayout viewPlayedCard) {
    this.rootView = rootView;
    this.fieldView = fieldView;
    this.ivActiveCard = ivActiveCard;
    this.ivCardPlayed = ivCardPlayed;
    this.ivChallengeStatusLeft = ivChallengeStatusLeft;
    this.ivChallengeStatusRight = ivChallengeStatusRight;
    this.ivEffect = ivEffect;
    this.ivLineEffect = ivLineEffect;
    this.layoutBench = layoutBench;
    this.layoutDefender = layoutDefender;
    this.layoutFormation = layoutFormation;
    this.layoutForward = layoutForward;
    this.layoutGoalKeeper = layoutGoalKeeper;
    this.layoutMidfielder = layoutMidfielder;
    this.pathView = pathView;
    this.tvChallengeStatusLeft = tvChallengeStatusLeft;
    this.tvChallengeStatusRight = tvChallengeStatusRight;
    this.tvNumberCardApplied = tvNumberCardApplied;
    this.viewBound = viewBound;
    this.viewChallengeStatusLeft = viewChallengeStatusLeft;
    this.viewChallengeStatusRight = viewChallengeStatusRight;
    this.viewPlayedCard = viewPlayedCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineUpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineUpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent. The
    // parent, when given, only shapes layout params until addView attaches the view by hand.
    View root = inflater.inflate(R.layout.fragment_line_up_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineUpBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was missing.
    // Lookups go fieldView, ivActiveCard and onward in field order, and only the first absence is
    // reported.
    missingId: {
      id = R.id.fieldView;
      ImageView fieldView = ViewBindings.findChildViewById(rootView, id);
      if (fieldView == null) {
        break missingId;
      }

      id = R.id.ivActiveCard;
      ImageView ivActiveCard = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveCard == null) {
        break missingId;
      }

      id = R.id.ivCardPlayed;
      ImageView ivCardPlayed = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPlayed == null) {
        break missingId;
      }

      id = R.id.ivChallengeStatusLeft;
      ImageView ivChallengeStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeStatusLeft == null) {
        break missingId;
      }

      id = R.id.ivChallengeStatusRight;
      ImageView ivChallengeStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeStatusRight == null) {
        break missingId;
      }

      id = R.id.ivEffect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.ivLineEffect;
      ImageView ivLineEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivLineEffect == null) {
        break missingId;
      }

      id = R.id.layoutBench;
      LinearLayout layoutBench = ViewBindings.findChildViewById(rootView, id);
      if (layoutBench == null) {
        break missingId;
      }

      id = R.id.layoutDefender;
      LinearLayout layoutDefender = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefender == null) {
        break missingId;
      }

      id = R.id.layoutFormation;
      LinearLayout layoutFormation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormation == null) {
        break missingId;
      }

      id = R.id.layoutForward;
      LinearLayout layoutForward = ViewBindings.findChildViewById(rootView, id);
      if (layoutForward == null) {
        break missingId;
      }

      id = R.id.layoutGoalKeeper;
      LinearLayout layoutGoalKeeper = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoalKeeper == null) {
        break missingId;
      }

      id = R.id.layoutMidfielder;
      LinearLayout layoutMidfielder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMidfielder == null) {
        break missingId;
      }

      id = R.id.pathView;
      RichPathView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.tvChallengeStatusLeft;
      TextView tvChallengeStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeStatusLeft == null) {
        break missingId;
      }

      id = R.id.tvChallengeStatusRight;
      TextView tvChallengeStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeStatusRight == null) {
        break missingId;
      }

      id = R.id.tvNumberCardApplied;
      TextView tvNumberCardApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCardApplied == null) {
        break missingId;
      }

      // The root is cast rather than searched, and no null check is needed because rootView is
      // required non-null. A root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout viewBound = (RelativeLayout) rootView;

      // At this point id still holds the tvNumberCardApplied id. It is reassigned before the next
      // check, so the viewBound step never leaves a stale id for the error message.
      id = R.id.viewChallengeStatusLeft;
      LinearLayout viewChallengeStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengeStatusLeft == null) {
        break missingId;
      }

      id = R.id.viewChallengeStatusRight;
      LinearLayout viewChallengeStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengeStatusRight == null) {
        break missingId;
      }

      id = R.id.viewPlayedCard;
      ConstraintLayout viewPlayedCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayedCard == null) {
        break missingId;
      }

      // rootView goes in both as the root and, through viewBound, as a named field, so both refer
      // to one view.
      return new FragmentLineUpBaseBinding((RelativeLayout) rootView, fieldView, ivActiveCard,
          ivCardPlayed, ivChallengeStatusLeft, ivChallengeStatusRight, ivEffect, ivLineEffect,
          layoutBench, layoutDefender, layoutFormation, layoutForward, layoutGoalKeeper,
          layoutMidfielder, pathView, tvChallengeStatusLeft, tvChallengeStatusRight,
          tvNumberCardApplied, viewBound, viewChallengeStatusLeft, viewChallengeStatusRight,
          viewPlayedCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
