/*
 * Wraps the fragment_my_team layout in a holder exposing its root ConstraintLayout and nineteen
 * child views as final fields, among them a TabLayout, a ViewPager2 and a ProfileHeaderView. The
 * two inflate overloads inflate without attaching, optionally add the root to a parent, and hand
 * it to bind. bind resolves each child by id in a fixed sequence, recording the id before every
 * lookup. Only when all nineteen are found does it call the private constructor; otherwise it
 * throws with the resource name of the first id that was not found. Instances carry no state
 * besides these references.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileHeaderView;

public final class FragmentMyTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field, this is set once in the constructor and never reassigned, and bind's
   * null checks rule out null.
   */
  @NonNull
  public final LinearLayout boostButton;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutViewChallenge;

  @NonNull
  public final TabLayout lineUpIndicator;

  @NonNull
  public final ViewPager2 lineUpPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAutofill;

  @NonNull
  public final TextView tvCards;

  @NonNull
  public final TextView tvChallengeCount;

  @NonNull
  public final TextView tvFormation;

  @NonNull
  public final TextView tvFriendlyModeMsg;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvShareLineup;

  @NonNull
  public final RelativeLayout viewAutoFill;

  @NonNull
  public final RelativeLayout viewFormations;

  @NonNull
  public final RelativeLayout viewFriendlyMode;

  @NonNull
  public final ProfileHeaderView viewProfileHeader;

  @NonNull
  public final RelativeLayout viewReset;

  @NonNull
  public final LinearLayout viewTopBar;

  /**
   * Parameters follow the same order as the lookups in bind. Many share a type, so swapping two
   * same-typed arguments such as tvCards and tvReset would still compile but expose the wrong
   * widgets.
   */
  private FragmentMyTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boostButton, @NonNull LinearLayout layoutAction,
      @NonNull LinearLayout layoutViewChallenge, @NonNull TabLayout lineUpIndicator,
      @NonNull ViewPager2 lineUpPager, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAutofill, @NonNull TextView tvCards, @NonNull TextView tvChallengeCount,
      @NonNull TextView tvFormation, @NonNull TextView tvFriendlyModeMsg,
      @NonNull TextView tvReset, @NonNull TextView tvShareLineup,
      @NonNull RelativeLayout viewAutoFill, @NonNull RelativeLayout viewFormations,
      @NonNull RelativeLayout viewFriendlyMode, @NonNull ProfileHeaderView viewProfileHeader,
      @NonNull RelativeLayout viewReset, @NonNull LinearLayout viewTopBar) {
    this.rootView = rootView;
    this.boostButton = boostButton;
    this.layoutAction = layoutAction;
    this.layoutViewChallenge = layoutViewChallenge;
    this.lineUpIndicator = lineUpIndicator;
    this.lineUpPager = lineUpPager;
    this.progressBar = progressBar;
    this.tvAutofill = tvAutofill;
    this.tvCards = tvCards;
    this.tvChallengeCount = tvChallengeCount;
    this.tvFormation = tvFormation;
    this.tvFriendlyModeMsg = tvFriendlyModeMsg;
    this.tvReset = tvReset;
    this.tvShareLineup = tvShareLineup;
    this.viewAutoFill = viewAutoFill;
    this.viewFormations = viewFormations;
    this.viewFriendlyMode = viewFriendlyMode;
    this.viewProfileHeader = viewProfileHeader;
    this.viewReset = viewReset;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received, typed narrower than the View declared
    // by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied against any container and the
    // view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards lets bind run on the layout's own
    // root rather than on parent, which inflate would return if it attached; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both boostButton and viewTopBar are absent the exception
      // names boostButton, the earlier check.
      id = R.id.boostButton;
      LinearLayout boostButton = ViewBindings.findChildViewById(rootView, id);
      if (boostButton == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutViewChallenge;
      LinearLayout layoutViewChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewChallenge == null) {
        break missingId;
      }

      id = R.id.lineUpIndicator;
      // The result type is inferred from the variable, so a view with this id that is not a
      // TabLayout throws ClassCastException here instead of reaching the missing-view path.
      TabLayout lineUpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineUpIndicator == null) {
        break missingId;
      }

      id = R.id.lineUpPager;
      ViewPager2 lineUpPager = ViewBindings.findChildViewById(rootView, id);
      if (lineUpPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAutofill;
      TextView tvAutofill = ViewBindings.findChildViewById(rootView, id);
      if (tvAutofill == null) {
        break missingId;
      }

      id = R.id.tvCards;
      TextView tvCards = ViewBindings.findChildViewById(rootView, id);
      if (tvCards == null) {
        break missingId;
      }

      id = R.id.tvChallengeCount;
      TextView tvChallengeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeCount == null) {
        break missingId;
      }

      id = R.id.tvFormation;
      TextView tvFormation = ViewBindings.findChildViewById(rootView, id);
      if (tvFormation == null) {
        break missingId;
      }

      id = R.id.tvFriendlyModeMsg;
      TextView tvFriendlyModeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendlyModeMsg == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvShareLineup;
      TextView tvShareLineup = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLineup == null) {
        break missingId;
      }

      id = R.id.viewAutoFill;
      RelativeLayout viewAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoFill == null) {
        break missingId;
      }

      id = R.id.viewFormations;
      RelativeLayout viewFormations = ViewBindings.findChildViewById(rootView, id);
      if (viewFormations == null) {
        break missingId;
      }

      id = R.id.viewFriendlyMode;
      RelativeLayout viewFriendlyMode = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendlyMode == null) {
        break missingId;
      }

      id = R.id.viewProfileHeader;
      ProfileHeaderView viewProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileHeader == null) {
        break missingId;
      }

      id = R.id.viewReset;
      RelativeLayout viewReset = ViewBindings.findChildViewById(rootView, id);
      if (viewReset == null) {
        break missingId;
      }

      // viewTopBar is the last check. Exposing another view from the layout needs a new field, a
      // new constructor parameter and a new lookup step before the return.
      id = R.id.viewTopBar;
      LinearLayout viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // This is reached only after all nineteen lookups succeeded; the cast requires the root to
      // be a ConstraintLayout.
      return new FragmentMyTeamBinding((ConstraintLayout) rootView, boostButton, layoutAction,
          layoutViewChallenge, lineUpIndicator, lineUpPager, progressBar, tvAutofill, tvCards,
          tvChallengeCount, tvFormation, tvFriendlyModeMsg, tvReset, tvShareLineup, viewAutoFill,
          viewFormations, viewFriendlyMode, viewProfileHeader, viewReset, viewTopBar);
    }
    // Resolves the id left by the failing step, so after a missing tvShareLineup this gives that
    // entry's full resource name; getResourceName itself throws Resources.NotFoundException for an
    // id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
