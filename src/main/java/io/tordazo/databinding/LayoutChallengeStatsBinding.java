/*
 * Wraps the challenge stats layout in an object that holds typed references to its nineteen named
 * child views and its ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated view straight to
 * bind. bind looks up each view once, in a fixed order, and the references never change after
 * that. If any view is absent, bind throws an exception that names the first missing one.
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

/**
 * Instances cannot change after creation: every field is final and is set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class LayoutChallengeStatsBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy, which getRoot returns; callers reach it only through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrentPrize;

  @NonNull
  public final ImageView ivCurrentSeat;

  @NonNull
  public final ImageView ivMaxPrize;

  @NonNull
  public final ImageView ivMaxSeat;

  @NonNull
  public final LinearLayout layoutCurrentPrize;

  @NonNull
  public final LinearLayout layoutExtras;

  @NonNull
  public final ConstraintLayout layoutPrize;

  @NonNull
  public final LinearLayout layoutSeat;

  @NonNull
  public final ConstraintLayout layoutSeats;

  @NonNull
  public final TextView tvChallengeStats;

  @NonNull
  public final TextView tvCurrentPrize;

  @NonNull
  public final TextView tvCurrentPrizeValue;

  @NonNull
  public final TextView tvCurrentSeat;

  @NonNull
  public final TextView tvCurrentSeatValue;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvExtrasValue;

  @NonNull
  public final TextView tvMaxPrize;

  @NonNull
  public final TextView tvMaxSeat;

  @NonNull
  public final TextView tvMaxSeatValue;

  /**
   * Private so that bind is the only way to build an instance, and bind has already checked every
   * argument for null by the time it gets here.
   */
  private LayoutChallengeStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurrentPrize, @NonNull ImageView ivCurrentSeat,
      @NonNull ImageView ivMaxPrize, @NonNull ImageView ivMaxSeat,
      @NonNull LinearLayout layoutCurrentPrize, @NonNull LinearLayout layoutExtras,
      @NonNull ConstraintLayout layoutPrize, @NonNull LinearLayout layoutSeat,
      @NonNull ConstraintLayout layoutSeats, @NonNull TextView tvChallengeStats,
      @NonNull TextView tvCurrentPrize, @NonNull TextView tvCurrentPrizeValue,
      @NonNull TextView tvCurrentSeat, @NonNull TextView tvCurrentSeatValue,
      @NonNull TextView tvExtras, @NonNull TextView tvExtrasValue, @NonNull TextView tvMaxPrize,
      @NonNull TextView tvMaxSeat, @NonNull TextView tvMaxSeatValue) {
    this.rootView = rootView;
    this.ivCurrentPrize = ivCurrentPrize;
    this.ivCurrentSeat = ivCurrentSeat;
    this.ivMaxPrize = ivMaxPrize;
    this.ivMaxSeat = ivMaxSeat;
    this.layoutCurrentPrize = layoutCurrentPrize;
    this.layoutExtras = layoutExtras;
    this.layoutPrize = layoutPrize;
    this.layoutSeat = layoutSeat;
    this.layoutSeats = layoutSeats;
    this.tvChallengeStats = tvChallengeStats;
    this.tvCurrentPrize = tvCurrentPrize;
    this.tvCurrentPrizeValue = tvCurrentPrizeValue;
    this.tvCurrentSeat = tvCurrentSeat;
    this.tvCurrentSeatValue = tvCurrentSeatValue;
    this.tvExtras = tvExtras;
    this.tvExtrasValue = tvExtrasValue;
    this.tvMaxPrize = tvMaxPrize;
    this.tvMaxSeat = tvMaxSeat;
    this.tvMaxSeatValue = tvMaxSeatValue;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so putting it on screen shows every view
   * that the public fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the inflater has no container to build layout parameters from
   * and drops the root's layout_ attributes.
   */
  @NonNull
  public static LayoutChallengeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false so that the inflater returns the layout's own root and
   * not the parent, while the parent still supplies the layout parameters. Attaching is done by
   * hand below, so a true attachToParent with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static LayoutChallengeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_challenge_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the view stays attached to the parent.
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, because ViewBindings.findChildViewById checks the
   * children and never rootView itself.
   */
  @NonNull
  public static LayoutChallengeStatsBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the missing view.
    // Every break follows an assignment, which keeps id definitely assigned on the error path.
    int id;
    // Leaving this labeled block through a break skips the return and falls through to the throw
    // below; only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.ivCurrentPrize;
      ImageView ivCurrentPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentPrize == null) {
        break missingId;
      }

      id = R.id.ivCurrentSeat;
      ImageView ivCurrentSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentSeat == null) {
        break missingId;
      }

      id = R.id.ivMaxPrize;
      ImageView ivMaxPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxPrize == null) {
        break missingId;
      }

      id = R.id.ivMaxSeat;
      ImageView ivMaxSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxSeat == null) {
        break missingId;
      }

      id = R.id.layoutCurrentPrize;
      LinearLayout layoutCurrentPrize = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPrize == null) {
        break missingId;
      }

      id = R.id.layoutExtras;
      LinearLayout layoutExtras = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtras == null) {
        break missingId;
      }

      // For example, if the layout lacks layoutPrize, the first six lookups succeed, id is set to
      // R.id.layoutPrize here and the break fires. The exception message then ends in
      // id/layoutPrize, and the later views are never searched.
      id = R.id.layoutPrize;
      ConstraintLayout layoutPrize = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrize == null) {
        break missingId;
      }

      id = R.id.layoutSeat;
      LinearLayout layoutSeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeat == null) {
        break missingId;
      }

      id = R.id.layoutSeats;
      ConstraintLayout layoutSeats = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeats == null) {
        break missingId;
      }

      id = R.id.tvChallengeStats;
      TextView tvChallengeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeStats == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrize;
      TextView tvCurrentPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrize == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrizeValue;
      TextView tvCurrentPrizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrizeValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentSeat;
      TextView tvCurrentSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSeat == null) {
        break missingId;
      }

      id = R.id.tvCurrentSeatValue;
      TextView tvCurrentSeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSeatValue == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvExtrasValue;
      TextView tvExtrasValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasValue == null) {
        break missingId;
      }

      id = R.id.tvMaxPrize;
      TextView tvMaxPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrize == null) {
        break missingId;
      }

      id = R.id.tvMaxSeat;
      TextView tvMaxSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSeat == null) {
        break missingId;
      }

      id = R.id.tvMaxSeatValue;
      TextView tvMaxSeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSeatValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after every child was found.
      return new LayoutChallengeStatsBinding((ConstraintLayout) rootView, ivCurrentPrize,
          ivCurrentSeat, ivMaxPrize, ivMaxSeat, layoutCurrentPrize, layoutExtras, layoutPrize,
          layoutSeat, layoutSeats, tvChallengeStats, tvCurrentPrize, tvCurrentPrizeValue,
          tvCurrentSeat, tvCurrentSeatValue, tvExtras, tvExtrasValue, tvMaxPrize, tvMaxSeat,
          tvMaxSeatValue);
    }
    // Converts the numeric ID into its full resource name so the message identifies the view.
    // getResourceName itself throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
