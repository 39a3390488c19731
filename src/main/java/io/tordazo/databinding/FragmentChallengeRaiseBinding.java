/*
 * Binds the views of the fragment_challenge_raise layout, whose root is a ConstraintLayout, to
 * typed fields. It follows the same path as the lobby binding: inflate ends in bind, bind looks up
 * each required view by id and throws naming the first missing one, and only a complete set
 * reaches the private constructor. The one difference is progressBar, an included layout. Its root
 * is found by id and then wrapped in its own binding object, so callers reach its inner views
 * through a second level of fields.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.BigJerseyAndPrizeView;
import io.tordazo.ui.custom.SnapRecyclerView;

/**
 * The private constructor and final fields mean an instance exists only after bind has found every
 * required view.
 */
public final class FragmentChallengeRaiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SnapRecyclerView amountPicker;

  @NonNull
  public final TextView btnAcceptRaise;

  @NonNull
  public final TextView btnDeclineRaise;

  @NonNull
  public final TextView btnRequestRaise;

  @NonNull
  public final FrameLayout frameAmount;

  @NonNull
  public final LinearLayout layoutButtonAcceptDecline;

  /**
   * Holds a nested binding rather than a View, so the included layout's views are reached through
   * this object.
   */
  @NonNull
  public final IncludeDefaultProgressBinding progressBar;

  @NonNull
  public final TextView tvRaiseChallengeDes;

  @NonNull
  public final TextView tvRaiseChallengeWith;

  @NonNull
  public final LinearLayout viewAmount;

  @NonNull
  public final BigJerseyAndPrizeView viewChallengePrize;

  private FragmentChallengeRaiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SnapRecyclerView amountPicker, @NonNull TextView btnAcceptRaise,
      @NonNull TextView btnDeclineRaise, @NonNull TextView btnRequestRaise,
      @NonNull FrameLayout frameAmount, @NonNull LinearLayout layoutButtonAcceptDecline,
      @NonNull IncludeDefaultProgressBinding progressBar, @NonNull TextView tvRaiseChallengeDes,
      @NonNull TextView tvRaiseChallengeWith, @NonNull LinearLayout viewAmount,
      @NonNull BigJerseyAndPrizeView viewChallengePrize) {
    this.rootView = rootView;
    this.amountPicker = amountPicker;
    this.btnAcceptRaise = btnAcceptRaise;
    this.btnDeclineRaise = btnDeclineRaise;
    this.btnRequestRaise = btnRequestRaise;
    this.frameAmount = frameAmount;
    this.layoutButtonAcceptDecline = layoutButtonAcceptDecline;
    this.progressBar = progressBar;
    this.tvRaiseChallengeDes = tvRaiseChallengeDes;
    this.tvRaiseChallengeWith = tvRaiseChallengeWith;
    this.viewAmount = viewAmount;
    this.viewChallengePrize = viewChallengePrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeRaiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is inflated unattached and added
   * by hand, so root stays the layout's own top view instead of the parent that LayoutInflater
   * would return.
   */
  @NonNull
  public static FragmentChallengeRaiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenge_raise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeRaiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amountPicker;
      SnapRecyclerView amountPicker = ViewBindings.findChildViewById(rootView, id);
      if (amountPicker == null) {
        break missingId;
      }

      id = R.id.btnAcceptRaise;
      TextView btnAcceptRaise = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptRaise == null) {
        break missingId;
      }

      id = R.id.btnDeclineRaise;
      TextView btnDeclineRaise = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclineRaise == null) {
        break missingId;
      }

      id = R.id.btnRequestRaise;
      TextView btnRequestRaise = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestRaise == null) {
        break missingId;
      }

      id = R.id.frameAmount;
      FrameLayout frameAmount = ViewBindings.findChildViewById(rootView, id);
      if (frameAmount == null) {
        break missingId;
      }

      id = R.id.layoutButtonAcceptDecline;
      LinearLayout layoutButtonAcceptDecline = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonAcceptDecline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View, because only the included layout's root carries this id. What
      // it contains is left to the nested binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups
      // run. It is this object, not the View, that the constructor receives for the progressBar
      // field.
      IncludeDefaultProgressBinding binding_progressBar = IncludeDefaultProgressBinding.bind(progressBar);

      id = R.id.tvRaiseChallengeDes;
      TextView tvRaiseChallengeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiseChallengeDes == null) {
        break missingId;
      }

      id = R.id.tvRaiseChallengeWith;
      TextView tvRaiseChallengeWith = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiseChallengeWith == null) {
        break missingId;
      }

      id = R.id.viewAmount;
      LinearLayout viewAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.viewChallengePrize;
      BigJerseyAndPrizeView viewChallengePrize = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengePrize == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout. Every other argument has already passed its null check.
      return new FragmentChallengeRaiseBinding((ConstraintLayout) rootView, amountPicker,
          btnAcceptRaise, btnDeclineRaise, btnRequestRaise, frameAmount, layoutButtonAcceptDecline,
          binding_progressBar, tvRaiseChallengeDes, tvRaiseChallengeWith, viewAmount,
          viewChallengePrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the first lookup that failed. For example, it is R.id.frameAmount when
    // amountPicker through btnRequestRaise were found but frameAmount was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
