/*
 * Binds the activity_joined_challenge layout into a holder of twenty-two required child views:
 * action text views, a close image, boost and clock icons, several layout groups, labels for time,
 * entry fee, prize and payout, and a toolbar frame. The inflate overloads produce a root and pass
 * it to bind. Bind looks up each id in field order, stops at the first absent one and throws, and
 * otherwise passes all views to the private constructor. Callers reach the views through the final
 * public fields and the root through getRoot.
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

public final class ActivityJoinedChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView like the two share actions below, so each of these ids must name a TextView
   * or subclass in the layout, or the assignment in bind raises ClassCastException.
   */
  @NonNull
  public final TextView btnAwesome;

  @NonNull
  public final TextView btnShareInsideTR;

  @NonNull
  public final TextView btnShareOutsideTR;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final LinearLayout layoutAcceptedDeadline;

  @NonNull
  public final LinearLayout layoutBoost;

  @NonNull
  public final LinearLayout layoutChallengeFull;

  @NonNull
  public final LinearLayout layoutMaxPrize;

  @NonNull
  public final LinearLayout layoutPayout;

  /**
   * The one ConstraintLayout among the layout groups, the others being LinearLayout; changing a
   * view's class in the layout needs the matching field, parameter and local type changed here
   * too.
   */
  @NonNull
  public final ConstraintLayout layoutPrizeAndFee;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvChallengeTime;

  @NonNull
  public final TextView tvEntryFeeTitle;

  @NonNull
  public final TextView tvEntryFeeValue;

  @NonNull
  public final TextView tvJoinedChallenge;

  @NonNull
  public final TextView tvMaxPrize;

  @NonNull
  public final TextView tvPayout;

  @NonNull
  public final TextView tvShareInsideTR;

  @NonNull
  public final TextView tvShareOutsideTR;

  /**
   * Last field and last lookup in bind, so it is reported missing only when all twenty-one earlier
   * ids were found.
   */
  @NonNull
  public final FrameLayout viewToolbar;

  /**
   * Arguments are positional and many are TextView or LinearLayout, so swapping two compiles yet
   * binds the wrong views; keep this order equal to the call at the end of bind.
   */
  private ActivityJoinedChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAwesome, @NonNull TextView btnShareInsideTR,
      @NonNull TextView btnShareOutsideTR, @NonNull ImageView closeButton,
      @NonNull ImageView ivBoost, @NonNull ImageView ivClock,
      @NonNull LinearLayout layoutAcceptedDeadline, @NonNull LinearLayout layoutBoost,
      @NonNull LinearLayout layoutChallengeFull, @NonNull LinearLayout layoutMaxPrize,
      @NonNull LinearLayout layoutPayout, @NonNull ConstraintLayout layoutPrizeAndFee,
      @NonNull LinearLayout layoutShare, @NonNull TextView tvChallengeTime,
      @NonNull TextView tvEntryFeeTitle, @NonNull TextView tvEntryFeeValue,
      @NonNull TextView tvJoinedChallenge, @NonNull TextView tvMaxPrize, @NonNull TextView tvPayout,
      @NonNull TextView tvShareInsideTR, @NonNull TextView tvShareOutsideTR,
      @NonNull FrameLayout viewToolbar) {
    this.rootView = rootView;
    this.btnAwesome = btnAwesome;
    this.btnShareInsideTR = btnShareInsideTR;
    this.btnShareOutsideTR = btnShareOutsideTR;
    this.closeButton = closeButton;
    this.ivBoost = ivBoost;
    this.ivClock = ivClock;
    this.layoutAcceptedDeadline = layoutAcceptedDeadline;
    this.layoutBoost = layoutBoost;
    this.layoutChallengeFull = layoutChallengeFull;
    this.layoutMaxPrize = layoutMaxPrize;
    this.layoutPayout = layoutPayout;
    this.layoutPrizeAndFee = layoutPrizeAndFee;
    this.layoutShare = layoutShare;
    this.tvChallengeTime = tvChallengeTime;
    this.tvEntryFeeTitle = tvEntryFeeTitle;
    this.tvEntryFeeValue = tvEntryFeeValue;
    this.tvJoinedChallenge = tvJoinedChallenge;
    this.tvMaxPrize = tvMaxPrize;
    this.tvPayout = tvPayout;
    this.tvShareInsideTR = tvShareInsideTR;
    this.tvShareOutsideTR = tvShareOutsideTR;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityJoinedChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinedChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; attaching is the step below.
    View root = inflater.inflate(R.layout.activity_joined_challenge, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; if bind then throws, root stays added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinedChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the code after this block, with id left at the failed
    // lookup.
    missingId: {
      // Worked case: if btnAwesome resolves but btnShareInsideTR does not, id is
      // R.id.btnShareInsideTR at the break and the message names it; no later id is looked up.
      id = R.id.btnAwesome;
      TextView btnAwesome = ViewBindings.findChildViewById(rootView, id);
      if (btnAwesome == null) {
        break missingId;
      }

      id = R.id.btnShareInsideTR;
      TextView btnShareInsideTR = ViewBindings.findChildViewById(rootView, id);
      if (btnShareInsideTR == null) {
        break missingId;
      }

      id = R.id.btnShareOutsideTR;
      TextView btnShareOutsideTR = ViewBindings.findChildViewById(rootView, id);
      if (btnShareOutsideTR == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.layoutChallengeFull;
      LinearLayout layoutChallengeFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeFull == null) {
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

      id = R.id.layoutPrizeAndFee;
      ConstraintLayout layoutPrizeAndFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeAndFee == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // The label and value text views follow; each null check is the only guard that the matching
      // public field is non-null.
      id = R.id.tvChallengeTime;
      TextView tvChallengeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTime == null) {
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

      id = R.id.tvJoinedChallenge;
      TextView tvJoinedChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedChallenge == null) {
        break missingId;
      }

      id = R.id.tvMaxPrize;
      TextView tvMaxPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrize == null) {
        break missingId;
      }

      id = R.id.tvPayout;
      TextView tvPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPayout == null) {
        break missingId;
      }

      id = R.id.tvShareInsideTR;
      TextView tvShareInsideTR = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInsideTR == null) {
        break missingId;
      }

      id = R.id.tvShareOutsideTR;
      TextView tvShareOutsideTR = ViewBindings.findChildViewById(rootView, id);
      if (tvShareOutsideTR == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      FrameLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Argument order here must match the constructor parameters, as the compiler cannot tell
      // views of the same type apart.
      return new ActivityJoinedChallengeBinding((ConstraintLayout) rootView, btnAwesome,
          btnShareInsideTR, btnShareOutsideTR, closeButton, ivBoost, ivClock,
          layoutAcceptedDeadline, layoutBoost, layoutChallengeFull, layoutMaxPrize, layoutPayout,
          layoutPrizeAndFee, layoutShare, tvChallengeTime, tvEntryFeeTitle, tvEntryFeeValue,
          tvJoinedChallenge, tvMaxPrize, tvPayout, tvShareInsideTR, tvShareOutsideTR, viewToolbar);
    }
    // getResourceName gives the full package:type/entry name of id, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that want to handle a missing view catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
