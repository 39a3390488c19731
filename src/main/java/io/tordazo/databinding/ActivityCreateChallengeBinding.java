/*
 * Binds the create-challenge screen's layout to typed view fields. Either inflate overload builds
 * the view tree and hands its root to bind, which looks up each required child by id and stores it
 * in a new instance whose fields never change afterwards. Two of the children are included
 * layouts, so bind wraps each one in its own binding class instead of keeping the raw view.
 * Callers reach the tree through getRoot and the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ChallengeMultiOptionsView;
import io.tordazo.ui.custom.ChallengeTwoOptionsView;

public final class ActivityCreateChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LayoutBalanceBinding layoutBalance;

  @NonNull
  public final LinearLayout layoutEntryFee;

  @NonNull
  public final LayoutPrizeAndSeatsBinding layoutPrizeAndSeats;

  @NonNull
  public final RecyclerView rvEntryFee;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ChallengeMultiOptionsView viewChallengeMultiOption;

  @NonNull
  public final ChallengeTwoOptionsView viewChallengeTwoOption1;

  @NonNull
  public final ChallengeTwoOptionsView viewChallengeTwoOption2;

  private ActivityCreateChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull LayoutBalanceBinding layoutBalance,
      @NonNull LinearLayout layoutEntryFee, @NonNull LayoutPrizeAndSeatsBinding layoutPrizeAndSeats,
      @NonNull RecyclerView rvEntryFee, @NonNull TextView tvTitle,
      @NonNull ChallengeMultiOptionsView viewChallengeMultiOption,
      @NonNull ChallengeTwoOptionsView viewChallengeTwoOption1,
      @NonNull ChallengeTwoOptionsView viewChallengeTwoOption2) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.layoutBalance = layoutBalance;
    this.layoutEntryFee = layoutEntryFee;
    this.layoutPrizeAndSeats = layoutPrizeAndSeats;
    this.rvEntryFee = rvEntryFee;
    this.tvTitle = tvTitle;
    this.viewChallengeMultiOption = viewChallengeMultiOption;
    this.viewChallengeTwoOption1 = viewChallengeTwoOption1;
    this.viewChallengeTwoOption2 = viewChallengeTwoOption2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root.
    // Attaching is always false here and is done by the branch below, so the call returns this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_create_challenge, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateChallengeBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup and is reported by its resource name below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id still names the view that
      // was not found.
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layoutBalance;
      View layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }
      // Binding the included layout can itself throw if that layout lacks one of its own required
      // children.
      LayoutBalanceBinding binding_layoutBalance = LayoutBalanceBinding.bind(layoutBalance);

      id = R.id.layoutEntryFee;
      LinearLayout layoutEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntryFee == null) {
        break missingId;
      }

      id = R.id.layoutPrizeAndSeats;
      View layoutPrizeAndSeats = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeAndSeats == null) {
        break missingId;
      }
      LayoutPrizeAndSeatsBinding binding_layoutPrizeAndSeats = LayoutPrizeAndSeatsBinding.bind(layoutPrizeAndSeats);

      id = R.id.rvEntryFee;
      RecyclerView rvEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (rvEntryFee == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewChallengeMultiOption;
      ChallengeMultiOptionsView viewChallengeMultiOption = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengeMultiOption == null) {
        break missingId;
      }

      id = R.id.viewChallengeTwoOption1;
      ChallengeTwoOptionsView viewChallengeTwoOption1 = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengeTwoOption1 == null) {
        break missingId;
      }

      id = R.id.viewChallengeTwoOption2;
      ChallengeTwoOptionsView viewChallengeTwoOption2 = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengeTwoOption2 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with ClassCastException even after every child was found.
      return new ActivityCreateChallengeBinding((ConstraintLayout) rootView, ivBackground,
          binding_layoutBalance, layoutEntryFee, binding_layoutPrizeAndSeats, rvEntryFee, tvTitle,
          viewChallengeMultiOption, viewChallengeTwoOption1, viewChallengeTwoOption2);
    }
    // Reached only through a break, so id holds the resource id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // io.tordazo:id/tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
