/*
 * Gives typed access to the views of the item_fixture layout, whose root is a LinearLayout,
 * through thirteen public final fields. Callers either inflate with one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, the only caller of
 * the private constructor. bind checks every view before constructing, so an existing instance
 * never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemFixtureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClubLeft;

  @NonNull
  public final ImageView ivClubRight;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivFM;

  @NonNull
  public final ImageView ivINR;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvMatchTime;

  private ItemFixtureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClubLeft,
      @NonNull ImageView ivClubRight, @NonNull ImageView ivCoins, @NonNull ImageView ivFM,
      @NonNull ImageView ivINR, @NonNull LinearLayout layoutIcon, @NonNull LinearLayout layoutTop,
      @NonNull TextView tvAwayScore, @NonNull TextView tvAwayTeam, @NonNull TextView tvHomeScore,
      @NonNull TextView tvHomeTeam, @NonNull TextView tvMatchStatus,
      @NonNull TextView tvMatchTime) {
    this.rootView = rootView;
    this.ivClubLeft = ivClubLeft;
    this.ivClubRight = ivClubRight;
    this.ivCoins = ivCoins;
    this.ivFM = ivFM;
    this.ivINR = ivINR;
    this.layoutIcon = layoutIcon;
    this.layoutTop = layoutTop;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeam = tvHomeTeam;
    this.tvMatchStatus = tvMatchStatus;
    this.tvMatchTime = tvMatchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout params while attaching stays a separate
    // step. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixtureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a break jumps past the return to the error code below, so the throw runs only
    // when a lookup came back null.
    missingId: {
      id = R.id.ivClubLeft;
      // findChildViewById infers its return type from this declaration, so a view with this id but
      // of another class throws ClassCastException here, not the missing-view error.
      ImageView ivClubLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLeft == null) {
        break missingId;
      }

      id = R.id.ivClubRight;
      ImageView ivClubRight = ViewBindings.findChildViewById(rootView, id);
      if (ivClubRight == null) {
        break missingId;
      }

      id = R.id.ivCoins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.ivFM;
      ImageView ivFM = ViewBindings.findChildViewById(rootView, id);
      if (ivFM == null) {
        break missingId;
      }

      id = R.id.ivINR;
      ImageView ivINR = ViewBindings.findChildViewById(rootView, id);
      if (ivINR == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      // Order decides the message. With tvMatchStatus and tvMatchTime both absent, the break here
      // leaves id at R.id.tvMatchStatus, and tvMatchTime is never searched.
      id = R.id.tvMatchStatus;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      // The root cast is checked only here, so a root that is not a LinearLayout throws
      // ClassCastException after all thirteen lookups succeed.
      return new ItemFixtureBinding((LinearLayout) rootView, ivClubLeft, ivClubRight, ivCoins, ivFM,
          ivINR, layoutIcon, layoutTop, tvAwayScore, tvAwayTeam, tvHomeScore, tvHomeTeam,
          tvMatchStatus, tvMatchTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/tvAwayTeam. It throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
