/*
 * Wraps an inflated item_quest layout, whose root must be a ConstraintLayout, and exposes its
 * background and status images, reward rows, title, date and bonus texts, card background and
 * separator line. Either inflate overload, like a direct call on an existing view, ends in bind,
 * which checks each required child beneath the root in a fixed order. The first child not found
 * aborts binding with a NullPointerException naming its id, so a built object always has every
 * field set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemQuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivQuestStatus;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final TextView tvBonusOr;

  @NonNull
  public final TextView tvCompletedDate;

  @NonNull
  public final TextView tvQuestCreateTeamTitle;

  @NonNull
  public final TextView tvQuestTitle;

  /**
   * Typed as CardView, so the view found under viewCardBackground must be one or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView viewCardBackground;

  /**
   * The root view itself, assigned in bind from the cast root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewLineSeparate;

  @NonNull
  public final LinearLayout viewRewardContainer;

  private ItemQuestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivQuestStatus, @NonNull LinearLayout layoutReward, @NonNull TextView tvBonusOr,
      @NonNull TextView tvCompletedDate, @NonNull TextView tvQuestCreateTeamTitle,
      @NonNull TextView tvQuestTitle, @NonNull CardView viewCardBackground,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewLineSeparate,
      @NonNull LinearLayout viewRewardContainer) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivQuestStatus = ivQuestStatus;
    this.layoutReward = layoutReward;
    this.tvBonusOr = tvBonusOr;
    this.tvCompletedDate = tvCompletedDate;
    this.tvQuestCreateTeamTitle = tvQuestCreateTeamTitle;
    this.tvQuestTitle = tvQuestTitle;
    this.viewCardBackground = viewCardBackground;
    this.viewContainer = viewContainer;
    this.viewLineSeparate = viewLineSeparate;
    this.viewRewardContainer = viewRewardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; adding to parent happens below and
    // only when attachToParent is true, which assumes parent is not null.
    View root = inflater.inflate(R.layout.item_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the first missing view; the order
    // is ivBackground, ivQuestStatus, layoutReward, tvBonusOr, tvCompletedDate,
    // tvQuestCreateTeamTitle, tvQuestTitle, viewCardBackground, viewLineSeparate,
    // viewRewardContainer.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivQuestStatus;
      ImageView ivQuestStatus = ViewBindings.findChildViewById(rootView, R.id.ivQuestStatus);
      if (ivQuestStatus == null) {
        break missingId;
      }

      id = R.id.layoutReward;
      LinearLayout layoutReward = ViewBindings.findChildViewById(rootView, R.id.layoutReward);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.tvBonusOr;
      TextView tvBonusOr = ViewBindings.findChildViewById(rootView, R.id.tvBonusOr);
      if (tvBonusOr == null) {
        break missingId;
      }

      id = R.id.tvCompletedDate;
      TextView tvCompletedDate = ViewBindings.findChildViewById(rootView, R.id.tvCompletedDate);
      if (tvCompletedDate == null) {
        break missingId;
      }

      id = R.id.tvQuestCreateTeamTitle;
      TextView tvQuestCreateTeamTitle = ViewBindings.findChildViewById(rootView, R.id.tvQuestCreateTeamTitle);
      if (tvQuestCreateTeamTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestTitle;
      TextView tvQuestTitle = ViewBindings.findChildViewById(rootView, R.id.tvQuestTitle);
      if (tvQuestTitle == null) {
        break missingId;
      }

      id = R.id.viewCardBackground;
      CardView viewCardBackground = ViewBindings.findChildViewById(rootView, R.id.viewCardBackground);
      if (viewCardBackground == null) {
        break missingId;
      }

      // Between the card and separator lookups id still holds viewCardBackground, but no break can
      // happen here, since the root is used directly; only a non-ConstraintLayout root fails, with
      // ClassCastException.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      // viewLineSeparate is a plain View, so any widget type under this id is accepted.
      id = R.id.viewLineSeparate;
      View viewLineSeparate = ViewBindings.findChildViewById(rootView, R.id.viewLineSeparate);
      if (viewLineSeparate == null) {
        break missingId;
      }

      id = R.id.viewRewardContainer;
      LinearLayout viewRewardContainer = ViewBindings.findChildViewById(rootView, R.id.viewRewardContainer);
      if (viewRewardContainer == null) {
        break missingId;
      }

      return new ItemQuestBinding((ConstraintLayout) rootView, ivBackground, ivQuestStatus,
          layoutReward, tvBonusOr, tvCompletedDate, tvQuestCreateTeamTitle, tvQuestTitle,
          viewCardBackground, viewContainer, viewLineSeparate, viewRewardContainer);
    }
    // A missing tvQuestTitle, for instance, produces a message ending in id/tvQuestTitle from the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
