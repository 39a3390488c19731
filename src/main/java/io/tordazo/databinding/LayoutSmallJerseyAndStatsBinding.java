/*
 * Binds the views of the layout_small_jersey_and_stats resource to final fields, including a
 * ProfileJerseyImageView and several LinearLayout groups, so callers never look them up by hand.
 * inflate creates the tree and hands it to bind, which resolves sixteen children by id in a fixed
 * order and stops at the first that is missing. The root itself is not searched for: bind casts it
 * and stores it twice, once as the private root returned by getRoot and once as the public
 * viewContainer. A successful bind therefore needs a ConstraintLayout root and every listed id
 * present with a matching view class.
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
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class LayoutSmallJerseyAndStatsBinding implements ViewBinding {
  /**
   * Same object as viewContainer; both come from the single cast of the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ProfileJerseyImageView ivJersey;

  @NonNull
  public final ImageView ivSeat;

  @NonNull
  public final LinearLayout layoutBoost;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutPayout;

  @NonNull
  public final LinearLayout layoutSeat;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final TextView tvCardDuration;

  @NonNull
  public final TextView tvChallengeName;

  @NonNull
  public final TextView tvCurrentSeat;

  @NonNull
  public final TextView tvMaxSeat;

  @NonNull
  public final TextView tvPoint;

  /**
   * Refers to the root of the tree, not a child, so it equals getRoot(); changing it changes the
   * whole bound layout.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final LinearLayout viewJersey;

  @NonNull
  public final ImageView viewSlash;

  /**
   * Private so only bind can construct it, after every lookup has succeeded.
   */
  private LayoutSmallJerseyAndStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBoost, @NonNull ImageView ivClock,
      @NonNull ProfileJerseyImageView ivJersey, @NonNull ImageView ivSeat,
      @NonNull LinearLayout layoutBoost, @NonNull LinearLayout layoutDuration,
      @NonNull LinearLayout layoutPayout, @NonNull LinearLayout layoutSeat,
      @NonNull LinearLayout layoutStats, @NonNull TextView tvCardDuration,
      @NonNull TextView tvChallengeName, @NonNull TextView tvCurrentSeat,
      @NonNull TextView tvMaxSeat, @NonNull TextView tvPoint,
      @NonNull ConstraintLayout viewContainer, @NonNull LinearLayout viewJersey,
      @NonNull ImageView viewSlash) {
    this.rootView = rootView;
    this.ivBoost = ivBoost;
    this.ivClock = ivClock;
    this.ivJersey = ivJersey;
    this.ivSeat = ivSeat;
    this.layoutBoost = layoutBoost;
    this.layoutDuration = layoutDuration;
    this.layoutPayout = layoutPayout;
    this.layoutSeat = layoutSeat;
    this.layoutStats = layoutStats;
    this.tvCardDuration = tvCardDuration;
    this.tvChallengeName = tvChallengeName;
    this.tvCurrentSeat = tvCurrentSeat;
    this.tvMaxSeat = tvMaxSeat;
    this.tvPoint = tvPoint;
    this.viewContainer = viewContainer;
    this.viewJersey = viewJersey;
    this.viewSlash = viewSlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallJerseyAndStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, with no parent to derive layout parameters from, so the
    // caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallJerseyAndStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; the parent serves only for layout parameters.
    View root = inflater.inflate(R.layout.layout_small_jersey_and_stats, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallJerseyAndStatsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves id at the lookup that failed. For example, if layoutSeat is absent, the
    // eight lookups before it succeed, id equals R.id.layoutSeat, and the message names that view.
    missingId: {
      id = R.id.ivBoost;
      ImageView ivBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivBoost == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivJersey;
      // The generic lookup is checked against ProfileJerseyImageView at this assignment, so a
      // plain ImageView under this id throws ClassCastException rather than breaking to the
      // missing-id path.
      ProfileJerseyImageView ivJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivJersey == null) {
        break missingId;
      }

      id = R.id.ivSeat;
      ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.layoutBoost;
      LinearLayout layoutBoost = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoost == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layoutPayout;
      LinearLayout layoutPayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayout == null) {
        break missingId;
      }

      id = R.id.layoutSeat;
      LinearLayout layoutSeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeat == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.tvCardDuration;
      TextView tvCardDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDuration == null) {
        break missingId;
      }

      id = R.id.tvChallengeName;
      TextView tvChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeName == null) {
        break missingId;
      }

      id = R.id.tvCurrentSeat;
      TextView tvCurrentSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSeat == null) {
        break missingId;
      }

      id = R.id.tvMaxSeat;
      TextView tvMaxSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSeat == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root is taken by cast instead of an id lookup, because it is the root view itself
      // rather than one of its children; this cast throws ClassCastException if the root is
      // another type.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      id = R.id.viewJersey;
      LinearLayout viewJersey = ViewBindings.findChildViewById(rootView, id);
      if (viewJersey == null) {
        break missingId;
      }

      id = R.id.viewSlash;
      ImageView viewSlash = ViewBindings.findChildViewById(rootView, id);
      if (viewSlash == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the private root and viewContainer end up
      // referring to the same view.
      return new LayoutSmallJerseyAndStatsBinding((ConstraintLayout) rootView, ivBoost, ivClock,
          ivJersey, ivSeat, layoutBoost, layoutDuration, layoutPayout, layoutSeat, layoutStats,
          tvCardDuration, tvChallengeName, tvCurrentSeat, tvMaxSeat, tvPoint, viewContainer,
          viewJersey, viewSlash);
    }
    // Only reached through a break, so id always holds a lookup id here, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
