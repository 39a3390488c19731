/*
 * Binds the expandable child row: a LinearLayoutCompat root that holds an entry-fee container, a
 * prize container and their two TextViews. inflate creates the hierarchy and hands it to bind,
 * which finds the four children in order. If one is missing, bind throws before any instance
 * exists and names the first missing view, so every field of a built object is non-null.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class LayoutExpandableChildBinding implements ViewBinding {
  /**
   * The root type here is LinearLayoutCompat, because bind casts to that class; the layout's top
   * element must be that class or a subclass of it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout layoutEntryFees;

  @NonNull
  public final ConstraintLayout layoutPrize;

  @NonNull
  public final TextView tvEntryFees;

  @NonNull
  public final TextView tvPrizeValue;

  private LayoutExpandableChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout layoutEntryFees, @NonNull ConstraintLayout layoutPrize,
      @NonNull TextView tvEntryFees, @NonNull TextView tvPrizeValue) {
    this.rootView = rootView;
    this.layoutEntryFees = layoutEntryFees;
    this.layoutPrize = layoutPrize;
    this.tvEntryFees = tvEntryFees;
    this.tvPrizeValue = tvPrizeValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandableChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and attaching happens below, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_expandable_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandableChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutEntryFees;
      ConstraintLayout layoutEntryFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntryFees == null) {
        break missingId;
      }

      id = R.id.layoutPrize;
      ConstraintLayout layoutPrize = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrize == null) {
        break missingId;
      }

      // For example, if both containers are present but tvEntryFees is absent, id holds
      // R.id.tvEntryFees when the break fires. tvPrizeValue is never searched, and the message
      // ends in id/tvEntryFees.
      id = R.id.tvEntryFees;
      TextView tvEntryFees = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFees == null) {
        break missingId;
      }

      id = R.id.tvPrizeValue;
      TextView tvPrizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeValue == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new LayoutExpandableChildBinding((LinearLayoutCompat) rootView, layoutEntryFees,
          layoutPrize, tvEntryFees, tvPrizeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
