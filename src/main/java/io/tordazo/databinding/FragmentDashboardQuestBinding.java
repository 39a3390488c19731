/*
 * Binds the quest dashboard layout, rooted in a ConstraintLayout, to nine child views: three
 * TextViews, three RecyclerViews and three SwipeRefreshLayouts. Callers get an instance from
 * inflate, which creates the tree and delegates, or from bind on an existing tree. bind resolves
 * all nine children in a fixed order before calling the private constructor, so any instance that
 * exists has every field set, and none of the fields can be reassigned.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentDashboardQuestBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as ConstraintLayout, overriding the View return type of
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnActive;

  @NonNull
  public final TextView btnCompleted;

  @NonNull
  public final TextView btnWelcomeBonus;

  @NonNull
  public final RecyclerView rvQuest;

  @NonNull
  public final RecyclerView rvQuestCompleted;

  @NonNull
  public final RecyclerView rvWelcomeBonus;

  /**
   * Three refresh layouts, one per quest group name, looked up after the three lists.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutActiveQuest;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCompletedQuest;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutWelcomeBonus;

  private FragmentDashboardQuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnActive, @NonNull TextView btnCompleted,
      @NonNull TextView btnWelcomeBonus, @NonNull RecyclerView rvQuest,
      @NonNull RecyclerView rvQuestCompleted, @NonNull RecyclerView rvWelcomeBonus,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutActiveQuest,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutCompletedQuest,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutWelcomeBonus) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnCompleted = btnCompleted;
    this.btnWelcomeBonus = btnWelcomeBonus;
    this.rvQuest = rvQuest;
    this.rvQuestCompleted = rvQuestCompleted;
    this.rvWelcomeBonus = rvWelcomeBonus;
    this.swipeRefreshLayoutActiveQuest = swipeRefreshLayoutActiveQuest;
    this.swipeRefreshLayoutCompletedQuest = swipeRefreshLayoutCompletedQuest;
    this.swipeRefreshLayoutWelcomeBonus = swipeRefreshLayoutWelcomeBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated root itself, which bind
    // requires. parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_dashboard_quest, parent, false);
    // Attaching is done by hand after inflation, and a true flag needs a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardQuestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine checks run in the declared order, and the first null stops the chain. If rvQuest and
    // swipeRefreshLayoutWelcomeBonus are both absent, the break happens at the fourth check and id
    // names rvQuest.
    missingId: {
      id = R.id.btnActive;
      TextView btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnCompleted;
      TextView btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.btnWelcomeBonus;
      TextView btnWelcomeBonus = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeBonus == null) {
        break missingId;
      }

      id = R.id.rvQuest;
      RecyclerView rvQuest = ViewBindings.findChildViewById(rootView, id);
      if (rvQuest == null) {
        break missingId;
      }

      id = R.id.rvQuestCompleted;
      RecyclerView rvQuestCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestCompleted == null) {
        break missingId;
      }

      id = R.id.rvWelcomeBonus;
      RecyclerView rvWelcomeBonus = ViewBindings.findChildViewById(rootView, id);
      if (rvWelcomeBonus == null) {
        break missingId;
      }

      // The refresh layouts are found by id on their own, and nothing here ties them to a
      // particular list.
      id = R.id.swipeRefreshLayoutActiveQuest;
      SwipeRefreshLayout swipeRefreshLayoutActiveQuest = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutActiveQuest == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutCompletedQuest;
      SwipeRefreshLayout swipeRefreshLayoutCompletedQuest = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutCompletedQuest == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutWelcomeBonus;
      SwipeRefreshLayout swipeRefreshLayoutWelcomeBonus = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutWelcomeBonus == null) {
        break missingId;
      }

      // Only reached after all nine lookups pass. The root cast fails if the layout root is not a
      // ConstraintLayout.
      return new FragmentDashboardQuestBinding((ConstraintLayout) rootView, btnActive, btnCompleted,
          btnWelcomeBonus, rvQuest, rvQuestCompleted, rvWelcomeBonus,
          swipeRefreshLayoutActiveQuest, swipeRefreshLayoutCompletedQuest,
          swipeRefreshLayoutWelcomeBonus);
    }
    // Converts the id left by the break into its resource name, and the thrown
    // NullPointerException carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
