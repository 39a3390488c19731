/*
 * Binds the new dashboard layout, rooted in a ConstraintLayout, to a notification icon, a
 * TabLayout and a ViewPager2. Both inflate overloads end in bind, which checks all three children
 * before building the object, so a returned binding has every field set.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.tordazo.R;

public final class FragmentDashboardNewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolbarNotification;

  @NonNull
  public final TabLayout tabHeaderTitle;

  @NonNull
  public final ViewPager2 vpDashboard;

  private FragmentDashboardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolbarNotification, @NonNull TabLayout tabHeaderTitle,
      @NonNull ViewPager2 vpDashboard) {
    this.rootView = rootView;
    this.ivToolbarNotification = ivToolbarNotification;
    this.tabHeaderTitle = tabHeaderTitle;
    this.vpDashboard = vpDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which bind
    // needs. Attaching happens separately and only works with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only vpDashboard absent, the first two lookups pass and the break leaves id at
    // R.id.vpDashboard, which the message reports.
    missingId: {
      id = R.id.ivToolbarNotification;
      ImageView ivToolbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarNotification == null) {
        break missingId;
      }

      id = R.id.tabHeaderTitle;
      TabLayout tabHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabHeaderTitle == null) {
        break missingId;
      }

      id = R.id.vpDashboard;
      ViewPager2 vpDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboard == null) {
        break missingId;
      }

      return new FragmentDashboardNewBinding((ConstraintLayout) rootView, ivToolbarNotification,
          tabHeaderTitle, vpDashboard);
    }
    // Runs only after a break, and the message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
