/*
 * Binds the layout_jersey_and_prize layout and exposes twenty child views, among them a
 * ProfileJerseyImageView, nested LinearLayout and ConstraintLayout groups, and many TextViews, as
 * final fields. Both inflate overloads pass the inflated root to bind. bind searches for each
 * child by id in the same order as the constructor's parameters. It builds the holder only when
 * every search succeeds, and otherwise throws a NullPointerException that names the first id it
 * did not find. Views are found once, so field access after binding costs nothing more.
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

public final class LayoutJerseyAndPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ProfileJerseyImageView is a custom view. The lookup's assignment casts to it, so a view of
   * another class with this id throws ClassCastException inside bind.
   */
  @NonNull
  public final ProfileJerseyImageView ivJersey;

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
   * This is a nested ConstraintLayout found by id, and it is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout layoutPrizeAndFee;

  @NonNull
  public final TextView tvChallengeName;

  @NonNull
  public final TextView tvCurrentSeat;

  @NonNull
  public final TextView tvEntryFeeTitle;

  @NonNull
  public final TextView tvEntryFeeValue;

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

  /**
   * The name begins with view, but this is a LinearLayout found by id, not the root or a plain
   * View.
   */
  @NonNull
  public final LinearLayout viewJersey;

  /**
   * This is an ImageView even though its name begins with view, so the lookup assigns it as
   * ImageView.
   */
  @NonNull
  public final ImageView viewSlash;

  private LayoutJerseyAndPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileJerseyImageView ivJersey, @NonNull LinearLayout layoutAcceptedDeadline,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutMaxPrize,
      @NonNull LinearLayout layoutPayout, @NonNull LinearLayout layoutPoint,
      @NonNull LinearLayout layoutPosition, @NonNull ConstraintLayout layoutPrizeAndFee,
      @NonNull TextView tvChallengeName, @NonNull TextView tvCurrentSeat,
      @NonNull TextView tvEntryFeeTitle, @NonNull TextView tvEntryFeeValue,
      @NonNull TextView tvMaxPrizeValue, @NonNull TextView tvMaxSeat, @NonNull TextView tvMyStake,
      @NonNull TextView tvPayout, @NonNull TextView tvPoint, @NonNull TextView tvPositionTitle,
      @NonNull LinearLayout viewJersey, @NonNull ImageView viewSlash) {
    this.rootView = rootView;
    this.ivJersey = ivJersey;
    this.layoutAcceptedDeadline = layoutAcceptedDeadline;
    this.layoutCard = layoutCard;
    this.layoutMaxPrize = layoutMaxPrize;
    this.layoutPayout = layoutPayout;
    this.layoutPoint = layoutPoint;
    this.layoutPosition = layoutPosition;
    this.layoutPrizeAndFee = layoutPrizeAndFee;
    this.tvChallengeName = tvChallengeName;
    this.tvCurrentSeat = tvCurrentSeat;
    this.tvEntryFeeTitle = tvEntryFeeTitle;
    this.tvEntryFeeValue = tvEntryFeeValue;
    this.tvMaxPrizeValue = tvMaxPrizeValue;
    this.tvMaxSeat = tvMaxSeat;
    this.tvMyStake = tvMyStake;
    this.tvPayout = tvPayout;
    this.tvPoint = tvPoint;
    this.tvPositionTitle = tvPositionTitle;
    this.viewJersey = viewJersey;
    this.viewSlash = viewSlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJerseyAndPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJerseyAndPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the row's own root is what reaches bind, with layout
    // params taken from parent when one is given. An explicit addView follows only on request, and
    // it throws if parent is null.
    View root = inflater.inflate(R.layout.layout_jersey_and_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJerseyAndPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the twenty lookups, so on any early exit it holds the first missing
    // id. Because the order is fixed, changing which view is reported for a broken layout means
    // changing this sequence.
    missingId: {
      id = R.id.ivJersey;
      ProfileJerseyImageView ivJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivJersey == null) {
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

      // Example: if ivJersey, layoutAcceptedDeadline and layoutCard are found but layoutMaxPrize
      // is not, the block is left here with id equal to R.id.layoutMaxPrize. The remaining sixteen
      // lookups are skipped, and the message names layoutMaxPrize.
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

      // Whatever the declared type, findChildViewById returns the view it finds, and the
      // assignment's implicit cast is what enforces the ConstraintLayout type here.
      id = R.id.layoutPrizeAndFee;
      ConstraintLayout layoutPrizeAndFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeAndFee == null) {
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

      id = R.id.viewSlash;
      ImageView viewSlash = ViewBindings.findChildViewById(rootView, id);
      if (viewSlash == null) {
        break missingId;
      }

      // Unlike several sibling bindings, this one has no field that aliases the root. The root is
      // reachable only through getRoot, and it must be a ConstraintLayout or this cast throws.
      return new LayoutJerseyAndPrizeBinding((ConstraintLayout) rootView, ivJersey,
          layoutAcceptedDeadline, layoutCard, layoutMaxPrize, layoutPayout, layoutPoint,
          layoutPosition, layoutPrizeAndFee, tvChallengeName, tvCurrentSeat, tvEntryFeeTitle,
          tvEntryFeeValue, tvMaxPrizeValue, tvMaxSeat, tvMyStake, tvPayout, tvPoint,
          tvPositionTitle, viewJersey, viewSlash);
    }
    // The message uses the full resource name held in id, so the thrown text points at the exact
    // id that failed, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
