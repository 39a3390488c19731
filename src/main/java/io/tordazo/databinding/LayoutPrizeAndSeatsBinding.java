/*
 * Wraps the views of the layout_prize_and_seats resource in one object, so callers reach them
 * through typed final fields instead of repeated id lookups. Both inflate overloads lead into
 * bind, which looks up each child by id, stops at the first one that is absent, and otherwise
 * passes all of them to the private constructor. getRoot then returns the ConstraintLayout that
 * bind received. Every field is set once in the constructor and never reassigned, so a binding
 * stays tied to the view tree it was built from.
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

public final class LayoutPrizeAndSeatsBinding implements ViewBinding {
  /**
   * Holds the same object bind was given, cast to ConstraintLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSeat;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final TextView tvTitlePrizeAndSeat;

  @NonNull
  public final TextView tvTitlePrizeToWin;

  @NonNull
  public final TextView tvTitleTotalSeat;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewPrize;

  @NonNull
  public final LinearLayout viewSeat;

  @NonNull
  public final ConstraintLayout viewSeatChild;

  /**
   * Private, so instances come only from bind, which has already found every argument before any
   * field is set.
   */
  private LayoutPrizeAndSeatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSeat, @NonNull TextView tvPrize,
      @NonNull TextView tvSeats, @NonNull TextView tvTitlePrizeAndSeat,
      @NonNull TextView tvTitlePrizeToWin, @NonNull TextView tvTitleTotalSeat,
      @NonNull LinearLayout viewBottom, @NonNull ConstraintLayout viewPrize,
      @NonNull LinearLayout viewSeat, @NonNull ConstraintLayout viewSeatChild) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivArrow = ivArrow;
    this.ivSeat = ivSeat;
    this.tvPrize = tvPrize;
    this.tvSeats = tvSeats;
    this.tvTitlePrizeAndSeat = tvTitlePrizeAndSeat;
    this.tvTitlePrizeToWin = tvTitlePrizeToWin;
    this.tvTitleTotalSeat = tvTitleTotalSeat;
    this.viewBottom = viewBottom;
    this.viewPrize = viewPrize;
    this.viewSeat = viewSeat;
    this.viewSeatChild = viewSeatChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrizeAndSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root,
    // and the result is detached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrizeAndSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; false
    // stops it from attaching, and attaching is done below under this method's own flag.
    View root = inflater.inflate(R.layout.layout_prize_and_seats, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException; with false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrizeAndSeatsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if tvSeats is absent, the first four lookups succeed, id equals R.id.tvSeats at the
    // break, and the exception below names that view.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // here with ClassCastException instead of returning null.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSeat;
      ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      TextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tvTitlePrizeAndSeat;
      TextView tvTitlePrizeAndSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrizeAndSeat == null) {
        break missingId;
      }

      id = R.id.tvTitlePrizeToWin;
      TextView tvTitlePrizeToWin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrizeToWin == null) {
        break missingId;
      }

      id = R.id.tvTitleTotalSeat;
      TextView tvTitleTotalSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalSeat == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewPrize;
      ConstraintLayout viewPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewPrize == null) {
        break missingId;
      }

      id = R.id.viewSeat;
      LinearLayout viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      id = R.id.viewSeatChild;
      ConstraintLayout viewSeatChild = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatChild == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout; any other type
      // throws ClassCastException, but only after all twelve lookups have passed.
      return new LayoutPrizeAndSeatsBinding((ConstraintLayout) rootView, btnNext, ivArrow, ivSeat,
          tvPrize, tvSeats, tvTitlePrizeAndSeat, tvTitlePrizeToWin, tvTitleTotalSeat, viewBottom,
          viewPrize, viewSeat, viewSeatChild);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
