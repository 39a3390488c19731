/*
 * Holds typed references to nine views of the fragment_ranking layout: three LinearLayouts, a
 * RecyclerView, four TextViews and one plain View. The inflate methods inflate the layout and pass
 * its root to bind. bind looks the nine up by id in declaration order, stops at the first absent
 * one and throws a NullPointerException with its resource name. Only a complete lookup reaches the
 * private constructor, and the root must be a ConstraintLayout because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutMyRank;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvLineupPtsTitle;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvTeamTitle;

  /**
   * Typed only as View, so the lookup accepts a view of any class under this id. Callers get no
   * widget-specific methods without their own cast.
   */
  @NonNull
  public final View viewLine;

  private FragmentRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutMyRank, @NonNull RecyclerView rvRanking,
      @NonNull TextView tvLineupPtsTitle, @NonNull TextView tvRankTitle,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvTeamTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.layoutMyRank = layoutMyRank;
    this.rvRanking = rvRanking;
    this.tvLineupPtsTitle = tvLineupPtsTitle;
    this.tvRankTitle = tvRankTitle;
    this.tvScoreTitle = tvScoreTitle;
    this.tvTeamTitle = tvTeamTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without parent-derived layout params.
   */
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    // Attaching is done here instead of through inflate, so bind always receives the layout root.
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      // The declared local types decide the cast of each found view. A view with a listed id but a
      // different class throws ClassCastException at the assignment, not the missing-view error.
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutMyRank;
      LinearLayout layoutMyRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRank == null) {
        break missingId;
      }

      id = R.id.rvRanking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.tvLineupPtsTitle;
      TextView tvLineupPtsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupPtsTitle == null) {
        break missingId;
      }

      id = R.id.tvRankTitle;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tvScoreTitle;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamTitle;
      TextView tvTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The argument order must follow the
      // constructor, since four TextView parameters in a row would compile even if swapped.
      return new FragmentRankingBinding((ConstraintLayout) rootView, layoutEmpty, layoutHeader,
          layoutMyRank, rvRanking, tvLineupPtsTitle, tvRankTitle, tvScoreTitle, tvTeamTitle,
          viewLine);
    }
    // id still holds the value set just before the failing lookup, so getResourceName names that
    // view; for example, the name ends in id/viewLine when only viewLine is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
