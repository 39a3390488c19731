/*
 * Binds nine required children of the activity_challenge_invitation_details layout, two of them
 * project view classes, to typed final fields. The inflate overloads create the tree and pass it
 * to bind, which checks each id in field order. bind either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.BigJerseyAndPrizeView;
import io.tordazo.ui.custom.ChallengeStatsView;

public final class ActivityChallengeInvitationDetailsBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivFollowed;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ChallengeStatsView viewChallengeStats;

  @NonNull
  public final BigJerseyAndPrizeView viewJerseyAndPrize;

  @NonNull
  public final FrameLayout viewToolbar;

  /**
   * Private, so bind is the only path to an instance; argument order must match the call at the
   * end of bind.
   */
  private ActivityChallengeInvitationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout btnFollow, @NonNull TextView btnJoin,
      @NonNull TextView btnShare, @NonNull ImageView ivFollowed, @NonNull TextView tvFollow,
      @NonNull ChallengeStatsView viewChallengeStats,
      @NonNull BigJerseyAndPrizeView viewJerseyAndPrize, @NonNull FrameLayout viewToolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnFollow = btnFollow;
    this.btnJoin = btnJoin;
    this.btnShare = btnShare;
    this.ivFollowed = ivFollowed;
    this.tvFollow = tvFollow;
    this.viewChallengeStats = viewChallengeStats;
    this.viewJerseyAndPrize = viewJerseyAndPrize;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params, while false defers attachment to the
    // next step. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_challenge_invitation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeInvitationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup lands after this block with id holding the failed id. For example,
    // if viewChallengeStats is absent, the six views before it were found, the message names
    // viewChallengeStats, and viewJerseyAndPrize and viewToolbar go unchecked.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      LinearLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivFollowed;
      ImageView ivFollowed = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowed == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.viewChallengeStats;
      ChallengeStatsView viewChallengeStats = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengeStats == null) {
        break missingId;
      }

      id = R.id.viewJerseyAndPrize;
      // The found view is cast to the project class on assignment, so a different class declared
      // at this id throws ClassCastException rather than the missing-view error.
      BigJerseyAndPrizeView viewJerseyAndPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewJerseyAndPrize == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      FrameLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; the root cast runs last.
      return new ActivityChallengeInvitationDetailsBinding((ConstraintLayout) rootView, backButton,
          btnFollow, btnJoin, btnShare, ivFollowed, tvFollow, viewChallengeStats, viewJerseyAndPrize,
          viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
