/*
 * Inflates or wraps the layout_big_jersey_and_prize layout and holds typed, non-null references to
 * its ConstraintLayout root and 27 child views, so callers reach widgets through fields instead of
 * repeated ID lookups. Both inflate overloads funnel into bind, which is the only caller of the
 * private constructor. bind resolves every child by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. All fields are final, so the
 * references stay fixed for the life of the binding, and getRoot hands out the root for attaching
 * or setting as content.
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

/**
 * ViewBinding asks only for getRoot; every other member is a public final view field or a static
 * factory, so an instance cannot exist without passing through bind.
 */
public final class LayoutBigJerseyAndPrizeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivClock;

  /**
   * Declared as ProfileJerseyImageView rather than a plain ImageView, so the view found under this
   * ID must be of that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProfileJerseyImageView ivJersey;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout layoutAcceptedDeadline;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutMaxPrize;

  @NonNull
  public final LinearLayout layoutPayout;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutPosition;

  /**
   * A nested ConstraintLayout found among the root's descendants, so it is a separate view from
   * rootView despite sharing its type.
   */
  @NonNull
  public final ConstraintLayout layoutPrizeAndFee;

  @NonNull
  public final LinearLayout layoutTeamName;

  @NonNull
  public final TextView tvChallengeName;

  @NonNull
  public final TextView tvChallengeTime;

  @NonNull
  public final TextView tvCurrentSeat;

  @NonNull
  public final TextView tvEntryFeeTitle;

  @NonNull
  public final TextView tvEntryFeeValue;

  @NonNull
  public final TextView tvMaxPrizeTitle;

  @NonNull
  public final TextView tvMaxPrizeValue;

  @NonNull
  public final TextView tvMaxSeat;

  @NonNull
  public final TextView tvMyStake;

  @NonNull
  public final TextView tvPayout;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final LinearLayout viewJersey;

  @NonNull
  public final ImageView viewSlash;

  private LayoutBigJerseyAndPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBoost, @NonNull ImageView ivClock,
      @NonNull ProfileJerseyImageView ivJersey, @NonNull ImageView ivOfficial,
      @NonNull ImageView ivPoint, @NonNull LinearLayout layoutAcceptedDeadline,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutMaxPrize,
      @NonNull LinearLayout layoutPayout, @NonNull LinearLayout layoutPoint,
      @NonNull LinearLayout layoutPosition, @NonNull ConstraintLayout layoutPrizeAndFee,
      @NonNull LinearLayout layoutTeamName, @NonNull TextView tvChallengeName,
      @NonNull TextView tvChallengeTime, @NonNull TextView tvCurrentSeat,
      @NonNull TextView tvEntryFeeTitle, @NonNull TextView tvEntryFeeValue,
      @NonNull TextView tvMaxPrizeTitle, @NonNull TextView tvMaxPrizeValue,
      @NonNull TextView tvMaxSeat, @NonNull TextView tvMyStake, @NonNull TextView tvPayout,
      @NonNull TextView tvPoint, @NonNull TextView tvPositionTitle, @NonNull LinearLayout viewJersey,
      @NonNull ImageView viewSlash) {
    this.rootView = rootView;
    this.ivBoost = ivBoost;
    this.ivClock = ivClock;
    this.ivJersey = ivJersey;
    this.ivOfficial = ivOfficial;
    this.ivPoint = ivPoint;
    this.layoutAcceptedDeadline = layoutAcceptedDeadline;
    this.layoutCard = layoutCard;
    this.layoutMaxPrize = layoutMaxPrize;
    this.layoutPayout = layoutPayout;
    this.layoutPoint = layoutPoint;
    this.layoutPosition = layoutPosition;
    this.layoutPrizeAndFee = layoutPrizeAndFee;
    this.layoutTeamName = layoutTeamName;
    this.tvChallengeName = tvChallengeName;
    this.tvChallengeTime = tvChallengeTime;
    this.tvCurrentSeat = tvCurrentSeat;
    this.tvEntryFeeTitle = tvEntryFeeTitle;
    this.tvEntryFeeValue = tvEntryFeeValue;
    this.tvMaxPrizeTitle = tvMaxPrizeTitle;
    this.tvMaxPrizeValue = tvMaxPrizeValue;
    this.tvMaxSeat = tvMaxSeat;
    this.tvMyStake = tvMyStake;
    this.tvPayout = tvPayout;
    this.tvPoint = tvPoint;
    this.tvPositionTitle = tvPositionTitle;
    this.viewJersey = viewJersey;
    this.viewSlash = viewSlash;
  }

  /**
   * Returns ConstraintLayout, narrower than the View the ViewBinding interface declares, so
   * callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; with a null parent the XML root's layout_
   * attributes are not turned into LayoutParams, so the caller supplies them when adding the view.
   */
  @NonNull
  public static LayoutBigJerseyAndPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static LayoutBigJerseyAndPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build LayoutParams for the root
    // without attaching it, and makes the inflater return the layout root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.layout_big_jersey_and_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry every required ID and whose own type is
   * ConstraintLayout; nothing is inflated here.
   */
  @NonNull
  public static LayoutBigJerseyAndPrizeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The labeled block turns each failed lookup into a jump past the constructor call; id is set
    // before each lookup, so after a break it still holds the ID that was not found. Example: if
    // ivBoost and ivClock resolve but ivJersey is null, id equals R.id.ivJersey and the message
    // names that resource.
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
      ProfileJerseyImageView ivJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivJersey == null) {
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

      id = R.id.layoutAcceptedDeadline;
      LinearLayout layoutAcceptedDeadline = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcceptedDeadline == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutMaxPrize;
      LinearLayout layoutMaxPrize = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxPrize == null) {
        break missingId;
      }

      id = R.id.layoutPayout;
      LinearLayout layoutPayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayout == null) {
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

      id = R.id.layoutPrizeAndFee;
      // The target type comes from the declared variable, so a view under this ID that is not a
      // ConstraintLayout throws ClassCastException here instead of taking the missing-view path.
      ConstraintLayout layoutPrizeAndFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeAndFee == null) {
        break missingId;
      }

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

      id = R.id.tvEntryFeeTitle;
      TextView tvEntryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvEntryFeeValue;
      TextView tvEntryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFeeValue == null) {
        break missingId;
      }

      id = R.id.tvMaxPrizeTitle;
      TextView tvMaxPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrizeTitle == null) {
        break missingId;
      }

      id = R.id.tvMaxPrizeValue;
      TextView tvMaxPrizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrizeValue == null) {
        break missingId;
      }

      id = R.id.tvMaxSeat;
      TextView tvMaxSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSeat == null) {
        break missingId;
      }

      id = R.id.tvMyStake;
      TextView tvMyStake = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStake == null) {
        break missingId;
      }

      id = R.id.tvPayout;
      TextView tvPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPayout == null) {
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

      id = R.id.viewJersey;
      LinearLayout viewJersey = ViewBindings.findChildViewById(rootView, id);
      if (viewJersey == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 27 children were found.
      id = R.id.viewSlash;
      ImageView viewSlash = ViewBindings.findChildViewById(rootView, id);
      if (viewSlash == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup succeeds, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing-ID message.
      return new LayoutBigJerseyAndPrizeBinding((ConstraintLayout) rootView, ivBoost, ivClock,
          ivJersey, ivOfficial, ivPoint, layoutAcceptedDeadline, layoutCard, layoutMaxPrize,
          layoutPayout, layoutPoint, layoutPosition, layoutPrizeAndFee, layoutTeamName,
          tvChallengeName, tvChallengeTime, tvCurrentSeat, tvEntryFeeTitle, tvEntryFeeValue,
          tvMaxPrizeTitle, tvMaxPrizeValue, tvMaxSeat, tvMyStake, tvPayout, tvPoint,
          tvPositionTitle, viewJersey, viewSlash);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form, and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, in line with the non-null contract the fields advertise;
    // callers that want to catch a failed lookup must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
