/*
 * Wraps an inflated item_ranking layout, whose root must be a LinearLayout, and exposes rank
 * position and change indicators, the custom jersey image and its holder, and texts for score,
 * lineup points, flag and team name. All creation paths end in bind, which looks up each required
 * child beneath the root and throws a NullPointerException naming the first it cannot find.
 * itemRank is the root itself, so it and getRoot return the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind sets it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout itemRank;

  @NonNull
  public final ImageView ivRankChanged;

  @NonNull
  public final ImageView ivRankPosition;

  @NonNull
  public final ProfileJerseyImageView ivUserJersey;

  @NonNull
  public final RelativeLayout layoutUserJersey;

  @NonNull
  public final TextView tvLineupPoint;

  @NonNull
  public final TextView tvRankPosition;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUserFlag;

  @NonNull
  public final TextView tvUserTeamName;

  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRank,
      @NonNull ImageView ivRankChanged, @NonNull ImageView ivRankPosition,
      @NonNull ProfileJerseyImageView ivUserJersey, @NonNull RelativeLayout layoutUserJersey,
      @NonNull TextView tvLineupPoint, @NonNull TextView tvRankPosition, @NonNull TextView tvScore,
      @NonNull TextView tvUserFlag, @NonNull TextView tvUserTeamName) {
    this.rootView = rootView;
    this.itemRank = itemRank;
    this.ivRankChanged = ivRankChanged;
    this.ivRankPosition = ivRankPosition;
    this.ivUserJersey = ivUserJersey;
    this.layoutUserJersey = layoutUserJersey;
    this.tvLineupPoint = tvLineupPoint;
    this.tvRankPosition = tvRankPosition;
    this.tvScore = tvScore;
    this.tvUserFlag = tvUserFlag;
    this.tvUserTeamName = tvUserTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params at inflation; it is added to parent solely when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups follow, each first storing its id, so a break names the first missing one in
    // the order ivRankChanged, ivRankPosition, ivUserJersey, layoutUserJersey, tvLineupPoint,
    // tvRankPosition, tvScore, tvUserFlag, tvUserTeamName.
    missingId: {
      // Runs before id is first assigned, but no break can occur until after ivRankChanged sets
      // it; a root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout itemRank = (LinearLayout) rootView;

      id = R.id.ivRankChanged;
      ImageView ivRankChanged = ViewBindings.findChildViewById(rootView, R.id.ivRankChanged);
      if (ivRankChanged == null) {
        break missingId;
      }

      id = R.id.ivRankPosition;
      ImageView ivRankPosition = ViewBindings.findChildViewById(rootView, R.id.ivRankPosition);
      if (ivRankPosition == null) {
        break missingId;
      }

      id = R.id.ivUserJersey;
      // The found view is cast to ProfileJerseyImageView on assignment, so a view of another type
      // under this id throws ClassCastException instead of the missing-view exception.
      ProfileJerseyImageView ivUserJersey = ViewBindings.findChildViewById(rootView, R.id.ivUserJersey);
      if (ivUserJersey == null) {
        break missingId;
      }

      id = R.id.layoutUserJersey;
      RelativeLayout layoutUserJersey = ViewBindings.findChildViewById(rootView, R.id.layoutUserJersey);
      if (layoutUserJersey == null) {
        break missingId;
      }

      id = R.id.tvLineupPoint;
      TextView tvLineupPoint = ViewBindings.findChildViewById(rootView, R.id.tvLineupPoint);
      if (tvLineupPoint == null) {
        break missingId;
      }

      id = R.id.tvRankPosition;
      TextView tvRankPosition = ViewBindings.findChildViewById(rootView, R.id.tvRankPosition);
      if (tvRankPosition == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, R.id.tvScore);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvUserFlag;
      TextView tvUserFlag = ViewBindings.findChildViewById(rootView, R.id.tvUserFlag);
      if (tvUserFlag == null) {
        break missingId;
      }

      id = R.id.tvUserTeamName;
      TextView tvUserTeamName = ViewBindings.findChildViewById(rootView, R.id.tvUserTeamName);
      if (tvUserTeamName == null) {
        break missingId;
      }

      // rootView and itemRank are the same object, passed twice so both the private root and the
      // public field refer to it.
      return new ItemRankingBinding((LinearLayout) rootView, itemRank, ivRankChanged, ivRankPosition,
          ivUserJersey, layoutUserJersey, tvLineupPoint, tvRankPosition, tvScore, tvUserFlag,
          tvUserTeamName);
    }
    // With a missing tvScore, for example, the message ends in id/tvScore, the package:type/entry
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
