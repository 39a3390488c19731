/*
 * Maps the views of the layout_stats_and_team_name resource onto typed final fields: five images,
 * six LinearLayout groups, six text views and a slash image under a ConstraintLayout root. inflate
 * builds the tree and gives it to bind, which resolves eighteen children in a fixed order and
 * builds the binding only if each is found. The root is not looked up among its children; it is
 * cast and kept both as the private value returned by getRoot and as the public
 * layoutStatsAndTeamName. Any absent id ends bind with an exception that names it, so a caller
 * never receives a binding with a missing view.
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

public final class LayoutStatsAndTeamNameBinding implements ViewBinding {
  /**
   * Shares its object with layoutStatsAndTeamName; both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivSeat;

  @NonNull
  public final LinearLayout layoutAcceptedDeadline;

  @NonNull
  public final LinearLayout layoutBoost;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutPosition;

  @NonNull
  public final LinearLayout layoutStats;

  /**
   * Holds the root of the tree rather than a child, so it is the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutStatsAndTeamName;

  @NonNull
  public final LinearLayout layoutTeamName;

  @NonNull
  public final TextView tvChallengeName;

  @NonNull
  public final TextView tvChallengeTime;

  @NonNull
  public final TextView tvCurrentSeat;

  @NonNull
  public final TextView tvMaxSeat;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final ImageView viewSlash;

  /**
   * Private, so the only way to build one is through bind, which supplies every argument after
   * checking it.
   */
  private LayoutStatsAndTeamNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBoost, @NonNull ImageView ivClock, @NonNull ImageView ivOfficial,
      @NonNull ImageView ivPoint, @NonNull ImageView ivSeat,
      @NonNull LinearLayout layoutAcceptedDeadline, @NonNull LinearLayout layoutBoost,
      @NonNull LinearLayout layoutPoint, @NonNull LinearLayout layoutPosition,
      @NonNull LinearLayout layoutStats, @NonNull ConstraintLayout layoutStatsAndTeamName,
      @NonNull LinearLayout layoutTeamName, @NonNull TextView tvChallengeName,
      @NonNull TextView tvChallengeTime, @NonNull TextView tvCurrentSeat,
      @NonNull TextView tvMaxSeat, @NonNull TextView tvPoint,
      @NonNull TextView tvPositionTitle, @NonNull ImageView viewSlash) {
    this.rootView = rootView;
    this.ivBoost = ivBoost;
    this.ivClock = ivClock;
    this.ivOfficial = ivOfficial;
    this.ivPoint = ivPoint;
    this.ivSeat = ivSeat;
    this.layoutAcceptedDeadline = layoutAcceptedDeadline;
    this.layoutBoost = layoutBoost;
    this.layoutPoint = layoutPoint;
    this.layoutPosition = layoutPosition;
    this.layoutStats = layoutStats;
    this.layoutStatsAndTeamName = layoutStatsAndTeamName;
    this.layoutTeamName = layoutTeamName;
    this.tvChallengeName = tvChallengeName;
    this.tvChallengeTime = tvChallengeTime;
    this.tvCurrentSeat = tvCurrentSeat;
    this.tvMaxSeat = tvMaxSeat;
    this.tvPoint = tvPoint;
    this.tvPositionTitle = tvPositionTitle;
    this.viewSlash = viewSlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatsAndTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatsAndTeamNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is used only to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_stats_and_team_name, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException; callers
    // that pass no parent must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatsAndTeamNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup leaves id set to the one that failed. For example, if
    // tvChallengeTime is absent, the thirteen lookups before it succeed, id equals
    // R.id.tvChallengeTime at the break, and the exception names it.
    missingId: {
      id = R.id.ivBoost;
      // The returned view is checked against the local's type here, so a view of the wrong class
      // under this id throws ClassCastException instead of reaching the missing-id message.
      ImageView ivBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivBoost == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivOfficial;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivSeat;
      ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.layoutAcceptedDeadline;
      LinearLayout layoutAcceptedDeadline = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcceptedDeadline == null) {
        break missingId;
      }

      id = R.id.layoutBoost;
      LinearLayout layoutBoost = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoost == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layoutPosition;
      LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      // Taken by cast, not by id lookup, since this field is the root view itself; a root that is
      // not a ConstraintLayout fails here with ClassCastException, before the remaining lookups
      // run.
      ConstraintLayout layoutStatsAndTeamName = (ConstraintLayout) rootView;

      id = R.id.layoutTeamName;
      LinearLayout layoutTeamName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamName == null) {
        break missingId;
      }

      id = R.id.tvChallengeName;
      TextView tvChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeName == null) {
        break missingId;
      }

      id = R.id.tvChallengeTime;
      TextView tvChallengeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTime == null) {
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

      id = R.id.tvPositionTitle;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.viewSlash;
      ImageView viewSlash = ViewBindings.findChildViewById(rootView, id);
      if (viewSlash == null) {
        break missingId;
      }

      // The root is cast again for the private field, so the binding holds two references to one
      // view.
      return new LayoutStatsAndTeamNameBinding((ConstraintLayout) rootView, ivBoost, ivClock,
          ivOfficial, ivPoint, ivSeat, layoutAcceptedDeadline, layoutBoost, layoutPoint,
          layoutPosition, layoutStats, layoutStatsAndTeamName, layoutTeamName, tvChallengeName,
          tvChallengeTime, tvCurrentSeat, tvMaxSeat, tvPoint, tvPositionTitle, viewSlash);
    }
    // id here always comes from the lookup that broke out, so the message points at the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
