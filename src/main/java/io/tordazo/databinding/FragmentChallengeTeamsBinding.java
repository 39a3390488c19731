/*
 * Holds typed, final references to nine named views of the challenge-teams layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and then hand the tree to bind.
 * bind looks each id up in a fixed order and creates the instance only if every view is found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.tordazo.R;
import io.tordazo.ui.custom.BigJerseyAndPrizeView;
import io.tordazo.ui.custom.ChallengeSmallHeaderView;

public final class FragmentChallengeTeamsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnBoost;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView teamsRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRank;

  /**
   * Both header views are app-specific classes, and the typed lookup in bind relies on the layout
   * declaring exactly these classes at these ids.
   */
  @NonNull
  public final ChallengeSmallHeaderView viewChallengeDetail;

  @NonNull
  public final BigJerseyAndPrizeView viewJerseyAndPrize;

  @NonNull
  public final View viewToolbar;

  /**
   * Only bind calls this, and only after all nine lookups returned non-null, so no field is ever
   * null.
   */
  private FragmentChallengeTeamsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnBoost,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView teamsRecycler,
      @NonNull Toolbar toolbar, @NonNull TextView tvRank,
      @NonNull ChallengeSmallHeaderView viewChallengeDetail,
      @NonNull BigJerseyAndPrizeView viewJerseyAndPrize, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBoost = btnBoost;
    this.collapsingToolbar = collapsingToolbar;
    this.teamsRecycler = teamsRecycler;
    this.toolbar = toolbar;
    this.tvRank = tvRank;
    this.viewChallengeDetail = viewChallengeDetail;
    this.viewJerseyAndPrize = viewJerseyAndPrize;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done below when asked. parent
   * therefore has to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentChallengeTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenge_teams, parent, false);
    // Manual addView keeps root equal to the inflated layout; passing true to the inflater would
    // return the parent instead, and bind would search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, checked only by the cast at the end. A missing id is
   * reported before that cast runs.
   */
  @NonNull
  public static FragmentChallengeTeamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set to the view that was not found. Example: if
    // appBar and btnBoost resolve but collapsing_toolbar does not, the throw reports
    // collapsing_toolbar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBoost;
      LinearLayout btnBoost = ViewBindings.findChildViewById(rootView, id);
      if (btnBoost == null) {
        break missingId;
      }

      // This id is the snake_case collapsing_toolbar while the field is collapsingToolbar.
      // Renaming the id in the layout means changing this lookup too.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.teamsRecycler;
      RecyclerView teamsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teamsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.viewChallengeDetail;
      ChallengeSmallHeaderView viewChallengeDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengeDetail == null) {
        break missingId;
      }

      id = R.id.viewJerseyAndPrize;
      BigJerseyAndPrizeView viewJerseyAndPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewJerseyAndPrize == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Runs only after all nine views were found. A root of another type fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentChallengeTeamsBinding((CoordinatorLayout) rootView, appBar, btnBoost,
          collapsingToolbar, teamsRecycler, toolbar, tvRank, viewChallengeDetail, viewJerseyAndPrize,
          viewToolbar);
    }
    // getResourceName yields the full name, such as package:id/tvRank, for the id left by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
