/*
 * Binds the six child views of the fragment_challenge_lineups layout, including a ViewPager2 and a
 * ChallengeUserPointAndPrizeView, to typed fields. Both inflate overloads end in bind, which
 * resolves each view by id and builds the binding only when all six are present, throwing with the
 * first absent id otherwise. A caller gets the root from getRoot and works with the children
 * through the public fields.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.tordazo.R;
import io.tordazo.ui.custom.ChallengeUserPointAndPrizeView;

public final class FragmentChallengeLineupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, not a Button, so any click handling is set on the container as a whole.
   */
  @NonNull
  public final LinearLayout btnBoost;

  /**
   * TextView used in a button role; it and btnOpponentLineup are two separate views bound by their
   * own ids.
   */
  @NonNull
  public final TextView btnMyLineup;

  @NonNull
  public final TextView btnOpponentLineup;

  @NonNull
  public final ChallengeUserPointAndPrizeView layoutChallengeStatAndJersey;

  @NonNull
  public final LinearLayout layoutTab;

  /**
   * The ViewPager2 itself; pages and their adapter are not set by this class, so the caller
   * supplies them.
   */
  @NonNull
  public final ViewPager2 lineUpPager;

  private FragmentChallengeLineupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBoost, @NonNull TextView btnMyLineup,
      @NonNull TextView btnOpponentLineup,
      @NonNull ChallengeUserPointAndPrizeView layoutChallengeStatAndJersey,
      @NonNull LinearLayout layoutTab, @NonNull ViewPager2 lineUpPager) {
    this.rootView = rootView;
    this.btnBoost = btnBoost;
    this.btnMyLineup = btnMyLineup;
    this.btnOpponentLineup = btnOpponentLineup;
    this.layoutChallengeStatAndJersey = layoutChallengeStatAndJersey;
    this.layoutTab = layoutTab;
    this.lineUpPager = lineUpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeLineupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeLineupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, if any, only provides layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_challenge_lineups, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeLineupsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if btnBoost and lineUpPager are both absent,
      // the message names btnBoost because the block breaks at the first failure.
      id = R.id.btnBoost;
      LinearLayout btnBoost = ViewBindings.findChildViewById(rootView, id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.btnMyLineup;
      TextView btnMyLineup = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLineup == null) {
        break missingId;
      }

      id = R.id.btnOpponentLineup;
      TextView btnOpponentLineup = ViewBindings.findChildViewById(rootView, id);
      if (btnOpponentLineup == null) {
        break missingId;
      }

      id = R.id.layoutChallengeStatAndJersey;
      ChallengeUserPointAndPrizeView layoutChallengeStatAndJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeStatAndJersey == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.lineUpPager;
      ViewPager2 lineUpPager = ViewBindings.findChildViewById(rootView, id);
      if (lineUpPager == null) {
        break missingId;
      }

      // Reached only after all six views were found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentChallengeLineupsBinding((ConstraintLayout) rootView, btnBoost,
          btnMyLineup, btnOpponentLineup, layoutChallengeStatAndJersey, layoutTab, lineUpPager);
    }
    // getResourceName converts the failing numeric id into a readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
