/*
 * Holds typed, final references to eleven named views of the challenge-timeline layout, whose root
 * is a CoordinatorLayout. Both inflate overloads inflate that layout and then pass it to bind.
 * bind resolves every id in a fixed order, and any absent view stops it with a
 * NullPointerException naming the first missing id. The object is built only when all eleven views
 * resolve. The binding only stores references and changes no view state, such as visibility or
 * refresh status.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.tordazo.R;
import io.tordazo.ui.custom.BigJerseyAndPrizeView;
import io.tordazo.ui.custom.ChallengeUserPointAndPrizeView;

public final class FragmentChallengeTimelineBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to CoordinatorLayout and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnBoost;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Both the empty-state container and the timeline list are required and always bound. Nothing
   * here decides which of them is shown.
   */
  @NonNull
  public final LinearLayout emptyStateContainer;

  /**
   * An app-specific view type; the layout must declare this class at the id, or the typed lookup
   * fails on its cast.
   */
  @NonNull
  public final ChallengeUserPointAndPrizeView layoutChallengeStatAndJersey;

  @NonNull
  public final RecyclerView rvTimeline;

  /**
   * Bound like any other child view. It is required, so a layout without it cannot be bound.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BigJerseyAndPrizeView viewChallengePrize;

  @NonNull
  public final View viewLineMiddle;

  @NonNull
  public final View viewToolbar;

  /**
   * Private and reached only from bind after every lookup succeeded, so all eleven fields are
   * non-null from the start.
   */
  private FragmentChallengeTimelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnBoost,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout emptyStateContainer,
      @NonNull ChallengeUserPointAndPrizeView layoutChallengeStatAndJersey,
      @NonNull RecyclerView rvTimeline, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull BigJerseyAndPrizeView viewChallengePrize,
      @NonNull View viewLineMiddle, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBoost = btnBoost;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyStateContainer = emptyStateContainer;
    this.layoutChallengeStatAndJersey = layoutChallengeStatAndJersey;
    this.rvTimeline = rvTimeline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.viewChallengePrize = viewChallengePrize;
    this.viewLineMiddle = viewLineMiddle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params because the inflater is never asked to attach. If
   * attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static FragmentChallengeTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenge_timeline, parent, false);
    // Attaching here instead of through the inflater keeps root as the inflated layout.
    // LayoutInflater.inflate with attach set to true returns the parent, which bind would then
    // search by mistake.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a CoordinatorLayout root containing all eleven ids. Missing ids are reported first, in
   * lookup order, and a wrong root type only fails at the final cast.
   */
  @NonNull
  public static FragmentChallengeTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the failing view. Example:
    // with appBar, btnBoost and collapsing_toolbar found but emptyStateContainer absent, id ends
    // as R.id.emptyStateContainer.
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

      // The snake_case id collapsing_toolbar feeds the camelCase field collapsingToolbar. A rename
      // in the layout has to be matched here.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.layoutChallengeStatAndJersey;
      ChallengeUserPointAndPrizeView layoutChallengeStatAndJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeStatAndJersey == null) {
        break missingId;
      }

      id = R.id.rvTimeline;
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewChallengePrize;
      BigJerseyAndPrizeView viewChallengePrize = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengePrize == null) {
        break missingId;
      }

      id = R.id.viewLineMiddle;
      View viewLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMiddle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast once and stored as the
      // binding's root.
      return new FragmentChallengeTimelineBinding((CoordinatorLayout) rootView, appBar, btnBoost,
          collapsingToolbar, emptyStateContainer, layoutChallengeStatAndJersey, rvTimeline,
          swipeRefreshLayout, toolbar, viewChallengePrize, viewLineMiddle, viewToolbar);
    }
    // Reached only through a break. The full resource name, in the form package:id/entry, makes
    // the failure message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
