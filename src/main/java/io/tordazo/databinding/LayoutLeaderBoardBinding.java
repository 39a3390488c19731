/*
 * Binds the layout_leader_board layout and holds a TabLayout, a divider view, a ViewPager and a
 * ProfileHeaderView found inside its ConstraintLayout root. Both inflate overloads route through
 * bind, which finds the four children by id in order and stops at the first one missing. bind only
 * finds these views. It does not link tabLeaderBoard to viewPagerLeaderBoard or give the pager an
 * adapter, so that wiring is left to whoever uses the binding.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileHeaderView;

public final class LayoutLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLeaderBoard;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPagerLeaderBoard;

  /**
   * ProfileHeaderView is a custom view class. The lookup's implicit cast throws ClassCastException
   * if the view with this id has another type.
   */
  @NonNull
  public final ProfileHeaderView viewProfileHeaderLeaderBoard;

  private LayoutLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLeaderBoard, @NonNull View viewLine,
      @NonNull ViewPager viewPagerLeaderBoard,
      @NonNull ProfileHeaderView viewProfileHeaderLeaderBoard) {
    this.rootView = rootView;
    this.tabLeaderBoard = tabLeaderBoard;
    this.viewLine = viewLine;
    this.viewPagerLeaderBoard = viewPagerLeaderBoard;
    this.viewProfileHeaderLeaderBoard = viewProfileHeaderLeaderBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root even when a parent is given.
    // The parent adds the view afterwards only on request, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeaderBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched for, so breaking out leaves it equal to the first id
    // not found. For example, a missing viewPagerLeaderBoard is reported even when
    // viewProfileHeaderLeaderBoard is also missing.
    missingId: {
      id = R.id.tabLeaderBoard;
      TabLayout tabLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (tabLeaderBoard == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPagerLeaderBoard;
      ViewPager viewPagerLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLeaderBoard == null) {
        break missingId;
      }

      id = R.id.viewProfileHeaderLeaderBoard;
      ProfileHeaderView viewProfileHeaderLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileHeaderLeaderBoard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed. A different root
      // class throws ClassCastException rather than the missing-view exception below.
      return new LayoutLeaderBoardBinding((ConstraintLayout) rootView, tabLeaderBoard, viewLine,
          viewPagerLeaderBoard, viewProfileHeaderLeaderBoard);
    }
    // This point is reached only by a break, and the exception text carries the resource name of
    // whichever id was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
