/*
 * Gives typed access to the views of the activity_trophy_room layout. inflate builds the view
 * tree, optionally adds it to a parent, and passes it to bind. bind looks up each required child
 * by id in a fixed order and returns a binding only if all are found. The first absent view ends
 * the lookups and raises a NullPointerException naming that view's resource.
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
import io.tordazo.ui.custom.TopHeaderView;

public final class ActivityTordaZoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final ImageView btnNewChallenge;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TopHeaderView layoutTopHeader;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPagerMain;

  private ActivityTordaZoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull ImageView btnNewChallenge,
      @NonNull ConstraintLayout frameLayout, @NonNull TopHeaderView layoutTopHeader,
      @NonNull View viewLine, @NonNull ViewPager2 viewPagerMain) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.btnNewChallenge = btnNewChallenge;
    this.frameLayout = frameLayout;
    this.layoutTopHeader = layoutTopHeader;
    this.viewLine = viewLine;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTordaZoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTordaZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so here it only supplies layout parameters
    // and the adding happens below.
    View root = inflater.inflate(R.layout.activity_trophy_room, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTordaZoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if it is missing
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.bottomTabLayout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.btnNewChallenge;
      ImageView btnNewChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnNewChallenge == null) {
        break missingId;
      }

      // The root itself serves as frameLayout, so it needs no lookup and cannot be missing.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.layoutTopHeader;
      TopHeaderView layoutTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHeader == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager2 viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      return new ActivityTordaZoBinding((ConstraintLayout) rootView, bottomTabLayout,
          btnNewChallenge, frameLayout, layoutTopHeader, viewLine, viewPagerMain);
    }
    // Turns the id into its full resource name, of the form package:id/viewLine, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
