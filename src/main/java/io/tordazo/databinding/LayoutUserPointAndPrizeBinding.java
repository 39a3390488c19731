/*
 * Binds the layout_user_point_and_prize layout, whose root holds a nested included layout and a
 * custom header view. inflate builds the tree and calls bind, which wraps the included layout in
 * its own LayoutPointAndPrizeBinding, looks up the header by ID, and reuses the root as the
 * container field. A missing required view ends bind with a NullPointerException naming its
 * resource ID.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ChallengeSmallHeaderView;

/** A view binding representing a {@code layout_user_point_and_prize} layout file. */
@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class LayoutUserPointAndPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Holds a binding for an included layout rather than a plain view; reach its inner views through
  // this object.
  @NonNull
  public final LayoutPointAndPrizeBinding layoutPointAndPrize;

  @NonNull
  public final ChallengeSmallHeaderView layoutStatsAndTeamName;

  @NonNull
  public final ConstraintLayout viewContainer;

  private LayoutUserPointAndPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPointAndPrizeBinding layoutPointAndPrize,
      @NonNull ChallengeSmallHeaderView layoutStatsAndTeamName,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.layoutPointAndPrize = layoutPointAndPrize;
    this.layoutStatsAndTeamName = layoutStatsAndTeamName;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPointAndPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserPointAndPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the optional parent is
    // added to only after inflation, when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_point_and_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserPointAndPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutPointAndPrize;
      View layoutPointAndPrize = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointAndPrize == null) {
        break missingId;
      }
      // The found view is handed to LayoutPointAndPrizeBinding.bind, and any exception it throws
      // for its own missing children propagates out of this bind uncaught.
      LayoutPointAndPrizeBinding binding_layoutPointAndPrize = LayoutPointAndPrizeBinding.bind(layoutPointAndPrize);

      id = R.id.layoutStatsAndTeamName;
      ChallengeSmallHeaderView layoutStatsAndTeamName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsAndTeamName == null) {
        break missingId;
      }

      // viewContainer is the root cast to ConstraintLayout, so it and getRoot return the same
      // object.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new LayoutUserPointAndPrizeBinding((ConstraintLayout) rootView,
          binding_layoutPointAndPrize, layoutStatsAndTeamName, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
