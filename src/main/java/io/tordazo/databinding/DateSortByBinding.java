/*
 * Wraps one inflated date_sort_by layout, with a ScrollView root, and keeps typed references to
 * three RelativeLayout rows and three TextViews. Each row pairs by name with a TextView, for
 * example layoutSortByName with tvSortByNameActive. Callers inflate the layout or pass an existing
 * view to bind, and both paths end in bind. bind finds all six children and builds the object only
 * when every one is present, so the public fields are never null on a built instance.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class DateSortByBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot; it is the view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout layoutSortByName;

  @NonNull
  public final RelativeLayout layoutSortByPoint;

  @NonNull
  public final RelativeLayout layoutSortByTime;

  @NonNull
  public final TextView tvSortByNameActive;

  @NonNull
  public final TextView tvSortByPointActive;

  @NonNull
  public final TextView tvSortByTimeActive;

  /**
   * Arguments follow the lookup order in bind: the three layouts by Name, Point and Time, then the
   * three TextViews in that order.
   */
  private DateSortByBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout layoutSortByName, @NonNull RelativeLayout layoutSortByPoint,
      @NonNull RelativeLayout layoutSortByTime, @NonNull TextView tvSortByNameActive,
      @NonNull TextView tvSortByPointActive, @NonNull TextView tvSortByTimeActive) {
    this.rootView = rootView;
    this.layoutSortByName = layoutSortByName;
    this.layoutSortByPoint = layoutSortByPoint;
    this.layoutSortByTime = layoutSortByTime;
    this.tvSortByNameActive = tvSortByNameActive;
    this.tvSortByPointActive = tvSortByPointActive;
    this.tvSortByTimeActive = tvSortByTimeActive;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSortByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the bound view is root itself and not the parent.
    View root = inflater.inflate(R.layout.date_sort_by, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSortByBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups stop at the first missing id. If both layoutSortByTime and tvSortByNameActive
      // were absent, the message would name layoutSortByTime, since the three layouts are checked
      // before the TextViews.
      id = R.id.layoutSortByName;
      RelativeLayout layoutSortByName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByName == null) {
        break missingId;
      }

      id = R.id.layoutSortByPoint;
      RelativeLayout layoutSortByPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByPoint == null) {
        break missingId;
      }

      id = R.id.layoutSortByTime;
      RelativeLayout layoutSortByTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByTime == null) {
        break missingId;
      }

      id = R.id.tvSortByNameActive;
      TextView tvSortByNameActive = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByNameActive == null) {
        break missingId;
      }

      id = R.id.tvSortByPointActive;
      TextView tvSortByPointActive = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByPointActive == null) {
        break missingId;
      }

      id = R.id.tvSortByTimeActive;
      TextView tvSortByTimeActive = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByTimeActive == null) {
        break missingId;
      }

      // Runs only after all six views are found; a root that is not a ScrollView fails here with
      // ClassCastException.
      return new DateSortByBinding((ScrollView) rootView, layoutSortByName, layoutSortByPoint,
          layoutSortByTime, tvSortByNameActive, tvSortByPointActive, tvSortByTimeActive);
    }
    // Reports the missing view by resource name, using the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
