/*
 * Holds typed references to the views of the fragment_select_lineup layout, so callers do not
 * repeat ID lookups. Both inflate overloads expand that layout and pass its root to bind. bind
 * resolves each required child by ID and calls the private constructor only after all of them are
 * found, so every field of a finished instance is set. If a child is absent, bind stops at the
 * first one in lookup order and throws a NullPointerException naming its resource. viewContent is
 * not looked up: it is the root itself, so it and getRoot return the same LinearLayout.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.tordazo.R;

/**
 * Every field is final and is assigned once in the constructor, so the view references never
 * change after bind returns.
 */
public final class FragmentSelectLineupBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is kept private and handed out through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout layoutLineUp;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TabLayout lineUpIndicator;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ViewPager2 selectLineUpPager;

  /**
   * This is the same object as rootView. bind sets it from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final RelativeLayout viewHintLeft;

  @NonNull
  public final RelativeLayout viewHintRight;

  private FragmentSelectLineupBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelect,
      @NonNull ImageView closeButton, @NonNull RelativeLayout layoutLineUp,
      @NonNull RelativeLayout layoutTitle, @NonNull TabLayout lineUpIndicator,
      @NonNull ProgressBar loading, @NonNull ViewPager2 selectLineUpPager,
      @NonNull LinearLayout viewContent, @NonNull RelativeLayout viewHintLeft,
      @NonNull RelativeLayout viewHintRight) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.closeButton = closeButton;
    this.layoutLineUp = layoutLineUp;
    this.layoutTitle = layoutTitle;
    this.lineUpIndicator = lineUpIndicator;
    this.loading = loading;
    this.selectLineUpPager = selectLineUpPager;
    this.viewContent = viewContent;
    this.viewHintLeft = viewHintLeft;
    this.viewHintRight = viewHintRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLineupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching then happens separately, and only when asked. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLineupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup. When a lookup returns null and the break
    // leaves this block, id still holds the missing view's ID for the error message below.
    missingId: {
      id = R.id.btnSelect;
      // findChildViewById searches only the children of rootView and returns null if rootView is
      // not a ViewGroup, so the root itself is never matched by any lookup.
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutLineUp;
      RelativeLayout layoutLineUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineUp == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.lineUpIndicator;
      TabLayout lineUpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineUpIndicator == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.selectLineUpPager;
      ViewPager2 selectLineUpPager = ViewBindings.findChildViewById(rootView, id);
      if (selectLineUpPager == null) {
        break missingId;
      }

      // This line has no null check because the view was passed in. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout viewContent = (LinearLayout) rootView;

      id = R.id.viewHintLeft;
      RelativeLayout viewHintLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewHintLeft == null) {
        break missingId;
      }

      id = R.id.viewHintRight;
      RelativeLayout viewHintRight = ViewBindings.findChildViewById(rootView, id);
      if (viewHintRight == null) {
        break missingId;
      }

      // This line is reached only when all nine child lookups succeeded.
      return new FragmentSelectLineupBinding((LinearLayout) rootView, btnSelect, closeButton,
          layoutLineUp, layoutTitle, lineUpIndicator, loading, selectLineUpPager, viewContent,
          viewHintLeft, viewHintRight);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // R.id.loading gives a name ending in id/loading. Only the first absent view is reported, even
    // if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
